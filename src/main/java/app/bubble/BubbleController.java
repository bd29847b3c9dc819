package app.bubble;

/**
 * The offer bubble; refresh redraws it from the presenter's current state.
 */
public interface BubbleController {
    void refresh();
}
