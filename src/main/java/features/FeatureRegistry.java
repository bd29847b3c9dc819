package features;

import java.util.LinkedHashMap;
import java.util.Map;

/** Class-name prefixes of each feature, filled on first use; lock on the map while using it. */
public final class FeatureRegistry {
    public static final Map<Feature, String[]> featureMapping = new LinkedHashMap<>();

    private FeatureRegistry() {
    }
}
