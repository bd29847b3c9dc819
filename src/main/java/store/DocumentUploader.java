package store;

import api.DocumentsUpdateRequest;

import docitems.DocumentItem;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * Sends changed documents through the session; once the session answers, each is kept in the store,
 * marked uploaded and no longer modified.
 */
public final class DocumentUploader {
    public final DocumentStore store;
    public final DriverSession session;

    public DocumentUploader(DocumentStore store, DriverSession session) {
        this.store = store;
        this.session = session;
    }

    public Completable upload(List<DocumentItem> documents) {
        DocumentsUpdateRequest request = new DocumentsUpdateRequest();
        request.documents = documents;
        return session.request(request).ignoreElement().doOnComplete(() -> {
            for (DocumentItem document : documents) {
                document.uploaded = true;
                document.modified = false;
                store.cache.documents.put(document.info.name, document);
            }
        });
    }
}
