package settings;

import api.payment.Currency;

/** The driver's own settings that money amounts are shown in. */
public final class UserSettings {
    public Currency currency;
}
