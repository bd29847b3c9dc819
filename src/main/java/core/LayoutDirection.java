package core;

public enum LayoutDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
