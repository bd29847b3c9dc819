package app.navigation;

import app.core.DialogButton;
import app.core.DialogView;
import java.util.List;

/** A sheet listing navigation apps as buttons. */
public interface NavigationSheet extends DialogView {
    void setButtons(List<DialogButton> buttons);

    void setCancelButton(DialogButton button);
}
