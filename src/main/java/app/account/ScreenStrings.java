package app.account;

import app.strings.ResourceStrings;

import presenter.PresenterBase;

/** A screen's texts: read from the screen's localization on each call, so a new locale shows at once. */
public final class ScreenStrings {
    public final PresenterBase screen;

    public ScreenStrings(PresenterBase screen) {
        this.screen = screen;
    }

    public ResourceStrings current() {
        return screen.localization.strings();
    }
}
