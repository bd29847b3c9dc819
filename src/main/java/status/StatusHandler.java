package status;

/** Drives the on-the-way screen's main action for the order's current status. */
public interface StatusHandler {
    String getActionTitle();

    void updateState();

    void refresh();

    void update();

    void reset();

    void start();

    void startPolling();

    void updateButtons();

    void stop();

    /** The main button's action: asks for the status that follows this one. */
    void performAction();
}
