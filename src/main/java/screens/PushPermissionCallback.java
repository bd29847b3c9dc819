package screens;

import app.screens2.DriverOrdersRepository;

import java.util.function.Consumer;

/** Launcher of the push permission screen: shows the screen filed under the request code in place. */
public final class PushPermissionCallback implements Consumer {
    public final DriverOrdersRepository navigator;
    public final int kind;

    public PushPermissionCallback(DriverOrdersRepository navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        navigator.show((Integer) code);
    }
}
