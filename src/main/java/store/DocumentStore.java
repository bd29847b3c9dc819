package store;

import api.payment.PaymentResult;

import app.data.source.DataSource;

import doccache.DocumentCache;

import docitems.DocumentItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;

/** The driver's documents: the cache by name, and the uploads still running. */
public final class DocumentStore implements DataSource {
    public final DocumentCache cache;
    public final CompositeDisposable uploadDisposables = new CompositeDisposable();

    public DocumentStore(DocumentCache cache) {
        this.cache = cache;
    }

    /** The documents that the server sends (message 2391) replace the cached ones. */
    public boolean take(app.protobuf.schema.DriverDocuments message) {
        cache.documents.clear();
        for (app.protobuf.schema.DriverDocuments.Document document : util.Checks.orEmpty(message.documents)) {
            DocumentItem item = new DocumentItem(new docitems.DocumentInfo(document.name, document.mandatory));
            item.value = document.value;
            cache.documents.put(document.name, item);
        }
        return true;
    }

    /** A new list of the cached documents. */
    public ArrayList<DocumentItem> items() {
        return new ArrayList<>(cache.documents.values());
    }

    @Override
    public Observable observe() {
        return Observable.just(items());
    }

    /** Documents carry no payment result, so none is found for any key. */
    @Override
    public PaymentResult fetch(String key) {
        return null;
    }

    @Override
    public Collection snapshot() {
        return items();
    }
}
