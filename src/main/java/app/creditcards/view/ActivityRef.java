/*
 * Holds one AddCreditCardActivity in a final field so it can be passed around as a single object.
 */
package app.creditcards.view;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

public final class ActivityRef {
    public final AddCreditCardActivity activity;

    public ActivityRef(AddCreditCardActivity activity) {
        this.activity = activity;
    }
}
