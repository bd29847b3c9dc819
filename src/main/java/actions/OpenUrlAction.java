package actions;

import values.ValueAction;

/** Opens the URL held as payload in the integration view. */
public final class OpenUrlAction extends ValueAction {
    public OpenUrlAction(String url) {
        super(url);
    }
}
