package documents;

import app.data.source.DataSource;
import app.orders.di.OrdersComponent;

import app.cache.CacheHolder;

import common.BaseModel;

import docitems.DocumentItem;

import docview.DocumentActionType;

import java.util.Collection;

import profile.PayoutPresenter;

import store.DocumentStore;

import view.ViewAction;

/**
 * A screen over the driver's documents. The subclass builds the model when dependencies are
 * injected and is given the documents on each attach.
 */
public abstract class DocumentsPresenter extends PayoutPresenter {
    public BaseModel model;

    public DocumentsPresenter(CacheHolder serviceContext) {
        super(serviceContext);
    }

    public abstract void createModel();

    public abstract boolean isMandatory(String document);

    public abstract void onDocumentsLoaded(Collection documents);

    @Override
    public void injectDependencies(OrdersComponent screenComponent) {
        createModel();
    }

    /** A document the driver gave a new value is kept as changed, to be sent on save. */
    @Override
    public void onViewAction(ViewAction action) {
        if (action.type == DocumentActionType.VALUE_CHANGED) {
            DocumentItem document = (DocumentItem) action.payload;
            document.modified = true;
            ((DocumentStore) (DataSource) model.repository).cache.documents.put(document.info.name, document);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        onDocumentsLoaded(((DocumentStore) (DataSource) model.repository).items());
    }
}
