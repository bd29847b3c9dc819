package tasks;

/** A pending upload, known by its request id. */
public final class UploadRequest {
    public final String id;
    public final Object body;

    public UploadRequest(String id, Object body) {
        this.id = id;
        this.body = body;
    }
}
