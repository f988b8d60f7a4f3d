// Stand-in for a stored boolean of the measurement storage (unnamed in the first commit).
package n2;

public final class BooleanSetting {
    public boolean value;

    public final void a(boolean value) {
        this.value = value;
    }

    public final boolean b() {
        return value;
    }
}
