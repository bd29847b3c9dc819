package model;

/** Where recent entries were made (the screen or flow name). */
public final class EntryContext {
    public final String name;

    public EntryContext(String name) {
        this.name = name;
    }
}
