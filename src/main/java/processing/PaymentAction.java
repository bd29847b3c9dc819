package processing;

import java.util.function.Consumer;

/**
 * Launches a top-up step: shows the screen filed under the request code it is given; kind 2, the
 * wallet top-up's confirmation, kind 1, the card list (ActivityLauncher 11), and kinds 3 and 5, the
 * Fawry and MTN account steps (on the account lookup's page, ActivityLauncher 4 and 2), on their pages.
 */
public final class PaymentAction implements Consumer<Object> {
    public final PaymentProcessor processor;
    public final int kind;

    public PaymentAction(PaymentProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        if (kind == 2) {
            // The wallet top-up's confirmation has a page of its own.
            ((app.routing.ActivityRouter) processor.screens.router).startActivity(
                    com.lanviren.taxi.android.presentation.TopUpConfirmationActivity.class, (Integer) code,
                    app.core.Transition.FROM_BOTTOM);
            return;
        }
        if (kind == 1) {
            new app.screens2.ActivityLauncher(processor.screens, 11).accept(code);
            return;
        }
        if (kind == 3 || kind == 5) {
            new app.screens2.ActivityLauncher(processor.screens, kind == 3 ? 4 : 2).accept(code);
            return;
        }
        processor.screens.show((Integer) code);
    }
}
