package lookup;

import api.payment.Channel;

import app.cache.CacheHolder;

import model.PaymentChannel;

import profile.BasePresenter;

/**
 * The lookup step of a top-up by an account provider (Fawry, MTN): it shows the driver's account
 * of the provider, and the driver takes it or leaves. Its result is whether the account was taken.
 * The amount page's CONTINUE runs the same step as ProfileData (Fawry) and AddressData (MTN, M-Pesa).
 */
public class AccountLookupPresenter extends BasePresenter {
    /** What the view is told to show. */
    public enum ViewEvent {
        SHOW_ACCOUNT
    }

    public final Channel account;
    public final PaymentChannel provider;
    /** Whether the driver took the account; null until the screen closes. */
    public Boolean value;

    public AccountLookupPresenter(CacheHolder cacheHolder, Channel account, PaymentChannel provider) {
        super(cacheHolder);
        this.account = account;
        this.provider = provider;
    }

    @Override
    public void onStart() {
        super.onStart();
        emit(ViewEvent.SHOW_ACCOUNT, provider + " " + account);
    }

    /** Takes the account (true) or leaves it (false), which ends the step. */
    public void answer(boolean taken) {
        value = taken;
        finish();
    }
}
