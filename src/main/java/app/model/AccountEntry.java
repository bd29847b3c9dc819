/*
 * One account entry: its kind and its text value, both mutable.
 */
package app.model;

public final class AccountEntry {
    public AccountKind kind;

    public String value;
}
