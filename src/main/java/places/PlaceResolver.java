package places;

import java.util.HashMap;
import java.util.Map;

/** Known places by id. */
public final class PlaceResolver {
    public final Map<Object, Place> places = new HashMap<>();

    /** Null for a null or unknown id. */
    public Place find(Object id) {
        return id == null ? null : places.get(id);
    }

    public static final class Place {
        public final String name;
        public final String shortName;

        public Place(String name, String shortName) {
            this.name = name;
            this.shortName = shortName;
        }
    }
}
