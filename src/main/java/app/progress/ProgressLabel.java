package app.progress;

import app.strings.ResourceStrings;
import java.util.function.Supplier;

/** The text shown with a progress indicator; kind 13 is the saving text. */
public final class ProgressLabel implements Supplier<String> {
    public final ResourceStrings strings;

    public final int kind;

    public ProgressLabel(ResourceStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public String get() {
        return strings.savingLabel();
    }
}
