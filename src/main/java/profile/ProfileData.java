package profile;

/** The Fawry account step that the amount page's CONTINUE runs (PaymentRequestAction kind 0). */
public final class ProfileData extends lookup.AccountLookupPresenter {
    public ProfileData(app.cache.CacheHolder cacheHolder, api.payment.Channel account) {
        super(cacheHolder, account, model.PaymentChannel.BY_FAWRY);
    }
}
