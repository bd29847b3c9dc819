package resources;

/** The localized strings and money formatter of a screen. */
public interface ResourceProvider {
    ResourceStrings strings();

    MoneyFormatter moneyFormatter();
}
