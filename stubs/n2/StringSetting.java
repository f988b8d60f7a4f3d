// Stand-in for a stored string of the measurement storage (unnamed in the first commit).
package n2;

public final class StringSetting {
    public String value;

    public final String e() {
        return value;
    }
}
