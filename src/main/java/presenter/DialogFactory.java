package presenter;

import ui.Popup;

/** Makes the popup that a screen shows. */
public interface DialogFactory {
    Popup create();
}
