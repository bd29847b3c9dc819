/*
 * Presents the documents under approval and lets the user switch between viewing and editing them
 * before saving through ApprovalDocumentsModel. View actions arrive in onViewAction, which hands
 * them to DocumentsPresenter, toggles editMode, or starts a save. Every change of editMode goes
 * through setEditMode, which pushes the flag to the view and refreshes the user-action state
 * through updateUserAction. Events for the payout review UI are rendered as ProfileEvent objects
 * under DocumentCommand.CUSTOM. onAttach replays the stored editMode, so a newly attached view
 * matches the presenter's state.
 */
package app.account;

import actionmodule.ActionsModule;

import driver.session.DriverSession;
import app.orders.di.OrdersComponent;
import app.protobuf.schema.ApprovalStatus;

import approval.ApprovalService;

import approvaldocs.ApprovalDocumentsModel;

import app.cache.CacheHolder;

import app.driver.rx.ActionConsumer;
import app.driver.rx.DeferredAction;

import checks.Checks;

import common.BaseModel;

import app.data.source.DataSource;

import doccache.DocumentCache;

import docitems.DocumentItem;

import docs.DocumentCommand;

import docview.DocumentActionType;
import docview.DocumentViewAction;

import documents.DocumentsPresenter;

import documentsview.DocumentsView;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

import java.util.ArrayList;
import java.util.Collection;

import modules.AppModule;

import app.ui.events.PayoutReviewAction;
import app.ui.events.ProfileEvent;

import store.DocumentStore;

import ui.ActionTask;

import view.ScreenView;
import view.ViewAction;
import view.ViewContext;

import viewactions.ApprovalActionType;
import viewactions.ApprovalViewAction;

public final class ApprovalScreen extends DocumentsPresenter {

    /**
     * Compared with APPROVED when approval action 0 arrives outside edit mode; nothing in this
     * class assigns it.
     */
    public ApprovalStatus approval;
    /**
     * Kept on the presenter so it outlives a view; onAttach feeds it back through setEditMode.
     */
    public boolean editMode;

    public ApprovalScreen(CacheHolder serviceContext) {
        super(serviceContext);
    }

    @Override
    public final ScreenView createView(ViewContext listener) {
        return new DocumentsView(listener, 1);
    }

    @Override
    public final void onViewAction(ViewAction action) {
        // An action that is not a DocumentViewAction fails this cast with ClassCastException.
        ViewAction documentAction = (DocumentViewAction) action;
        switch (((DocumentActionType) documentAction.type).ordinal()) {
            // Type 0 leaves edit mode first and closes the screen only when not editing, so
            // closing from edit mode takes two of these actions.
            case 0:
                if (editMode) {
                    setEditMode(false);
                    return;
                }
                close();
                return;
            case 8:
                // The base class applies the edit, which may change canSave, so the user-action
                // state is recomputed afterwards.
                super.onViewAction(documentAction);
                updateUserAction();
                return;
            case 12:
                ViewAction approveAction = (ApprovalViewAction) documentAction.payload;
                int approveType = ((ApprovalActionType) approveAction.type).ordinal();
                // Approval action 0 has three outcomes: save while editing, notify when already
                // APPROVED, otherwise enter edit mode. Type 1 with payload true enters edit mode;
                // false or any other type does nothing, and a null payload fails on unboxing.
                if (approveType != 0) {
                    if (approveType == 1 && (Boolean) approveAction.payload) {
                        setEditMode(true);
                    }
                } else if (editMode) {
                    if (((ApprovalDocumentsModel) model).canSave(true)) {
                        // Progress shows only once canSave passes. DeferredAction 12 runs when the
                        // save completes, fails or is disposed, and the empty error consumer keeps
                        // a failed save from reaching RxJava's global error handler.
                        sendEvent(PayoutReviewAction.SHOW_PROGRESS, Boolean.TRUE);
                        Completable completable = ((ApprovalDocumentsModel) model).save();
                        subscriptions.addAll(new CompletableDoFinally(completable, new DeferredAction(this,
                            12)).subscribe(() -> { }, error -> { }));
                    }
                } else if (approval == ApprovalStatus.APPROVED) {
                    sendEvent(PayoutReviewAction.NOTIFY_APPROVAL_REQUIRED, null);
                } else {
                    setEditMode(true);
                }
                return;
            default:
                super.onViewAction(documentAction);
                return;
        }
    }

