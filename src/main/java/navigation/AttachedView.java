package navigation;

/** A view attached to its screen's presenter. */
public interface AttachedView {
}
