package app.radius;

import app.ui.field.SliderField;
import app.ui.field.TextField;

/**
 * Views of the working radius screen. The view layer assigns them when it inflates the screen.
 */
public final class RadiusViewHolder {
    public TextField titleField;
    public SliderField increaseButton;
    public SliderField decreaseButton;
}
