package app.widget;

import app.ui.contract.ContentView;

import java.util.function.Consumer;

/** A list slot: its view and the handlers of its two kinds of click. */
public final class ReceiverListener {
    public Consumer<Object> firstClickHandler;
    public Consumer<Object> secondClickHandler;
    public ContentView view;
}
