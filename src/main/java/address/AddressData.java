package address;

/** The MTN or M-Pesa (provider) account step that the amount page's CONTINUE runs (PaymentStep kind 4). */
public final class AddressData extends lookup.AccountLookupPresenter {
    public AddressData(app.cache.CacheHolder cacheHolder, api.payment.Channel account, model.PaymentChannel provider) {
        super(cacheHolder, account, provider);
    }
}
