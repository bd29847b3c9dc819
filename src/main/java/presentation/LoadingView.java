package presentation;

import widgets.ProgressIndicator;

/** A screen part with a progress indicator that is shown while it loads. */
public abstract class LoadingView {
    public ProgressIndicator progress;
}
