/*
 * A java.util.function.Consumer that installs a PositionSource on a BaseMapController. While
 * enabled is false it unregisters the previous source from the SourceRegistry if it differs,
 * stores the new one and, when that one is not null, registers it and calls onStart. A null value
 * therefore clears the source. The same source sent again is registered again and starts the
 * controller again.
 */
package app.map.overlay;

import registry.SourceRegistry;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public boolean enabled;
    public final BaseMapController presenter;

    public ResultConsumer(BaseMapController baseMapController) {
        this.presenter = baseMapController;
    }

    @Override
    public final void accept(Object obj) {
        PositionSource source = (PositionSource) obj;
        // While enabled is true, every value is ignored.
        if (!this.enabled) {
            BaseMapController baseMapController = this.presenter;
            PositionSource current = baseMapController.positionSource;
            SourceRegistry registry = baseMapController.pool;
            if (!(source == current || current == null)) {
                registry.unregister(current);
            }
            baseMapController.positionSource = source;
            if (source != null) {
                registry.register(source);
                baseMapController.onStart();
            }
        }
    }
}
