package presenter;

/** A screen's presenter; once closed it takes no more work. */
public abstract class Presenter {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
