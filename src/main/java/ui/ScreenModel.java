package ui;

/** A screen built by a controller; listener hears about its changes. */
public abstract class ScreenModel {
    public Object listener;
}
