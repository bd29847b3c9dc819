package presenter;

/** A screen's presenter, which is also the model its controller builds; once closed it takes no more work. */
public abstract class Presenter extends ui.ScreenModel {
    public boolean closed;
    /** Run when the presenter first closes; set by the host that shows it, such as its activity. */
    public Runnable onClose;

    public void close() {
        boolean wasOpen = !closed;
        closed = true;
        if (wasOpen && onClose != null) {
            onClose.run();
        }
    }
}
