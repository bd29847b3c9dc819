package app.rx.actions;

import ui.ContentView;
import ui.ScreenView;

/** The driver main screen as DriverMainPresenter binds it, whether attached as screen or as content. */
public interface DriverMainViewHandle extends ScreenView, ContentView {
}
