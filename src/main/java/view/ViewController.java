package view;

/** A screen controller; binder holds the bindings of its view. */
public abstract class ViewController {
    public Object binder;
}
