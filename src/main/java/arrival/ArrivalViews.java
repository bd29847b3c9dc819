/*
 * Plain mutable widget fields with no constructor, so each stays null until assigned.
 */
package arrival;

import elements.ButtonState;
import elements.TextElement;
import elements.ToggleState;

/** The widgets of the arrival panel. */
public final class ArrivalViews {
    public ToggleState panel;
    public TextElement title;
    public ButtonState firstToggle;
    public ButtonState secondToggle;
    public TextElement subtitle;
}
