package ui;

/** The view part a presenter creates and renders into. */
public interface UiComponent {
}
