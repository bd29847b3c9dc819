package alert;

import buttons.ButtonSpec;

import callbacks.DialogCallback;

/** A dialog button and the callback its tap runs. */
public final class DialogConfig {
    public final DialogCallback callback;
    public final ButtonSpec button;

    public DialogConfig(DialogCallback callback, ButtonSpec button) {
        this.callback = callback;
        this.button = button;
    }
}
