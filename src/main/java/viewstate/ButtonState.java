package viewstate;

import binding.ReceiverHolder;

import graphics.Image;

import java.util.function.Function;

/** A button of a screen state; clicks arrive on its subject. */
public final class ButtonState extends ReceiverHolder {
    public Image icon;
    public boolean enabled = true;

    public ButtonState(Object owner, Function lookup) {
        super(owner, lookup);
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
