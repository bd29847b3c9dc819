package app.view;

/** Base of the app's widgets. */
public abstract class BaseWidget {
}
