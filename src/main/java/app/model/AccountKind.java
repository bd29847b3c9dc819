package app.model;

/** Kind of a payment account entry; used as the key of the entries map. */
public enum AccountKind {
}
