package core;

/** A view a presenter attaches to. */
public interface BaseView {
}
