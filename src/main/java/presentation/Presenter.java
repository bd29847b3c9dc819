package presentation;

/** A presenter and the model of its screen. */
public abstract class Presenter {
    public Object model;
}
