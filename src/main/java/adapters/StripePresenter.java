package adapters;

/** Presenter of the Stripe connect flow; logger receives its errors. */
public final class StripePresenter {
    public Object logger;
}
