package app.ui.contract;

/** The view binding of a list model. */
public interface ListBinding {
}
