package style;

import java.util.Map;
import java.util.Objects;

/** A map drawing style by name, with optional parameters; equal styles need no redraw. */
public final class MapStyle {
    public final String name;
    public final Map<String, String> params;

    public MapStyle(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapStyle)) return false;
        MapStyle other = (MapStyle) o;
        return Objects.equals(name, other.name) && Objects.equals(params, other.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, params);
    }
}