    @Override
    public final boolean isMandatory(String document) {
        // A document name missing from the cache map makes get return null, and the chain throws
        // NullPointerException.
        return ((DocumentItem) ((DocumentCache) ((DocumentStore) (DataSource) ((ApprovalDocumentsModel) model).repository).cache)
                .documents.get(document)).info.mandatory;
    }

    @Override
    public final void createModel() {
        // Checks.notNull fails fast if a provider gives null, before the model is built.
        OrdersComponent graph = ((DriverSession) getSession()).component;

        Checks.notNull(((ActionsModule) graph.actionsModule).ordersRepository());
        DataSource dataSource = (DataSource) ((AppModule) graph.appModule).dataSourceProvider.get();
        Checks.notNull(dataSource);
        model = new ApprovalDocumentsModel(dataSource, (ApprovalService) graph.approvalServiceProvider.get());
    }

    public final void sendEvent(PayoutReviewAction command, Object data) {
        // Every payout review event is wrapped with its data into one ProfileEvent under the
        // CUSTOM command.
        render(DocumentCommand.CUSTOM, new ProfileEvent(command, data));
    }

    public final void setEditMode(boolean enabled) {
        editMode = enabled;
        // Leaving edit mode discards unsaved edits: each item's value, modified and uploaded flags
        // are cleared, and an ActionTask with code 2 runs against the cache for that item.
        // Entering edit mode touches no item.
        if (!enabled) {
            BaseModel documentsModel = (ApprovalDocumentsModel) model;
            for (DocumentItem doc : (ArrayList<DocumentItem>) ((DocumentStore) (DataSource) documentsModel.repository).items()) {
                doc.value = null;
                doc.modified = false;
                doc.uploaded = false;

                DocumentStore repo = (DocumentStore) (DataSource) documentsModel.repository;
                DocumentCache fetch = (DocumentCache) repo.cache;

                // Subscribed at once; the disposable goes to the store's uploadDisposables rather
                // than this presenter's subscriptions.
                Disposable disposable = Completable.fromAction(new ActionTask(2, fetch, doc)).subscribe();
                repo.uploadDisposables.add(disposable);
            }
        }
        // The same flag drives the edit-mode render, the payout event and the back-as-cross
        // render. updateUserAction runs last so it reads the new editMode.
        render(DocumentCommand.SET_EDIT_MODE, enabled);
        sendEvent(PayoutReviewAction.SET_EDIT_MODE, enabled);

        render(DocumentCommand.SHOW_BACK_AS_CROSS, enabled);
        updateUserAction();
    }

    public final void updateUserAction() {
        // True outside edit mode; in edit mode true only when canSave(true) passes. For example,
        // editMode false gives true whatever the documents, while editMode true with a set that
        // can't be saved gives false.
        sendEvent(PayoutReviewAction.SHOW_USER_ACTION, !editMode || ((ApprovalDocumentsModel) model).canSave(true));
    }

    @Override
    public final void onDocumentsLoaded(Collection documents) {
        render(DocumentCommand.SHOW_DOCUMENTS, documents);
        updateUserAction();
    }

    @Override
    public final void onAttach() {
        // super runs first, then setEditMode replays the stored flag, so reattaching while not
        // editing clears every item's value again.
        super.onAttach();
        setEditMode(editMode);

        DriverSession session = (DriverSession) getSession();
        // The consumer with code 9 is added to subscriptions alongside whatever the base class
        // subscribed.
        subscriptions.addAll(session.profileUpdates.subscribe(new ActionConsumer(this, 9)));
    }
}
