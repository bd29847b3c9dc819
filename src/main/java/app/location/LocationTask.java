/*
 * Steps of the location permission flow. Type 0 marks the request as issued and asks the checker
 * for the permission, passing tasks of types 1 to 3 as its three callbacks. Each callback re-runs
 * an unforced refresh.
 */
package app.location;

import app.permissions.PermissionType;

public final class LocationTask implements Runnable {

    public final int taskType;
    public final LocationRequirement controller;

    public LocationTask(LocationRequirement requirement, int type) {
        this.taskType = type;
        this.controller = requirement;
    }

    @Override
    public final void run() {
        LocationRequirement requirement = this.controller;
        switch (this.taskType) {
            case 0:
                // Set before the request so that refresh does not post another request task.
                requirement.permissionGranted = true;
                PermissionType permission = PermissionType.LOCATION;
                LocationTask t1 = new LocationTask(requirement, 1);
                LocationTask t2 = new LocationTask(requirement, 2);
                LocationTask t3 = new LocationTask(requirement, 3);
                requirement.settings.request(permission, t1, t2, t3);
                return;
            case 1:
                requirement.refresh(false);
                return;
            case 2:
                requirement.refresh(false);
                return;
            default:
                requirement.refresh(false);
        }
    }
}
