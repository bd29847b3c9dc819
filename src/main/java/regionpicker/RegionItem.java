package regionpicker;

import java.util.Locale;

import region.Region;

/** A country in the region picker: its ISO code and dial code. */
public class RegionItem implements Region {
    public final String countryCode;
    public final String dialCode;

    public RegionItem(String countryCode, String dialCode) {
        this.countryCode = countryCode;
        this.dialCode = dialCode;
    }

    public String countryName() {
        return new Locale("", countryCode).getDisplayCountry();
    }
}
