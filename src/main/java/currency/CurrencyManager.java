package currency;

/** Tracks the currency the wallet shows amounts in. */
public class CurrencyManager {
}
