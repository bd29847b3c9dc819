/*
 * Presenter holding settings-screen collaborators in public mutable fields. Every field starts
 * null and nothing in this class assigns them.
 */
package app.tripdetails;

import app.presenter.BasePresenter;
import app.receivers.ButtonState;
import app.receivers.DataSource;
import app.receivers.DeltaHolder;
import app.receivers.ReceiptSorter;
import app.receivers.ReceiptState;
import app.receivers.ReceiverContext;
import app.receivers.ReceiverFilter;

public final class DriverSettingsViewModel extends BasePresenter {
    public ReceiverFilter alphaSettings;
    public ReceiverFilter betaSettings;
    public ReceiverFilter gammaSettings;
    public ReceiverFilter epsilonSettings;
    public ReceiverFilter etaSettings;
    public ReceiverFilter zetaSettings;
    public ButtonState filter;
    public ReceiptSorter sorter;
    public ReceiptState thetaHolder;
    public DeltaHolder deltaHolder;
    public DataSource gate;

    public DriverSettingsViewModel(ReceiverContext notify) {
        // The ReceiverContext goes straight to BasePresenter; this class adds no setup of its own.
        super(notify);
    }
}
