/*
 * Immutable button description: its display text and its primary or secondary style.
 */
package buttons;

public final class ButtonSpec {
    public final String text;
    public final ButtonStyle style;

    public ButtonSpec(String text, ButtonStyle style) {
        this.text = text;
        this.style = style;
    }
}
