package documents;

import app.logging.Logger;

/** Uploads the driver's documents and keeps them in its repository. */
public final class DocumentUploader {
    public final Object repository;
    public final Logger logger = Logger.forClass(DocumentUploader.class);

    public DocumentUploader(Object repository) {
        this.repository = repository;
    }
}
