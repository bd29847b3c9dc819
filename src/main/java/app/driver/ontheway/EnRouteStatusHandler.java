package app.driver.ontheway;

/** STARTED: the driver is on the way to the pickup; the main action reports arrival. */
public final class EnRouteStatusHandler extends OrderStatusHandler {
    public EnRouteStatusHandler(DriverOnTheWayController controller) {
        super(controller);
    }

    @Override
    public String getActionTitle() {
        return controller.serviceState.strings().arrivedTitle();
    }

    @Override
    public void performAction() {
        controller.startTransition(new commands.StatusCommand(app.protobuf.schema.OrderStatus.ARRIVED));
    }
}
