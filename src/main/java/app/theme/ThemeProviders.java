package app.theme;

/** Theme providers handed to the orders component. */
public final class ThemeProviders {
}
