package app.sheets;

/** A lazily created part of a screen; callers only read it from the screen's holder. */
public final class CreditSheet {
}
