package overlay;

import app.core.DialogButton;
import app.core.ScreenContext;
import app.dialog.ButtonPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * A prompt shown above a host activity: a title, a message and a row of buttons, one of them
 * focused. parent is the activity it returns to.
 */
public abstract class OverlayView implements ButtonPanel {
    public final HostActivity host;
    public final HostActivity parent;
    public final ScreenContext screenContext;
    public final int kind;
    public String title;
    public String message;
    public final List buttons = new ArrayList();
    public DialogButton focusedButton;

    public OverlayView(HostActivity host, HostActivity parent, ScreenContext screenContext, int kind) {
        this.host = host;
        this.parent = parent;
        this.screenContext = screenContext;
        this.kind = kind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setButtons(List buttons) {
        this.buttons.clear();
        this.buttons.addAll(buttons);
    }

    @Override
    public void setFocusedButton(DialogButton button) {
        this.focusedButton = button;
    }
}
