/*
 * Pairs a kind number with an int value in two final fields.
 */
package app.messaging;

public final class ConfigDefaults {
    public final int kind;

    public final int value;

    public ConfigDefaults(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }
}
