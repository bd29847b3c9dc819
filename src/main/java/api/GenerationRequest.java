package api;

/** Asks for the transactions of one history generation. */
public final class GenerationRequest {
    public Long generation;
}
