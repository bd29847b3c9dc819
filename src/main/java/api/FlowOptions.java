package api;

/** How a profile edit flow is started. */
public final class FlowOptions {
}
