package appstate;

import app.account.BaseScreen;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import logging.ErrorReporter;
import logging.Logger;

/**
 * The app state of the driver main screen (2 is ON_THE_WAY), fed by the order, location and app
 * event streams the screen subscribes on resume.
 */
public final class AppStateHandler {
    public final BaseScreen screen;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ErrorReporter errorReporter = Logger.forClass(AppStateHandler.class);
    public int state;
    public Object orders;
    public Object location;
    public Object lastEvent;

    public AppStateHandler(BaseScreen screen) {
        this.screen = screen;
    }

    public void setState(int state) {
        this.state = state;
    }
}
