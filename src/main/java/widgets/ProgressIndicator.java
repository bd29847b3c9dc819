package widgets;

import providers.StringProvider;

/** A progress indicator of a screen that shows a text while it loads. */
public interface ProgressIndicator {
    void show(StringProvider text);

    void hide();
}
