/*
 * Holds the call screen's receivers, which stay null until CallPresenter.createState assigns each
 * one.
 */
package app.call;

import binding.IntReceiver;
import binding.ReceiverContext;
import binding.ReceiverFilter;
import binding.ReceiverHolder;

import presentation.BasePresenter;

public final class CallState extends BasePresenter {
    public ReceiverHolder exitTrigger;
    public ReceiverHolder routeStatus;
    public ReceiverHolder pickupStatus;
    /**
     * ProgressUpdater posts a seconds string to etaText and an int scaled from 0 to 1000 to
     * progressValue.
     */
    public ReceiverFilter etaText;
    public IntReceiver progressValue;
    public ReceiverHolder receiptStatus;

    public CallState(ReceiverContext uiContext) {
        super(uiContext);
    }
}
