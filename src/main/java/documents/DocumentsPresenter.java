package documents;

import app.account.BaseScreen;
import app.data.source.DataSource;
import app.orders.di.OrdersComponent;

import app.cache.CacheHolder;

import common.BaseModel;

import java.util.Collection;

import store.DocumentStore;

/**
 * A screen over the driver's documents. The subclass builds the model when dependencies are
 * injected and is given the documents on each attach.
 */
public abstract class DocumentsPresenter extends BaseScreen {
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

    @Override
    public void onAttach() {
        super.onAttach();
        onDocumentsLoaded(((DocumentStore) (DataSource) model.repository).items());
    }
}
