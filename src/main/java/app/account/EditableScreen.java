/*
 * Presents the documents for editing and saves them through EditDocumentsModel, which is built
 * from the app module's data source and uploader. View actions are either passed to
 * DocumentsPresenter, followed by a fresh ENABLE_SAVE render, or handled here: closing or asking
 * to confirm logout, opening the menu, and saving. ENABLE_SAVE is recomputed from canSave(true)
 * after each edit the base class handles and after documents load, so the save control follows the
 * current state.
 */
package app.account;

import driver.session.DriverSession;

import app.cache.CacheHolder;

import app.driver.rx.ActionConsumer;
import app.driver.rx.DeferredAction;

import checks.Checks;

import app.data.source.DataSource;

import doccache.DocumentCache;

import docitems.DocumentItem;

import docs.DocumentCommand;

import docview.DocumentActionType;
import docview.DocumentViewAction;

import documents.DocumentsPresenter;

import documentsview.DocumentsView;

import editdocs.EditDocumentsModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

import java.util.Collection;

import modules.AppModule;

import store.DocumentStore;
import store.DocumentUploader;

import app.core.Transition;

import view.ScreenView;
import view.ViewAction;
import view.ViewContext;

public final class EditableScreen extends DocumentsPresenter {

    /**
     * Chooses the default transition and is cleared before a plain close. The constructor does not
     * assign it, so it starts false.
     */
    public boolean rightToLeft;
    /**
     * When true, action type 0 asks to confirm logout instead of closing.
     */
    public final boolean backAsLogout;

    public EditableScreen(
            CacheHolder cs,
            boolean showBackAsCross,
            boolean backAsLogout,
            boolean rightToLeft) {
        super(cs);
        this.backAsLogout = backAsLogout;
        // The three constructor flags go straight to the view as render commands; the rightToLeft
        // argument is only rendered, not stored.
        render(DocumentCommand.SHOW_BACK_AS_CROSS, backAsLogout);
        render(DocumentCommand.SET_EDIT_MODE, showBackAsCross);
        render(DocumentCommand.SET_SAVE_MODE, rightToLeft);
    }

    @Override
    public final ScreenView createView(ViewContext listener) {
        return new DocumentsView(listener, 0);
    }

    @Override
    public final Transition getTransition() {
        // A set transition wins; otherwise rightToLeft picks the direction, giving LEFT_TO_RIGHT
        // when false.
        Transition m = transition;
        if (m != null) {
            return m;
        }
        return rightToLeft ? Transition.RIGHT_TO_LEFT : Transition.LEFT_TO_RIGHT;
    }

    @Override
    public final void onViewAction(ViewAction action) {
        switch (((DocumentActionType) ((DocumentViewAction) action).type).ordinal()) {
            case 0:
                if (backAsLogout) {
                    trigger(DocumentCommand.CONFIRM_LOGOUT);
                    break;
                }
                // Reset before close, so a later getTransition gives LEFT_TO_RIGHT unless a
                // transition is set.
                rightToLeft = false;
                close();
                break;
            case 10:
                navigator.openMenu();
                break;
            case 11:
                // As on the approval screen, nothing is saved unless canSave passes.
                if (!((EditDocumentsModel) model).canSave(true)) {
                    break;
                }
                Completable completable = ((EditDocumentsModel) model).save();
                // ActionConsumer 8 runs when the save is subscribed, before its work starts.
                Completable subscribed = completable.doOnSubscribe(new ActionConsumer(this, 8));
                // The finally action runs on completion, error or disposal. A save error is
                // consumed here.
                subscriptions.addAll(new CompletableDoFinally(subscribed, new DeferredAction(this, 11)).subscribe(
                        () -> { }, error -> { }));
                break;
            default:
                super.onViewAction(action);
                // An edit may change whether the documents can be saved.
                render(DocumentCommand.ENABLE_SAVE, ((EditDocumentsModel) model).canSave(true));
                break;
        }
    }

    @Override
    public final boolean isMandatory(String document) {
        // An unknown document name makes get return null, and the chain throws
        // NullPointerException.
        return ((DocumentItem) ((DocumentCache) ((DocumentStore) (DataSource) ((EditDocumentsModel) model).repository).cache)
                .documents.get(document)).info.mandatory;
    }

    @Override
    public final void createModel() {
        AppModule module = (AppModule) ((DriverSession) getSession()).component.appModule;
        DataSource dataSource = (DataSource) module.dataSourceProvider.get();
        // Either provider giving null fails here, before the model is built.
        Checks.notNull(dataSource);
        DocumentUploader uploader = (DocumentUploader) module.uploaderProvider.get();
        Checks.notNull(uploader);
        model = new EditDocumentsModel(dataSource, uploader);
    }

    @Override
    public final void onDocumentsLoaded(Collection documents) {
        render(DocumentCommand.SHOW_DOCUMENTS, documents);
        render(DocumentCommand.ENABLE_SAVE, ((EditDocumentsModel) model).canSave(true));
    }
}
