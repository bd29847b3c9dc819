package app.store;

/** The category an entry is stored under; ANY collects every entry. */
public enum Category {
    ANY
}
