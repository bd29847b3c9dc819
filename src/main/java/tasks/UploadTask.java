package tasks;

/** An upload in flight; the tracker drops its request id once it is done. */
public final class UploadTask {
    public final UploadRequest request;

    public UploadTask(UploadRequest request) {
        this.request = request;
    }

    public UploadRequest getRequest() {
        return request;
    }
}
