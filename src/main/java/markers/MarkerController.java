package markers;

import java.util.function.Consumer;

import support.ValueListener;

/** Draws markers on one map; title, clustering and the click and drag callbacks are shared. */
public abstract class MarkerController {
    public boolean clustered;
    public String title;
    public ValueListener onClick;
    public Consumer onDrag;

    public abstract void setOpacity(float opacity);

    public abstract void setAnchorY(Object marker, float anchorY);

    public abstract void remove(Object marker);
}
