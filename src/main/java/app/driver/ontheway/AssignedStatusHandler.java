package app.driver.ontheway;

/** ARRIVED: the driver waits at the pickup; the main action starts the transfer. */
public final class AssignedStatusHandler extends OrderStatusHandler {
    public AssignedStatusHandler(DriverOnTheWayController controller) {
        super(controller);
    }

    @Override
    public String getActionTitle() {
        return controller.serviceState.strings().transferTitle();
    }

    @Override
    public void performAction() {
        controller.startTransition(new commands.StatusCommand(app.protobuf.schema.OrderStatus.TRANSFERRING));
    }
}
