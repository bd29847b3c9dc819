package app.driver.booking;

import iconset.IconsImpl;

/** The icon set that the offer screens share. */
public final class Icons {
    public static final IconsImpl defaults = new IconsImpl();

    private Icons() {
    }
}
