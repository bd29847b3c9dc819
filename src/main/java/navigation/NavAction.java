package navigation;

/** A step of in-app navigation. */
public interface NavAction {
}
