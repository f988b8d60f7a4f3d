// Stand-in for a stored long of the measurement storage (unnamed in the first commit).
package n2;

public final class LongSetting {
    public long value;

    public final long a() {
        return value;
    }

    public final void b(long value) {
        this.value = value;
    }
}
