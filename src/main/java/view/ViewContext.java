package view;

/** What a screen's view is made with: the page's views, and where its taps go. */
public interface ViewContext {
    /** The page's view under id. */
    <T extends android.view.View> T findViewById(int id);

    /** Hands a tap of the view to its screen. */
    void onViewAction(ViewAction action);
}
