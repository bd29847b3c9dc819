package enums;

public final class Ordinals {
    private Ordinals() {
    }

    /** The ordinal of an enum constant; -1 for null. */
    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
