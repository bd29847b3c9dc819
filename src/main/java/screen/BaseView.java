package screen;

/** The view of a screen that a presenter drives. */
public interface BaseView {
}
