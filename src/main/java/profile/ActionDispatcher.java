/*
 * Implements one RxJava Consumer whose kind, fixed at construction, picks which of thirteen
 * callbacks accept runs: kinds 0 to 11 each have a case, and every other value falls to the
 * default branch. The captured objects first and second are cast to the types that branch expects.
 * The accepted object is the emitted value, such as a request, an error, a status or a disposable,
 * and several branches ignore it. A kind paired with captured objects of the wrong types fails
 * with ClassCastException only when accept runs, not at construction.
 */
package profile;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import app.account.BaseScreen;
import app.protobuf.schema.ChannelsResult;
import api.FlowOptions;
import api.FlowRequest;
import attachments.Document;
import billing.CardStatus;
import billing.OperationStatus;
import cardlist.CardsPresenter;
import cardmanager.CardsManager;
import cardmodel.Card;
import cardstate.CardsStateKey;
import cardstore.CardsStore;
import cardstore.CardsStoreAction;
import app.messages.ConversationItem;
import core.MultiStepAction;
import device.DeviceInfoProvider;
import documents.DocumentUploader;
import map.MarkerController;
import app.map.overlay.MarkerState;
import model.SelectableItem;
import security.CaptchaService;
import selection.ItemSelector;
import app.orders.CachedItem;
import app.orders.ItemSnapshot;
import app.orders.SortedItemList;
import sorting.SortedListPresenter;
import storage.DocumentAction;
import storage.DocumentRepository;
import subscriptions.SubscriptionRegistry;
import tasks.UploadTask;
import uploads.UploadTracker;
import util.Pair;

