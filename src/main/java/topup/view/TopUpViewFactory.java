/*
 * Kotlin Function0 that builds a new view helper for the top-up activity on each invoke, chosen by
 * the index fixed at construction. Index 0 builds a CardInputView, 1 a FieldBinder, 2 a
 * SimpleSheet and 3 a CustomSheet. Index 4 and every other value build a payment sheet. Each
 * helper gets the activity and its own integer id.
 */
package topup.view;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;

import app.creditcards.view.CardInputView;

import sheets.CustomSheet;
import sheets.FieldBinder;
import sheets.FlocashPaymentSheet;
import sheets.SimpleSheet;

import id.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class TopUpViewFactory extends LambdaBase implements Function0<Object> {
    public final TopUpActivity activity;

    public final int index;

    public TopUpViewFactory(final TopUpActivity multiClass, final int n) {
        super(0);
        this.index = n;
        this.activity = multiClass;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new CardInputView(this.activity, 2131297472, 2);
            case 1:
                return new FieldBinder(this.activity, 2131297473);
            case 2:
                return new SimpleSheet(this.activity, 2131297474);
            case 3:
                return new CustomSheet(this.activity, 2131297475);
            case 4:
                return new FlocashPaymentSheet(this.activity, 2131297476);
            // The default covers index 5 and any unexpected index, and it builds the same sheet
            // class as index 4 but with a different id.
            default:
                return new FlocashPaymentSheet(this.activity, 2131297477);
        }
    }
}
