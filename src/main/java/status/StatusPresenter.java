package status;

import app.protobuf.schema.DriverState;

/** Shows the driver's state; active while online, busy or available for a job. */
public abstract class StatusPresenter {
    public DriverState state;
    public boolean active;

    public abstract void render(boolean animate);
}
