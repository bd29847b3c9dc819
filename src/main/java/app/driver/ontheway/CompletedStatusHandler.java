package app.driver.ontheway;

/**
 * TRANSFERRING: the passenger is on board; the main action finishes the trip. version is the
 * order version the handler was built for, null when built for an update.
 */
public final class CompletedStatusHandler extends OrderStatusHandler {
    public final Integer version;

    public CompletedStatusHandler(DriverOnTheWayController controller, Integer version) {
        super(controller);
        this.version = version;
    }

    @Override
    public String getActionTitle() {
        return controller.serviceState.strings().finishTitle();
    }

    @Override
    public void performAction() {
        controller.startTransition(new commands.StatusCommand(app.protobuf.schema.OrderStatus.REVIEW_SUMMARY));
    }
}
