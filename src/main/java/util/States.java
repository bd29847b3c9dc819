package util;

public final class States {
    private States() {
    }

    /** The switch state of a settings row for an on/off flag. */
    public static Boolean fromFlag(boolean enabled) {
        return Boolean.valueOf(enabled);
    }
}
