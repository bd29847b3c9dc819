package format;

/** How one field of a message is printed: in full, as "{..}", or not at all. */
public enum FlagSource {
    SHOWN,
    NESTED,
    OMITTED;

    public boolean isNested() {
        return this == NESTED;
    }

    public boolean isOmitted() {
        return this == OMITTED;
    }
}
