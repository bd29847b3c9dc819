/*
 * Builds one view object for the top-up status activity on each invoke, picking the class and a
 * constant id from kind. Kind 0 gives a TopUpSheet, kinds 1 to 3 a FlocashPaymentSheet through
 * createView, and any other kind a FieldBinder. Each call makes a new object and keeps no state
 * beyond kind and activity.
 */
package dorverex;

import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;

import kotlin.jvm.functions.Function0;

import lambdas.ArityLambda;

import statusviews.FieldBinder;
import statusviews.FlocashPaymentSheet;
import statusviews.TopUpSheet;

public final class TopUpStatusProvider extends ArityLambda implements Function0<Object> {

    public final int kind;
    public final TopUpStatusActivity activity;

    public TopUpStatusProvider(TopUpStatusActivity topUpStatusActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = topUpStatusActivity;
    }

    /**
     * Reached from invoke only for kinds 1 to 3. Kind 3 falls to the default branch, so it shares
     * the third id with any other kind.
     */
    public final FlocashPaymentSheet createView() {
        int kind = this.kind;
        TopUpStatusActivity topUpStatusActivity = this.activity;
        switch (kind) {
            case 1:
                return new FlocashPaymentSheet(topUpStatusActivity, 2131297487);
            case 2:
                return new FlocashPaymentSheet(topUpStatusActivity, 2131297488);
            default:
                return new FlocashPaymentSheet(topUpStatusActivity, 2131297489);
        }
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TopUpStatusActivity topUpStatusActivity = this.activity;
        switch (kind) {
            case 0:
                return new TopUpSheet(topUpStatusActivity, 2131297485);
            case 1:
                return createView();
            case 2:
                return createView();
            case 3:
                return createView();
            default:
                return new FieldBinder(topUpStatusActivity, 2131297486);
        }
    }
}
