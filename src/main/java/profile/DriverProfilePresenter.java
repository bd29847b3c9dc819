package profile;

import api.Contacts;
import api.FlowOptions;
import api.FlowRequest;

import app.AppContext;

import driver.DriverProfile;

import java.util.function.BiConsumer;

/**
 * The driver profile screen's presenter. Changes made in a change-email or change-number flow
 * wait in the pending fields until the flow confirms them; flowStarter starts such a flow.
 */
public abstract class DriverProfilePresenter extends BaseProfileUpdater {
    public boolean hasPendingChanges;
    public DriverProfile pendingProfile;
    public Contacts pendingContacts;
    public FlowRequest activeRequest;
    public BiConsumer<FlowRequest, FlowOptions> flowStarter;

    public DriverProfilePresenter(AppContext context) {
        super(context);
    }
}
