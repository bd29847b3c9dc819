package app.provider;

import app.model.PaymentProvider;

public final class ProviderLookup {
    private ProviderLookup() {
    }

    /** The statistics code of a payment provider, or null when there is none. */
    public static Integer findCode(PaymentProvider provider) {
        return provider == null ? null : Integer.valueOf(provider.ordinal());
    }
}
