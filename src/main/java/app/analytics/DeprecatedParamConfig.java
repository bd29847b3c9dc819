package app.analytics;

import java.util.List;

/**
 * The parameters of one analytics event that are deprecated and dropped before logging.
 */
public final class DeprecatedParamConfig {
    public String eventName;
    public List<String> deprecateParams;

    public DeprecatedParamConfig(String eventName, List<String> deprecateParams) {
        this.eventName = eventName;
        this.deprecateParams = deprecateParams;
    }
}
