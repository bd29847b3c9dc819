package binding;

import java.util.function.Function;

/** An icon button of a screen state: its icon (the value) and the color it is tinted with. */
public final class IconState extends ReceiverHolder {
    /** The tint color as ARGB; 0 leaves the icon's own colors. */
    public int tint;

    public IconState(Object owner, Function widget) {
        super(owner, widget);
    }

    public void setTint(int color) {
        this.tint = color;
    }
}
