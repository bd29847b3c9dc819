package details;

import modes.ModeRecord;

/** A details row: its mode and two lines of text. */
public final class DetailsEvent {
    public final ModeRecord mode;
    public final String first;
    public final String second;

    public DetailsEvent(ModeRecord mode, String first, String second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
