package screens;

import hubs.ScreenHub;

/** The view of a screen; presenter is null while none is attached. */
public class ScreenView {
    public Presenter presenter;

    public static class Presenter {
        public final ScreenHub hub;

        public Presenter(ScreenHub hub) {
            this.hub = hub;
        }
    }
}
