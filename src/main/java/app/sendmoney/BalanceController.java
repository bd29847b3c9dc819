/*
 * Presenter with eight public receiver-typed fields (filters, a group, a cache and a binding) that
 * start null; its constructor only forwards the ReceiverContext to BasePresenter and sets none of
 * them.
 */
package app.sendmoney;

import app.receivers.ReceiverBinding;
import app.receivers.ReceiverCache;
import app.receivers.ReceiverContext;
import app.receivers.ReceiverFilter;
import app.receivers.ReceiverGroup;

import app.ui.base.BasePresenter;

public final class BalanceController extends BasePresenter
{
    public ReceiverFilter balanceReceiver;
    public ReceiverFilter refreshReceiver;
    public ReceiverFilter sendReceiver;
    public ReceiverFilter cancelReceiver;
    public ReceiverGroup tokenReceiver;
    public ReceiverCache resultStore;
    public ReceiverFilter requestReceiver;
    public ReceiverBinding stateStore;

    public BalanceController(ReceiverContext context)
    {
        super(context);
    }
}
