package navigation;

/** A view whose content is laid out and ready. */
public interface ReadyView {
}
