package profile;

import io.reactivex.rxjava3.core.Completable;

/**
 * The 3-D Secure step of a wallet top-up (PaymentStep kind 6: the payment's actionUrl and the
 * confirmation to send), the screen filed under its request code, shown on Card3DSecureActivity.
 * Once the driver is done on the bank's page the confirmation goes to the server; value and result
 * then say whether it went through (value read by OfferFunctions 12, result by MappingFunction 9).
 */
public final class SettingsData extends presenter.BasePresenter {
    public final PaymentStep step;
    public final String url;
    public Object value;
    public Object result;

    public SettingsData(Object context, PaymentStep step) {
        super(context);
        this.step = step;
        this.url = (String) step.target;
    }

    /** The driver is done on the bank's page: the confirmation is sent. */
    public void done() {
        subscriptions.add(((Completable) step.option).subscribe(() -> confirmed(Boolean.TRUE), error -> confirmed(Boolean.FALSE)));
    }

    private void confirmed(Boolean sent) {
        value = sent;
        result = sent;
        close();
    }
}
