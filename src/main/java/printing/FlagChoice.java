package printing;

/** How one field is printed: in full, as "{..}", or not at all. */
public enum FlagChoice {
    FULL,
    COLLAPSED,
    SKIPPED;

    public boolean isCollapsed() {
        return this == COLLAPSED;
    }

    public boolean isSkipped() {
        return this == SKIPPED;
    }
}
