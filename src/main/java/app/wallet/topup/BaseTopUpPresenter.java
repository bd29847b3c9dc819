/*
 * Abstract presenter for an amount-entry top-up screen. It keeps the entered amount, optional
 * lower and upper limits and the chosen card, and turns AmountAction events from the view into
 * calls on subclass hooks. It answers the view with AmountViewEvent emissions. An amount change
 * first recomputes whether continuing is allowed and then calls onAmountChanged; a submit is
 * checked against the limits before submitTopUp runs.
 */
package app.wallet.topup;

import api.payment.Money;

import app.cache.CacheHolder;

import app.util.MoneyUtils;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import model.Currency;
import model.PaymentMethod;

import profile.BasePresenter;

import states.PresenterStateFactory;

import utils.AddressFormatter;

import viewstate.ViewStateFactory;

import cards.CardInfo;

import walletactions.AmountAction;
import walletactions.AmountActionType;

import walletui.AmountViewEvent;

public abstract class BaseTopUpPresenter extends BasePresenter {
    public CardInfo cardInfo;
    /**
     * Null means no usable amount. It is replaced on each amount-change event and read by both the
     * submit check and updateContinueEnabled.
     */
    public Money amount = null;
    public Boolean currencyRequested = Boolean.FALSE;
    /**
     * A null limit is not enforced. Both limits are compared on the raw amount field only.
     */
    public Money maximumAmount = null;
    public Money minimumAmount = null;

    public abstract Currency getCurrency();

    public abstract PaymentMethod getPaymentMethod();

    public BaseTopUpPresenter(CacheHolder cacheHolder) {
        super(cacheHolder);
        this.stateFactory = new PresenterStateFactory(13);
    }

    @Override
    public final UiState createStateMapper(UiContext uiContext) {
        return new ViewStateFactory(uiContext, 7);
    }

    @Override
    public final void handleEvent(UiEvent uiEvent) {
        // Every event must be an AmountAction whose type is an AmountActionType, or these casts
        // throw ClassCastException. Branches follow the enum ordinal, so reordering its constants
        // changes which branch runs.
        AmountAction amountAction = (AmountAction) uiEvent;
        int ordinal = ((AmountActionType) amountAction.type).ordinal();
        if (ordinal == 0) {
            close();
            return;
        }
        if (ordinal == 1) {
            onContinue();
            return;
        }
        // The payload is read only by the amount-change branch, which expects a Double, and the
        // token branch, which expects a String.
        Object obj = amountAction.payload;
        if (ordinal == 2) {
            Double d = (Double) obj;
            // A null payload clears the amount, which then disables continuing.
            this.amount = d != null ? MoneyUtils.fromDouble(d.doubleValue(), AddressFormatter.currencyCode(getCurrency())) : null;
            updateContinueEnabled();
            onAmountChanged();
            return;
        }
        if (ordinal == 3) {
            // Both bounds are inclusive: with a minimum of 10 and a maximum of 500, 5 reports the
            // minimum, 600 reports the maximum, and 10 or 500 reach submitTopUp. With no amount
            // entered, nothing is emitted.
            Money money = this.amount;
            if (money != null) {
                Money money2 = this.minimumAmount;
                if (money2 == null || money.amount >= money2.amount) {
                    Money money3 = this.amount;
                    Money money4 = this.maximumAmount;
                    if (money4 != null && money3.amount > money4.amount) {
                        emit(AmountViewEvent.SHOW_ERROR_TOP_UP_LIMIT, money4);
                        return;
                    } else {
                        submitTopUp();
                        return;
                    }
                }
                emit(AmountViewEvent.SHOW_ERROR_MINIMAL_VALUE, money2);
                return;
            }
            return;
        }
        if (ordinal != 4) {
            return;
        }
        onTokenReceived((String) obj);
    }

    public abstract void onAmountChanged();

    public abstract void onContinue();

    public void onTokenReceived(String str) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // getCurrency must already return a value when the screen starts.
        emit(AmountViewEvent.SET_CURRENCY, AddressFormatter.currencyCode(getCurrency()));
    }

    public abstract void submitTopUp();

    /**
     * Continuing needs an amount above zero. For example, 0 or no amount gives false, and 20 gives
     * true unless the card check below applies.
     */
    public final void updateContinueEnabled() {
        Money money = this.amount;
        boolean z = false;
        boolean z2 = money != null && money.amount > 0;
        // Card payments also need a selected card
        if (getPaymentMethod() == PaymentMethod.BY_CARD) {
            if (z2 && this.cardInfo != null) {
                z = true;
            }
            z2 = z;
        }
        emit(AmountViewEvent.ENABLE_CONTINUE, z2);
    }
}
