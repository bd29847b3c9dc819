package api;

import java.util.List;

/** Sends the driver's changed documents for approval. */
public final class DocumentsUpdateRequest {
    public List documents;
}
