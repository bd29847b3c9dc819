package app.dialog;

import app.core.DialogButton;
import java.util.List;

/**
 * A dialog that shows a row of buttons, one of them focused.
 */
public interface ButtonPanel {
    void setButtons(List buttons);

    void setFocusedButton(DialogButton button);
}
