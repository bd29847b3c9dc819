/*
 * Maps the pay-with-code activity to one of its widgets by a selector fixed at construction,
 * reading each widget through its field's getValue and casting it.
 */
package app.call;

import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;

import java.util.function.Function;

import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.TextWidget;

/** Picks a widget of the pay-with-code screen for PaymentViewModel, by number. */
public final class PresenterSelector implements Function {
    public final int selector;

    public PresenterSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public Object apply(Object view) {
        // The view must be a PaymentWithCodeActivity, or this cast throws ClassCastException.
        PaymentWithCodeActivity activity = (PaymentWithCodeActivity) view;
        // Only selectors 25 to 29 are handled; for example, selector 27 returns the code button.
        switch (selector) {
            case 25:
                return (TextWidget) activity.titleText.getValue();
            case 26:
                return (TextWidget) activity.subtitleText.getValue();
            case 27:
                return (ButtonWidget) activity.codeButton.getValue();
            case 28:
                return (LabelWidget) activity.codeIcon.getValue();
            case 29:
                return (TextWidget) activity.codeLabel.getValue();
            default:
                // Any other selector, such as 0, throws only when apply is called.
                throw new IllegalArgumentException("No widget " + selector);
        }
    }
}
