package api;

/** Asks a profile edit flow to start. */
public final class FlowRequest {
}
