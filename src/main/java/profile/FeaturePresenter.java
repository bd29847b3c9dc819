package profile;

import presenter.BasePresenter;

/** A presenter of a screen part behind a feature flag; update shows the part for the flag. */
public abstract class FeaturePresenter extends BasePresenter {
    public boolean featureEnabled;

    public FeaturePresenter(Object context) {
        super(context);
    }

    public abstract void update();
}
