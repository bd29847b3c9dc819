/*
 * Holds two strings, first and second, set once at construction.
 */
package app.receiver;

public final class NamePair {
    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String first;
    public final String second;
}
