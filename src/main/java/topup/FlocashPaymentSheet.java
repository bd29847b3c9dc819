package topup;

import android.content.Context;
import android.widget.LinearLayout;

/** The payment sheet of the credit cards screen. */
public final class FlocashPaymentSheet extends LinearLayout {
    public FlocashPaymentSheet(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
