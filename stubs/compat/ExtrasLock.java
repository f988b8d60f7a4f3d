// Stand-in for AndroidX core's NotificationCompatJellybean extras lock (internal name in the first
// commit): the lock taken while notification extras are read or written.
package compat;

public class ExtrasLock {

    public static final Object lock = new Object();
}
