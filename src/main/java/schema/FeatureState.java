package schema;

/** Whether a feature of a batch is on. */
public enum FeatureState {
    DISABLED,
    ENABLED
}
