package app.widget;

/** What a screen's widget holder is built in. */
public interface ReceiverContext {
}
