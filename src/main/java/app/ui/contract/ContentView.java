package app.ui.contract;

/** The view a content receiver is bound to. */
public interface ContentView {
}
