package app.presentation.dispatch;

import screenevents.ScreenEvent;

/** Takes the events of a screen; a null event is passed on as is. */
public interface ScreenEventHandler {
    void handle(ScreenEvent event);
}
