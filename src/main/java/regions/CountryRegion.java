package regions;

import regionpicker.RegionItem;

/** A country region with its flag, made from the country code's regional indicator letters. */
public final class CountryRegion extends RegionItem {
    public final String flag;

    public CountryRegion(String countryCode, String dialCode) {
        super(countryCode, dialCode);
        StringBuilder out = new StringBuilder();
        for (char c : countryCode.toUpperCase().toCharArray()) {
            out.appendCodePoint(0x1F1E6 + (c - 'A'));
        }
        this.flag = out.toString();
    }

    public String title() {
        return countryName();
    }
}
