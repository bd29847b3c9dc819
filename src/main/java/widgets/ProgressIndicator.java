package widgets;

import mvp.BaseProperty;
import providers.StringProvider;

/** A progress indicator of a screen that shows a text while it loads. */
public class ProgressIndicator {
    /** Whether the indicator is shown (a Boolean); the view follows it. */
    public final BaseProperty visible = new BaseProperty() {
    };
    /** The text shown with the indicator; null while hidden. */
    public StringProvider text;

    public void show(StringProvider text) {
        this.text = text;
        visible.set(Boolean.TRUE);
    }

    public void hide() {
        this.text = null;
        visible.set(Boolean.FALSE);
    }
}
