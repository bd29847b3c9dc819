/*
 * Holds one text of a screen state, storing each string through the inherited setValue.
 */
package viewstate;

import binding.ReceiverHolder;

import java.util.function.Function;

/** A text of a screen state. */
public class TextState extends ReceiverHolder {
    public TextState(Object owner, Function lookup) {
        super(owner, lookup);
    }

    public final void setText(String text) {
        setValue(text);
    }
}
