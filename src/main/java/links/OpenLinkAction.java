package links;

import values.ValueAction;

/** Opens the link held as payload, when it is a valid URL. */
public final class OpenLinkAction extends ValueAction {
    public OpenLinkAction(String url) {
        super(url);
    }
}
