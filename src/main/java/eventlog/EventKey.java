package eventlog;

/** An event filed under its country code; "001" marks one that belongs to no country. */
public final class EventKey {
    public final String countryCode;

    public EventKey(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
