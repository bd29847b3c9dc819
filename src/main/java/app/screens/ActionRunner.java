package app.screens;

/**
 * A list item that binds itself: it runs against the row it is shown in.
 */
public interface ActionRunner {
    void run(ActionTarget target);
}
