package presenter;

/** A screen's presenter, which is also the model its controller builds; once closed it takes no more work. */
public abstract class Presenter extends ui.ScreenModel {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
