/*
 * Opens one Android activity for each call to accept, and the kind fixed at construction chooses
 * both the screen and its entry transition. The consumed value must be an Integer; it is unboxed
 * and passed as the second argument to startActivity. Each case reads the router from the held
 * navigator and casts it to ActivityRouter. It then casts it again, to CommonActivityRouter for
 * screens from the presentation packages or to DriverActivityRouter for driver screens, and calls
 * startActivity with the screen class, that integer and a transition. andThen chains another
 * consumer after this one.
 */
package app.screens2;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentChangeActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import app.core.Transition;
import app.navigation.ScreenNavigator;
import app.routing.ActivityRouter;
import app.routing.CommonActivityRouter;
import app.routing.DriverActivityRouter;

public final class ActivityLauncher implements Consumer {
    /**
     * Index of the screen to open. The values 0–28 pick explicit cases, and every other value,
     * negatives included, falls to the default, which opens DriverSyncTimeActivity.
     */
    public final int kind;
    /**
     * Read as a ScreenNavigator in accept, which uses only its router field.
     */
    public final DriverOrdersRepository navigator;

    /**
     * No checks are made, so any int and a null navigator are accepted here; a null navigator
     * fails only later, with a NullPointerException at the first accept.
     */
    public ActivityLauncher(DriverOrdersRepository navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    /**
     * Makes exactly one startActivity call and then returns; it keeps no state between calls, so
     * calling it again with the same value repeats that call.
     */
    @Override
    public final void accept(Object obj) {
        // Read once up front so every case picks from the same two slide transitions.
        Transition fromBottom = Transition.FROM_BOTTOM;
        Transition fromRightToLeft = Transition.RIGHT_TO_LEFT;
        int kind = this.kind;
        ScreenNavigator navigator = this.navigator;
        // Cast before the switch, so a non-Integer input throws ClassCastException in every case.
        // A null input passes the cast but throws NullPointerException at intValue().
        Integer code = (Integer) obj;
        // Cases differ only in screen class, router type and transition. Common screens slide
        // right to left in 3, 5, 9, 17, 19, 21, 24 and 26 and from the bottom in 2, 4, 7, 11, 12
        // and 15. Driver screens slide right to left in 1, 6, 14, 16, 18, 20 and 22 and from the
        // bottom in 8, 10, 13, 23, 25, 27, 28 and the default. A new screen needs its own case
        // before default, because default takes every unlisted value.
        switch (kind) {
            case 0:
                // The router must be a CommonActivityRouter for this cast to succeed; otherwise it
                // throws ClassCastException.
                ActivityRouter businessProxy = (ActivityRouter) navigator.router;
                int intValue = code.intValue();
                // The only case that fades in; all the others slide from the bottom or from right
                // to left.
                Transition launchAnimation = Transition.FADE;
                ((CommonActivityRouter) businessProxy).startActivity(SelectTopUpMethodActivity.class, intValue, launchAnimation);
                return;
            case 1:
                // Driver screens cast the same router to DriverActivityRouter instead, and that
                // cast fails if the router is not one.
                ActivityRouter businessProxy2 = (ActivityRouter) navigator.router;
                int intValue2 = code.intValue();
                ((DriverActivityRouter) businessProxy2).startActivity(DriverSendCreditActivity.class, intValue2, fromRightToLeft);
                return;
            case 2:
                ActivityRouter businessProxy3 = (ActivityRouter) navigator.router;
                int intValue3 = code.intValue();
                ((CommonActivityRouter) businessProxy3).startActivity(PaymentAccountDetailsActivity.class, intValue3, fromBottom);
                return;
            case 3:
                ActivityRouter businessProxy4 = (ActivityRouter) navigator.router;
                int intValue4 = code.intValue();
                ((CommonActivityRouter) businessProxy4).startActivity(WebBrowserActivity.class, intValue4, fromRightToLeft);
                return;
            // Opens the same screen with the same transition as case 2, so kinds 2 and 4 behave
            // identically.
            case 4:
                ActivityRouter businessProxy5 = (ActivityRouter) navigator.router;
                int intValue5 = code.intValue();
                ((CommonActivityRouter) businessProxy5).startActivity(PaymentAccountDetailsActivity.class, intValue5, fromBottom);
                return;
            case 5:
                ActivityRouter businessProxy6 = (ActivityRouter) navigator.router;
                int intValue6 = code.intValue();
                ((CommonActivityRouter) businessProxy6).startActivity(AddCreditCardActivity.class, intValue6, fromRightToLeft);
                return;
            case 6:
                ActivityRouter businessProxy7 = (ActivityRouter) navigator.router;
                int intValue7 = code.intValue();
                ((DriverActivityRouter) businessProxy7).startActivity(DriverPaymentChangeActivity.class, intValue7, fromRightToLeft);
                return;
            case 7:
                ActivityRouter businessProxy8 = (ActivityRouter) navigator.router;
                int intValue8 = code.intValue();
                ((CommonActivityRouter) businessProxy8).startActivity(TopUpActivity.class, intValue8, fromBottom);
                return;
            case 8:
                ActivityRouter businessProxy9 = (ActivityRouter) navigator.router;
                int intValue9 = code.intValue();
                ((DriverActivityRouter) businessProxy9).startActivity(DriverCreditInfoActivity.class, intValue9, fromBottom);
                return;
            // Same screen as case 7, but it slides in from right to left rather than from the
            // bottom.
            case 9:
                ActivityRouter businessProxy10 = (ActivityRouter) navigator.router;
                int intValue10 = code.intValue();
                ((CommonActivityRouter) businessProxy10).startActivity(TopUpActivity.class, intValue10, fromRightToLeft);
                return;
            case 10:
                ActivityRouter businessProxy11 = (ActivityRouter) navigator.router;
                int intValue11 = code.intValue();
                ((DriverActivityRouter) businessProxy11).startActivity(DriverEnterAmountActivity.class, intValue11, fromBottom);
                return;
            case 11:
                ActivityRouter businessProxy12 = (ActivityRouter) navigator.router;
                int intValue12 = code.intValue();
                ((CommonActivityRouter) businessProxy12).startActivity(CreditCardsActivity.class, intValue12, fromBottom);
                return;
            case 12:
                ActivityRouter businessProxy13 = (ActivityRouter) navigator.router;
                int intValue13 = code.intValue();
                ((CommonActivityRouter) businessProxy13).startActivity(ChatActivity.class, intValue13, fromBottom);
                return;
            case 13:
                ActivityRouter businessProxy14 = (ActivityRouter) navigator.router;
                int intValue14 = code.intValue();
                ((DriverActivityRouter) businessProxy14).startActivity(DriverTimeSelectActivity.class, intValue14, fromBottom);
                return;
            case 14:
                ActivityRouter businessProxy15 = (ActivityRouter) navigator.router;
                int intValue15 = code.intValue();
                ((DriverActivityRouter) businessProxy15).startActivity(DriverPaymentStatusActivity.class, intValue15, fromRightToLeft);
                return;
            // Same screen and transition as case 11.
            case 15:
                ActivityRouter businessProxy16 = (ActivityRouter) navigator.router;
                int intValue16 = code.intValue();
                ((CommonActivityRouter) businessProxy16).startActivity(CreditCardsActivity.class, intValue16, fromBottom);
                return;
            // Same screen and transition as case 14.
            case 16:
                ActivityRouter businessProxy17 = (ActivityRouter) navigator.router;
                int intValue17 = code.intValue();
                ((DriverActivityRouter) businessProxy17).startActivity(DriverPaymentStatusActivity.class, intValue17, fromRightToLeft);
                return;
            // Same screen and transition as case 5.
            case 17:
                ActivityRouter businessProxy18 = (ActivityRouter) navigator.router;
                int intValue18 = code.intValue();
                ((CommonActivityRouter) businessProxy18).startActivity(AddCreditCardActivity.class, intValue18, fromRightToLeft);
                return;
            case 18:
                ActivityRouter businessProxy19 = (ActivityRouter) navigator.router;
                int intValue19 = code.intValue();
                ((DriverActivityRouter) businessProxy19).startActivity(DriverTimeInputActivity.class, intValue19, fromRightToLeft);
                return;
            case 19:
                ActivityRouter businessProxy20 = (ActivityRouter) navigator.router;
                int intValue20 = code.intValue();
                ((CommonActivityRouter) businessProxy20).startActivity(Card3DSecureActivity.class, intValue20, fromRightToLeft);
                return;
            case 20:
                ActivityRouter businessProxy21 = (ActivityRouter) navigator.router;
                int intValue21 = code.intValue();
                ((DriverActivityRouter) businessProxy21).startActivity(DriverPaymentActivity.class, intValue21, fromRightToLeft);
                return;
            case 21:
                ActivityRouter businessProxy22 = (ActivityRouter) navigator.router;
                int intValue22 = code.intValue();
                ((CommonActivityRouter) businessProxy22).startActivity(GetInTouchActivity.class, intValue22, fromRightToLeft);
                return;
            case 22:
                ActivityRouter businessProxy23 = (ActivityRouter) navigator.router;
                int intValue23 = code.intValue();
                ((DriverActivityRouter) businessProxy23).startActivity(DriverLadderActivity.class, intValue23, fromRightToLeft);
                return;
            case 23:
                ActivityRouter businessProxy24 = (ActivityRouter) navigator.router;
                int intValue24 = code.intValue();
                ((DriverActivityRouter) businessProxy24).startActivity(DriverProfileActivity.class, intValue24, fromBottom);
                return;
            case 24:
                ActivityRouter businessProxy25 = (ActivityRouter) navigator.router;
                int intValue25 = code.intValue();
                ((CommonActivityRouter) businessProxy25).startActivity(ListPageActivity.class, intValue25, fromRightToLeft);
                return;
            case 25:
                ActivityRouter businessProxy26 = (ActivityRouter) navigator.router;
                int intValue26 = code.intValue();
                ((DriverActivityRouter) businessProxy26).startActivity(DriverBackgroundRestrictionsActivity.class, intValue26, fromBottom);
                return;
            case 26:
                ActivityRouter businessProxy27 = (ActivityRouter) navigator.router;
                int intValue27 = code.intValue();
                ((CommonActivityRouter) businessProxy27).startActivity(FeedbackTopicsActivity.class, intValue27, fromRightToLeft);
                return;
            case 27:
                ActivityRouter businessProxy28 = (ActivityRouter) navigator.router;
                int intValue28 = code.intValue();
                ((DriverActivityRouter) businessProxy28).startActivity(DriverSelectChannelsActivity.class, intValue28, fromBottom);
                return;
            case 28:
                ActivityRouter businessProxy29 = (ActivityRouter) navigator.router;
                int intValue29 = code.intValue();
                ((DriverActivityRouter) businessProxy29).startActivity(DriverScheduledJobActivity.class, intValue29, fromBottom);
                return;
            // Reached by kind 29 and by any value outside 0–28, so an unexpected kind still opens
            // a screen instead of failing.
            default:
                ActivityRouter businessProxy30 = (ActivityRouter) navigator.router;
                int intValue30 = code.intValue();
                ((DriverActivityRouter) businessProxy30).startActivity(DriverSyncTimeActivity.class, intValue30, fromBottom);
                return;
        }
    }

    /**
     * Delegates to the library's default composition: the returned consumer calls this launcher's
     * accept and then the given consumer's, with the same value. If this accept throws, the second
     * consumer is not run.
     */
    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