public final class ActionDispatcher implements Consumer {
    /**
     * Captured context whose type depends on kind, as each branch of accept casts it.
     */
    public final Object first;
    public final Object second;
    /**
     * Never changed after construction, so an instance always runs the same branch.
     */
    public final int kind;

    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                DriverProfileView view = (DriverProfileView) first;
                FlowOptions options = (FlowOptions) second;
                FlowRequest request = (FlowRequest) object;
                ((DriverProfilePresenter) view.presenter).flowStarter.accept(request, options);
                return;
            }
            case 1: {
                DocumentUploader uploader = (DocumentUploader) first;
                Document document = (Document) second;
                Throwable throwable = (Throwable) object;
                DocumentRepository repository = (DocumentRepository) uploader.repository;
                // After a save error, two repository actions are chained: andThen runs the second
                // only after the first completes. The chain is subscribed without handlers, and
                // the error is logged once subscribe returns.
                Completable completable = Completable.fromAction(new MultiStepAction(2, repository, document));
                DocumentAction documentAction = new DocumentAction(repository, document, false, 0);
                completable.andThen(new CompletableFromAction(documentAction)).subscribe();
                uploader.logger.error("Error on saving document.", throwable);
                return;
            }
            case 2: {
                CaptchaService captchaService = (CaptchaService) first;
                String action = (String) second;
                // Only logs the captcha action; the accepted value is not used.
                String message = "Requested captcha token with action: " + action;
                captchaService.logger.info(message);
                return;
            }
            case 3: {
                ItemSelector selector = (ItemSelector) first;
                SelectableItem item = (SelectableItem) second;
                selector.select(item);
                return;
            }
            case 4: {
                CardsPresenter presenter = (CardsPresenter) first;
                String cardId = (String) second;
                presenter.setState(CardsStateKey.SHOW_CARD_PROCESSING_PROGRESS, Boolean.TRUE);
                Iterable iterable = ((CardsStore) ((CardsManager) presenter.dependencies.cardsSource).store).cardsByGroup.values();
                ArrayList list = new ArrayList<>();
                // Keep every group whose first card is not the one being processed.
                for (Object group : iterable) {
                    // Each group must hold at least one card, since next() on an empty collection
                    // throws NoSuchElementException; Objects.equals lets a null id match a null
                    // cardId.
                    if (!Objects.equals(((Card) ((Collection) group).iterator().next()).getId(), cardId)) {
                        list.add(group);
                    }
                }
                presenter.showCards(list);
                return;
            }
            case 5: {
                CardsManager manager = (CardsManager) first;
                Card card = (Card) second;
                OperationStatus status = (OperationStatus) object;
                // Only an OK status writes to the store; any other status leaves it untouched. A
                // card whose status is ACCEPTED or ACCEPTED_PENDING is saved with store action
                // variant 1, and any other card with variant 0; each is subscribed without
                // handlers.
                if (status == OperationStatus.OK) {
                    CardStatus cardStatus = card.details.status;
                    int accepted = cardStatus != CardStatus.ACCEPTED && cardStatus != CardStatus.ACCEPTED_PENDING ? 0 : 1;
                    CardsStore store = (CardsStore) manager.store;
                    if (accepted != 0) {
                        Completable.fromAction(new CardsStoreAction(store, card, 1)).subscribe();
                    } else {
                        Completable.fromAction(new CardsStoreAction(store, card, 0)).subscribe();
                    }
                }
                return;
            }
            case 6: {
                DeviceInfoProvider provider = (DeviceInfoProvider) first;
                java.util.function.Consumer consumer = (java.util.function.Consumer) second;
                Throwable throwable = (Throwable) object;
                provider.logger.warn("Error on getDeviceInfo.", throwable);
                // Passes null to the consumer after logging, so the caller still gets an answer
                // when device info fails.
                consumer.accept(null);
                return;
            }
            case 7: {
                SortedItemList itemList = (SortedItemList) first;
                CachedItem item = (CachedItem) second;
                ArrayList items = itemList.entries;
                // With a single entry there is no order to restore, so only the snapshot is
                // refreshed.
                if (items.size() == 1) {
                    item.refreshSnapshot();
                } else {
                    ConversationItem current = item.source;
                    ItemSnapshot snapshot = item.snapshot;
                    // The item moves only when its live source and its last snapshot compare
                    // unequal; otherwise it keeps its place and no change is published.
                    if (itemList.comparator.compare(current, snapshot) != 0) {
                        // The old position is looked up through the stale snapshot, so the
                        // snapshot must be refreshed only after this lookup and the removal.
                        int indexOf = itemList.indexOf(item.snapshot);
                        if (indexOf >= 0) {
                            items.remove(indexOf);
                        }
                        item.refreshSnapshot();
                        int newIndex = itemList.indexOf(item);
                        if (newIndex < 0) {
                            // Turn the insertion point returned for a missing item into an index.
                            newIndex++;
                            newIndex = -newIndex;
                        }
                        // Example: a lookup result of -3 becomes -2 and then 2, so the item is
                        // inserted at index 2. The published pair is (old index, new index), and
                        // the old index stays negative when the snapshot was not found.
                        itemList.entries.add(newIndex, item);
                        Pair move = new Pair(indexOf, newIndex);
                        itemList.changes.onNext(move);
                    }
                }
                return;
            }
            case 8: {
                SortedListPresenter presenter = (SortedListPresenter) first;
                AtomicReference reference = (AtomicReference) second;
                Disposable disposable = (Disposable) object;
                // Keeps the subscription both in the reference, for the caller, and in the
                // presenter's disposables.
                reference.set(disposable);
                presenter.disposables.add(disposable);
                return;
            }
            case 9: {
                MarkerController markerController = (MarkerController) first;
                MarkerState markerState = (MarkerState) second;
                markerController.updateMarker(markerState);
                return;
            }
            case 10: {
                SubscriptionRegistry registry = (SubscriptionRegistry) first;
                Consumer consumer = (Consumer) second;
                Disposable disposable = (Disposable) object;
                // Records the subscription under the consumer it was made for.
                registry.subscriptions.put(consumer, disposable);
                return;
            }
            case 11: {
                BaseScreen screen = (BaseScreen) first;
                DriverSession session = (DriverSession) second;
                // Takes the session's current profile again. The accepted value is ignored.
                screen.companyInfo = (ChannelsResult) session.channelsResult;
                return;
            }
            default: {
                UploadTracker tracker = (UploadTracker) first;
                UploadTask task = (UploadTask) second;
                // Reached by kind 12 and by any other kind without a case; drops the finished
                // task's request id from the pending ids.
                tracker.pendingIds.remove(task.getRequest().id);
                return;
            }
        }
    }
}
