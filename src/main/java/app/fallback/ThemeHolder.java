package app.fallback;

/** Module of the orders component; the session providers are built through it. */
public final class ThemeHolder {
}
