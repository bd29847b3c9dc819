package viewstate;

import java.util.function.Function;

import styles.TextStatus;

/** A text of a screen state with a status look. */
public final class LabelState extends TextState {
    public TextStatus style;

    public LabelState(Object owner, Function lookup) {
        super(owner, lookup);
    }

    public void setStyle(TextStatus style) {
        this.style = style;
    }
}
