package app.driver.ontheway;

/**
 * Base of the on-the-way view model: the screen title, which can be hidden.
 */
public abstract class OnTheWayView {
    public final Title titleView = new Title();

    public static final class Title {
        public String title;
        public boolean visible;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
