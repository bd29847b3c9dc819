package app.schedule;

import app.media.ModeRecord;

/** An image of the app's own art, known by its name (such as "ARROW_LEFT"), which it holds as its value. */
public final class NamedImage extends ModeRecord {
    public NamedImage(String name) {
        setValue(name);
    }

    @Override
    public void release() {
        setValue(null);
    }
}
