package analytics;

/** When an analytics event is sent. */
public enum DispatchMode {
    INSTANTLY
}
