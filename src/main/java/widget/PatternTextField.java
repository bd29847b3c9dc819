/*
 * Puts a regex filter, compiled once in the constructor, in front of EditableWidget's typed-text
 * handling.
 */
package widget;

import java.util.function.Function;
import java.util.regex.Pattern;

import widgetbase.EditableWidget;

/** A text field that takes only text matching its pattern. */
public final class PatternTextField extends EditableWidget {
    public final Pattern pattern;

    public PatternTextField(Object owner, Function<Object, Object> viewGetter, String pattern) {
        super(owner, viewGetter);
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public void onTextTyped(String text) {
        // matches() needs the whole text to fit, so [0-9]* rejects "12a"; rejected text leaves
        // text and textChanges untouched.
        if (pattern.matcher(text).matches()) {
            super.onTextTyped(text);
        }
    }
}
