package app.widget;

import app.model.record.ModeRecord;

/** Shows a record, such as an image looked up by name, in a field. */
public interface FieldBinder {
    void bind(ModeRecord record);
}
