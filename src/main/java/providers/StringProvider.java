package providers;

import resources.ResourceStrings;

/** Names a text of the app's strings, by kind, for a widget to show once it is attached. */
public final class StringProvider {
    public final ResourceStrings strings;
    public final int kind;

    public StringProvider(ResourceStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
