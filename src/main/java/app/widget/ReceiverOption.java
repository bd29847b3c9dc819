package app.widget;

/** A widget slot of a screen's holder. */
public final class ReceiverOption {
}
