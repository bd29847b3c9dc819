/*
 * Wraps a single Rx action whose run branches on kind, and only kind 2 has an effect: it removes
 * the second object from the first.
 */
package core;

import attachments.Document;

import io.reactivex.rxjava3.functions.Action;

import storage.DocumentRepository;

/** Kind 2 drops a document from the repository. */
public final class MultiStepAction implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiStepAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Other kinds do nothing; for kind 2, first and second must be a DocumentRepository and a
        // Document, or the casts throw.
        if (kind == 2) {
            ((DocumentRepository) first).remove((Document) second);
        }
    }
}
