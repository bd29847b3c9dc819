/*
 * An RxJava Action that, when run, takes a document out of the repository's list and then, unless
 * remove is set, appends it again at the end.
 */
package storage;

import attachments.Document;

import io.reactivex.rxjava3.functions.Action;

/** Puts a document back into the repository, or drops it when remove is set. */
public final class DocumentAction implements Action {
    public final DocumentRepository repository;
    public final Document document;
    public final boolean remove;
    public final int kind;

    public DocumentAction(DocumentRepository repository, Document document, boolean remove, int kind) {
        this.repository = repository;
        this.document = document;
        this.remove = remove;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Removing first keeps a single copy, because List.remove drops only the first equal
        // element; re-adding then moves the document to the end rather than duplicating it.
        repository.remove(document);
        if (!remove) {
            repository.documents.add(document);
        }
    }
}
