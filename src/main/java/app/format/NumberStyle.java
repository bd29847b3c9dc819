/*
 * Chooses decimal or percent output in IoUtils.createNumberFormat.
 */
package app.format;

public enum NumberStyle {
    DECIMAL,
    PERCENT
}
