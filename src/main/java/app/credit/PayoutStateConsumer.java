/*
 * Applies loaded payment data to a CreditPresenter, with one kind of input per mode. Mode 0 stores
 * the methods and shows or hides the transfer action, and mode 1 builds the balance menu from a
 * ChannelsResult. Mode 2 sets the balance from an Optional Money, and mode 3 records the current
 * payment selection and reloads when its items change. Any other mode shows the top-up success
 * message for a true value. TopUpFlowMapper attaches mode 4 to a finished card top-up.
 */
package app.credit;

import app.protobuf.schema.ChannelsResult;

import paymentapi.ChannelItem;
import paymentapi.ChannelKind;
import api.payment.Money;

import topup.PaymentSelection;

import app.ui.events.AccessResult;
import app.ui.events.BalanceAction;

import androidx.emoji2.text.r_2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public final class PayoutStateConsumer implements Consumer {

    public final int mode;
    public final CreditPresenter presenter;

    public PayoutStateConsumer(CreditPresenter creditPresenter, int mode) {
        this.mode = mode;
        this.presenter = creditPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                ChannelsResult channelsResult = (ChannelsResult) obj;
                // The company's payment methods, which the menu's PAYMENT_METHODS lists; null while it names none.
                this.presenter.offers = channelsResult.methods;
                this.presenter.sendEvent(BalanceAction.SHOW_TRANSFER_ACTION, Boolean.valueOf(channelsResult.transferEnabled));
                return;
            }
            case 1: {
                ChannelsResult channelsResult = (ChannelsResult) obj;
                CreditPresenter creditPresenter = this.presenter;
                ArrayList channelItems = channelsResult.channelItems;
                // Becomes true once any channel item is of kind PAYOUT; a null list leaves it
                // false, which leaves out the PAYOUT section.
                boolean anyMatch = false;
                if (channelItems != null) {
                    for (Object item : channelItems) {
                        if (((ChannelItem) item).kind == ChannelKind.PAYOUT) {
                            anyMatch = true;
                            break;
                        }
                    }
                }
                r_2 payoutSettings = creditPresenter.selectionStore;
                // n is called before the a flag is read, so payoutLocked sees whatever n changes.
                payoutSettings.n(channelItems);
                boolean payoutLocked = payoutSettings.a;
                boolean transferEnabled = channelsResult.transferEnabled;
                boolean stripePayoutEnabled = channelsResult.stripePayoutEnabled;
                // Sections are added in a fixed order. PAYMENT_METHODS and TRANSACTION_HISTORY are
                // always added; PAYOUT, PAYOUT_STRIPE and TRANSFER only when their flags hold. For
                // example, a result with a PAYOUT item, no Stripe payout and transfer enabled
                // gives four sections.
                ArrayList items = new ArrayList<>();
                items.add(new AccessResult(PayoutMenuSection.PAYMENT_METHODS, false));
                if (anyMatch) {
                    // The second AccessResult argument is the inverse of the lock flag here and
                    // false for every other section.
                    items.add(new AccessResult(PayoutMenuSection.PAYOUT, !payoutLocked));
                }
                if (stripePayoutEnabled) {
                    items.add(new AccessResult(PayoutMenuSection.PAYOUT_STRIPE, false));
                }
                items.add(new AccessResult(PayoutMenuSection.TRANSACTION_HISTORY, false));
                if (transferEnabled) {
                    items.add(new AccessResult(PayoutMenuSection.TRANSFER, false));
                }
                creditPresenter.sendEvent(BalanceAction.SET_ITEMS, items);
                return;
            }
            case 2:
                // An empty Optional passes null to setBalance.
                this.presenter.setBalance((Money) ((Optional) obj).orElse(null));
                return;
            case 3: {
                Optional optional = (Optional) obj;
                if (optional.isPresent()) {
                    PaymentSelection selection = (PaymentSelection) optional.get();
                    this.presenter.currentSelection = selection.primary;
                    List items = selection.getItems();
                    List previousItems = this.presenter.selectionItems;
                    // The first selection, when the previous list is null, only stores its items;
                    // a later selection with different items triggers reload, and one with equal
                    // items does not.
                    if (previousItems != null && !previousItems.equals(items)) {
                        this.presenter.reload();
                    }
                    this.presenter.selectionItems = items;
                    return;
                }
                // An empty Optional clears both fields, so the next present selection counts as
                // the first and does not reload.
                this.presenter.currentSelection = null;
                this.presenter.selectionItems = null;
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // Only true shows the message; false does nothing.
                if (bool.booleanValue()) {
                    this.presenter.sendSimpleEvent(BalanceAction.SHOW_SUCCESSFUL_TOP_UP_MESSAGE);
                }
                return;
            }
        }
    }
}
