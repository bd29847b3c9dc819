package store;

import docitems.DocumentItem;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/** Uploads changed documents into the store, marking each uploaded and no longer modified. */
public final class DocumentUploader {
    public final DocumentStore store;

    public DocumentUploader(DocumentStore store) {
        this.store = store;
    }

    public Completable upload(List<DocumentItem> documents) {
        return Completable.fromAction(() -> {
            for (DocumentItem document : documents) {
                document.uploaded = true;
                document.modified = false;
                store.cache.documents.put(document.info.name, document);
            }
        });
    }
}
