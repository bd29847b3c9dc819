package navigation;

/** How a screen enters and leaves. */
public enum AnimationDirection {
    TO_RIGHT,
    TO_BOTTOM
}
