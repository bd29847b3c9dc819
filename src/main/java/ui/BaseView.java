package ui;

/** A view a presenter drives. */
public interface BaseView {
}
