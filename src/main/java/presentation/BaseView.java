package presentation;

/** A view that a presenter attaches to. */
public interface BaseView {
}
