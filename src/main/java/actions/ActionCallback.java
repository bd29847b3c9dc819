/*
 * Runnable that, when run, asks the map controller's location provider for LOCATION permission. It
 * passes the stored action and the controller's fallback action, with null as the third argument.
 */
package actions;

import app.map.overlay.BaseMapController;
import app.map.route.Action;

import permissions.PermissionType;

/** Asks the controller's location provider for permission, then runs the action. */
public final class ActionCallback implements Runnable {
    public final int kind;
    public final BaseMapController controller;
    public final Action action;

    public ActionCallback(int kind, BaseMapController controller, Action action) {
        this.kind = kind;
        this.controller = controller;
        this.action = action;
    }

    @Override
    public void run() {
        controller.locationProvider.request(PermissionType.LOCATION, action, null, controller.fallbackAction);
    }
}
