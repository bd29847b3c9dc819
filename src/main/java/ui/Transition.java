package ui;

/** The animation a screen enters or leaves with. */
public enum Transition {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
