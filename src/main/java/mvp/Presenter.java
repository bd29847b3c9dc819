package mvp;

/** A presenter and the view attached to it, null while detached. */
public abstract class Presenter<V> {
    public V view;
}
