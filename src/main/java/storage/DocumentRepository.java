/*
 * A mutable list of documents; remove drops the first element equal to the given one, if any.
 */
package storage;

import attachments.Document;

import java.util.ArrayList;
import java.util.List;

/** The documents the driver has attached. */
public final class DocumentRepository {
    public final List<Document> documents = new ArrayList<>();

    public void remove(Document document) {
        documents.remove(document);
    }
}
