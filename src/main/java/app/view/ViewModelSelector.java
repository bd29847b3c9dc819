/*
 * Maps one input object to a value chosen by the index given at construction, for use as a Java
 * Function. Most indexes cast the input to a view interface, then to the activity class behind it,
 * and return one of that activity's sheets or views through getValue(). The other indexes read a
 * value from the input, build a RecipientItem, or pass a Double through. Every case relies on
 * casts that throw ClassCastException if the index and the input's runtime type do not match.
 */
package app.view;

import ordertracking.OfferTracker;
import ordertracking.RideNotice;

import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity;

import app.sheets.FenvibexPaymentSheet;
import app.sheets.WorkProfileSheet;
import app.sheets.PayoutSheet;
import app.sheets.PaymentMethodSheet;
import app.sheets.CreditSheet;
import app.sheets.SendCreditSheet;

import app.views.RecipientSearchView;
import app.views.InfoView;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import app.credit.CreditInfoView;

import app.sendmoney.NetworkStatusView;
import app.sendmoney.BalanceView;
import app.sendmoney.RecipientItem;

import app.util.Balance;

import app.contracts.ViewContract;

import app.ui.events.AccountState;

import app.history.CreditHistoryView;

// Picks, by index, which value to take from the given object
public final class ViewModelSelector implements Function {
    /**
     * Selects the case in apply() and never changes after construction, so each instance always
     * returns the same kind of value.
     */
    public final int index;

    public ViewModelSelector(int index) {
        this.index = index;
    }

    /**
     * The returned function runs apply() first and feeds its result to the given function.
     */
    @Override
    public final Function andThen(Function function) {
        int index = this.index;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                // Indexes 0 to 3 expect a DependencyHub that is a DriverWorkProfileActivity; 2 and
                // 3 both yield a PaymentMethodSheet, but from two separate fields.
                return (WorkProfileSheet) ((DriverWorkProfileActivity) ((DependencyHub) obj)).workProfileSheet.getValue();
            case 1:
                return (PayoutSheet) ((DriverWorkProfileActivity) ((DependencyHub) obj)).payoutSheet.getValue();
            case 2:
                return (PaymentMethodSheet) ((DriverWorkProfileActivity) ((DependencyHub) obj)).paymentMethodSheet.getValue();
            case 3:
                return (PaymentMethodSheet) ((DriverWorkProfileActivity) ((DependencyHub) obj)).secondPaymentMethodSheet.getValue();
            case 4:
                // Index 4 calls a getter on the input itself rather than going through an
                // activity.
                return ((OfferTracker) obj).getTimeout();
            case 5:
                // Indexes 5 and 6 expect a ViewContract backed by AboutFeatureActivity.
                return (FenvibexPaymentSheet) ((AboutFeatureActivity) ((ViewContract) obj)).paymentSheet.getValue();
            case 6:
                return (InfoView) ((AboutFeatureActivity) ((ViewContract) obj)).infoView.getValue();
            case 7:
                // Indexes 7 to 11 read from DriverCreditInfoActivity through CreditInfoView; 9 and
                // 10 return two separate credit sheet fields.
                return (FenvibexPaymentSheet) ((DriverCreditInfoActivity) ((CreditInfoView) obj)).paymentSheet.getValue();
            case 8:
                return (CreditHistoryView) ((DriverCreditInfoActivity) ((CreditInfoView) obj)).creditHistoryView.getValue();
            case 9:
                return (CreditSheet) ((DriverCreditInfoActivity) ((CreditInfoView) obj)).creditSheet.getValue();
            case 10:
                return (CreditSheet) ((DriverCreditInfoActivity) ((CreditInfoView) obj)).secondCreditSheet.getValue();
            case 11:
                return (InfoView) ((DriverCreditInfoActivity) ((CreditInfoView) obj)).infoView.getValue();
            case 12:
                // Reads the Balance's state as an AccountState and returns its accountInfo; a
                // state of any other type throws ClassCastException.
                return ((AccountState) ((Balance) obj).state).accountInfo;
            case 13:
                // Indexes 13 to 18 expect a NetworkStatusView that is a
                // DriverRecipientSearchActivity.
                return (FenvibexPaymentSheet) ((DriverRecipientSearchActivity) ((NetworkStatusView) obj)).paymentSheet.getValue();
            case 14:
                return (PayoutSheet) ((DriverRecipientSearchActivity) ((NetworkStatusView) obj)).payoutSheet.getValue();
            case 15:
                return (PaymentMethodSheet) ((DriverRecipientSearchActivity) ((NetworkStatusView) obj)).paymentMethodSheet.getValue();
            case 16:
                return (WorkProfileSheet) ((DriverRecipientSearchActivity) ((NetworkStatusView) obj)).workProfileSheet.getValue();
            case 17:
                return (FenvibexPaymentSheet) ((DriverRecipientSearchActivity) ((NetworkStatusView) obj)).secondPaymentSheet.getValue();
            case 18:
                return (RecipientSearchView) ((DriverRecipientSearchActivity) ((NetworkStatusView) obj)).recipientSearchView.getValue();
            case 19:
                // Returns the recipient stored in a RecipientItem, whereas index 20 builds a new
                // RecipientItem from a RideNotice.
                return ((RecipientItem) obj).recipient;
            case 20:
                return new RecipientItem((RideNotice) obj);
            case 21:
                // Indexes 21 to 28 read from DriverSendCreditActivity through BalanceView; 21 to
                // 24 and 27 each return a separate payment sheet field.
                return (FenvibexPaymentSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).paymentSheet.getValue();
            case 22:
                return (FenvibexPaymentSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).secondPaymentSheet.getValue();
            case 23:
                return (FenvibexPaymentSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).thirdPaymentSheet.getValue();
            case 24:
                return (FenvibexPaymentSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).fourthPaymentSheet.getValue();
            case 25:
                return (SendCreditSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).sendCreditSheet.getValue();
            case 26:
                return (PaymentMethodSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).paymentMethodSheet.getValue();
            case 27:
                return (FenvibexPaymentSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).fifthPaymentSheet.getValue();
            case 28:
                return (PayoutSheet) ((DriverSendCreditActivity) ((BalanceView) obj)).payoutSheet.getValue();
            default:
                // Any index outside 0 to 28 returns the input cast to Double, so index 29 with 2.5
                // returns 2.5, and a null input returns null.
                return (Double) obj;
        }
    }

    /**
     * Applies the given function first and this selector to its output, so that output must suit
     * the index.
     */
    public final Function compose(Function function) {
        int index = this.index;
        return Function$_CC.$default$compose(this, function);
    }
}
