package app.map.overlay;

/**
 * Hands a position source to its controller. A handle replaced by a newer one is cancelled and
 * then ignores what it is given.
 */
public final class SourceHandle {
    public final BaseMapController controller;
    public boolean cancelled;

    public SourceHandle(BaseMapController controller) {
        this.controller = controller;
    }

    public final void provide(PositionSource source) {
        if (!cancelled) {
            controller.positionSource = source;
        }
    }
}
