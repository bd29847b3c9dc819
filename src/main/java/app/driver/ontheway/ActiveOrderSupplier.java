/*
 * Supplies one of DriverOnTheWayController's order trackers on demand: mode 0 gives linkedOrder
 * and any other mode gives order. The field is read on each get, so once OrderStateConsumer mode
 * 14 sets linkedOrder to null, mode 0 returns null.
 */
package app.driver.ontheway;

import java.util.function.Supplier;

public final class ActiveOrderSupplier implements Supplier {
    public final int mode;
    public final DriverOnTheWayController presenter;

    public ActiveOrderSupplier(DriverOnTheWayController controller, int i) {
        this.mode = i;
        this.presenter = controller;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.mode;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0:
                return driverOnTheWayController.linkedOrder;
            default:
                return driverOnTheWayController.order;
        }
    }
}
