/*
 * Presenter with six public receiver-related fields of mixed types, all left null here; its
 * constructor only hands the ReceiverContext to BasePresenter.
 */
package app.sendmoney;

import app.receivers.DataSource;
import app.receivers.ReceiverBinding;
import app.receivers.ReceiverCache;
import app.receivers.ReceiverContext;
import app.receivers.ReceiverFilter;
import app.receivers.ReceiverState;

import app.ui.base.BasePresenter;

public final class NetworkStatusController extends BasePresenter
{
    public ReceiverFilter networkReceiver;
    public ReceiverBinding bootReceiver;
    public ReceiverCache smsReceiver;
    public DataSource batteryReceiver;
    public ReceiverFilter phoneReceiver;
    public ReceiverState callReceiver;

    public NetworkStatusController(ReceiverContext context)
    {
        super(context);
    }
}
