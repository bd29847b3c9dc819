/*
 * Handles results of SubscriptionPresenter's Rx subscriptions, with type selecting the handler.
 * Type 0 turns an order-flow result into a ride update. Types 1, 3 and 4 are error paths that only
 * refresh flags and loading, and type 2 closes the screen. Type 5 reads a status result and picks
 * a dialog, while 6 and 7 pass a matching offer to onRetry or handleRenewalType.
 */
package app.driver.booking;

import api.payment.Channel;
import app.core.DialogButton;
import app.core.DialogType;
import app.offers.OfferHandler;
import app.orders3.OrderEventBinder;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OfferStatus;
import app.protobuf.schema.StatusResult;
import app.state.ServiceState;
import app.trips.data.TripSubjectHub;
import app.trips.tasks.RideUpdateTask;
import ordertracking.OfferTracker;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;

import java.util.Arrays;

public final class StateConsumer implements Consumer {
    public final int type;
    public final SubscriptionPresenter presenter;

    public StateConsumer(SubscriptionPresenter subscriptionPresenter, int type) {
        this.type = type;
        this.presenter = subscriptionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i5 = this.type;
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        switch (i5) {
            case 0:
                Long l2 = (Long) obj;
                OfferHandler offerHandler = subscriptionPresenter.repository;
                OfferTracker offerTracker = (OfferTracker) subscriptionPresenter.jobInfo;
                long longValue = l2.longValue();
                Channel channel = offerTracker.getRideKey();
                TripSubjectHub tripSubjectHub = (TripSubjectHub) ((OrderEventBinder) offerHandler.host).repository;
                RideUpdateTask rideUpdateTask = new RideUpdateTask(tripSubjectHub, channel, longValue);
                // CompletableDefer calls the task only on subscribe, and the returned disposable
                // joins the presenter's disposables.
                subscriptionPresenter.disposables.addAll(new CompletableDefer(rideUpdateTask).subscribe());
                return;
            case 1:
                subscriptionPresenter.updateDialogFlags();
                subscriptionPresenter.onFinishLoading();
                return;
            case 2:
                subscriptionPresenter.close();
                return;
            case 3:
                subscriptionPresenter.updateDialogFlags();
                subscriptionPresenter.onFinishLoading();
                return;
            case 4:
                subscriptionPresenter.updateDialogFlags();
                subscriptionPresenter.onFinishLoading();
                return;
            case 5:
                StatusResult statusResult = (StatusResult) obj;
                // Flags and loading are refreshed first for every code, including codes that show
                // nothing.
                subscriptionPresenter.updateDialogFlags();
                subscriptionPresenter.onFinishLoading();
                int iOrdinal = statusResult.code.ordinal();
                DialogButton primaryButton = subscriptionPresenter.primaryUser;
                ServiceState serviceState = subscriptionPresenter.router;
                // Dispatch on statusResult.code.ordinal(): 0 checks that the offer is still valid,
                // 1 shows the update-failed message, 2 asks to add credit, 3 shows the switching
                // message, and any other value does nothing.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal == 2) {
                            // Both status dialogs are dismissed so neither stays under the
                            // add-credit choice.
                            subscriptionPresenter.dismissDialog("orderStatusUpdateFailedDialog");
                            subscriptionPresenter.dismissDialog("switchingSubscriptionDialog");
                            // The choice offers the primary and cancel buttons, with the cancel
                            // button also passed as the last argument; a primary press is handled
                            // in SubscriptionPresenter.onDialogResult.
                            subscriptionPresenter.showChoiceDialog("addCreditDialog", DialogType.ALERT, serviceState.getSettings().addCreditTitle(), serviceState.getSettings().addCreditMessage(), Arrays.asList(primaryButton, subscriptionPresenter.cancelButton), subscriptionPresenter.cancelButton);
                            return;
                        }
                        if (iOrdinal != 3) {
                            return;
                        }
                        subscriptionPresenter.showDialog("switchingSubscriptionDialog", null, serviceState.getSettings().switchingSubscriptionMessage());
                        return;
                    }
                    subscriptionPresenter.showDialog("orderStatusUpdateFailedDialog", null, serviceState.getSettings().orderStatusUpdateFailedMessage());
                    return;
                }
                OfferTracker offerTracker2 = (OfferTracker) subscriptionPresenter.jobInfo;
                // Even a success code closes the screen when the tracked offer is no longer
                // ACCEPTED or has expired at navigator.now().
                if (((OfferDetails) offerTracker2.value).status != OfferStatus.ACCEPTED || offerTracker2.isExpired(subscriptionPresenter.navigator.now())) {
                    subscriptionPresenter.close();
                    return;
                }
                return;
            case 6:
                // Items reach cases 6 and 7 already filtered by PresenterPredicate to this
                // presenter's jobInfo.
                subscriptionPresenter.onRetry((OfferTracker) obj);
                return;
            default:
                subscriptionPresenter.handleRenewalType((OfferTracker) obj);
                return;
        }
    }
}
