package registration;

import app.pipeline.ChildPresenter;

/** Opens the pages of driver registration through the registration screen's navigator. */
public final class RegistrationFlow extends ChildPresenter {
    public final Object navigator;

    public RegistrationFlow(RegistrationScreen screen, Object navigator) {
        this.screen = screen;
        this.navigator = navigator;
    }

    @Override
    public Object navigator() {
        return navigator;
    }
}
