/*
 * Runs the working radius screen. The view's increase and decrease buttons start and stop radius
 * changes in the injected RadiusViewModel, whose states are drawn on a map overlay and mirrored to
 * the view. A save sends the chosen radius to the server when it differs from the active one.
 * radiusStore is set only by injectDependencies, so injection must come before onStart and before
 * any event. Subscriptions from createViewModel, onStart and saves all go into the shared
 * subscriptions container.
 */
package app.account;

import com.lanviren.taxi.android.presentation.BaseMapFragment;

import app.events.RadiusEventType;
import app.events.RadiusEvent;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.offers.RadiusViewModel;
import app.offers.RadiusAction;
import app.offers.RadiusMapper;
import app.radius.RadiusUiState;
import app.radius.RadiusViewHolder;
import app.radius.RadiusCallback;
import app.ui.field.SliderField;
import app.geo.RadiusUtils;
import app.api.WalletApi;
import driver.session.DriverSession;
import app.cache.CacheHolder;
import app.map.overlay.BaseMapController;
import app.map.route.RouteOverlayController;
import app.orders.di.OrdersComponent;
import app.orders.di.CoreHandler;
import app.repo.RadiusInteractor;
import app.driver.rx.DeferredAction;
import app.driver.rx.ActionConsumer;
import profile.ActionWrapper;
import app.rx.DisposableUtils;
import codepresenter.PairMapper;
import ui.UiContext;
import ui.UiState;
import ui.UiEvent;

public final class WorkingRadiusPresenter extends BaseScreen {
    public RadiusViewModel radiusStore;
    /**
     * The map overlay that draws the radius; while the screen is started it receives route updates
     * and every radius state.
     */
    public final RouteOverlayController radiusModel;
    /**
     * The one running increase or decrease dispatch. Each press disposes it before starting
     * another, so only one runs at a time.
     */
    public Disposable radiusSubscription;

    public WorkingRadiusPresenter(CacheHolder holder) {
        super(holder);
        this.mapper = new PairMapper(20);
        this.radiusModel = new RouteOverlayController();
    }

    @Override
    public final UiState createViewModel(UiContext viewContext) {
        RadiusUiState viewModel = new RadiusUiState(viewContext);
        RadiusViewHolder viewHolder = (RadiusViewHolder) viewModel.view;
        viewHolder.titleField.setText(viewModel.resources.get().title());
        SliderField increaseButton = viewHolder.increaseButton;
        // Press and release of each button become RadiusCallback kinds 0 to 3 on the view model.
        increaseButton.onPressed = new RadiusCallback(viewModel, 0);
        increaseButton.onReleased = new RadiusCallback(viewModel, 1);
        SliderField decreaseButton = viewHolder.decreaseButton;
        decreaseButton.onPressed = new RadiusCallback(viewModel, 2);
        decreaseButton.onReleased = new RadiusCallback(viewModel, 3);
        // The view's presses reach the screen and what the screen sends reaches the view, until it detaches.
        subscriptions.addAll(viewModel.events.subscribe(this::handleAction),
                viewEvents.subscribe(event -> viewModel.render(event.getKey(), ((UiEvent) event.getValue()).payload)),
                Disposable.fromAction(viewModel::hide));
        return viewModel;
    }

    @Override
    public final void handleAction(UiEvent v) {
        RadiusEventType type = (RadiusEventType) ((RadiusEvent) v).type;
        // Ordinal 0 calls start(), 1 and 3 begin increasing or decreasing, 2 and 4 stop the
        // running dispatch, and 5 saves.
        switch (type.ordinal()) {
            case 0:
                start();
                return;
            case 1:
                DisposableUtils.dispose(radiusSubscription);
                // The INCREASE dispatch stays subscribed until a stop event or another press
                // disposes it.
                radiusSubscription = radiusStore.dispatch(RadiusAction.INCREASE).subscribe();
                return;
            case 2:
                DisposableUtils.dispose(radiusSubscription);
                return;
            case 3:
                DisposableUtils.dispose(radiusSubscription);
                radiusSubscription = radiusStore.dispatch(RadiusAction.DECREASE).subscribe();
                return;
            case 4:
                DisposableUtils.dispose(radiusSubscription);
                return;
            case 5:
                Disposable[] disposableArr = new Disposable[1];
                RadiusViewModel vm = radiusStore;
                BehaviorSubject radiusSubject = vm.radiusSubject;
                // A store with no radius yet counts as 0. The positive check below rejects that
                // unless the active radius is also 0.
                long radiusVal = (radiusSubject.getValue() != null) ? (Long) radiusSubject.getValue() : 0L;

                RadiusInteractor interactor = vm.interactor;
                DriverSession session = (DriverSession) ((CoreHandler) interactor.holder.module).api;

                // The active radius is read from the session's work settings, with the channels
                // result's default working radius passed in as well.
                long activeRadius = RadiusUtils.getWorkingRadius((ChannelsDataHolder) session.workSettings, ((ChannelsResult) session.channelsResult).defaultWorkingRadius.longValue());

                Completable updateRadius;
                // There are three outcomes. The same radius completes at once, a radius of 0 or
                // less fails with an error, and any other radius is set on a copy of the work
                // settings and sent through updateSettings. For example, 5 against an active 3
                // sends an update, while 3 against 3 sends nothing.
                if (radiusVal != activeRadius) {
                    CoreHandler handler = (CoreHandler) interactor.holder.module;

                    if (radiusVal <= 0L) {
                        updateRadius = new CompletableError(new Throwable("Radius should be positive number."));
                    } else {
                        WalletApi walletInterface = handler.api;
                        ChannelsDataHolder payload = ((ChannelsDataHolder) ((DriverSession) walletInterface).workSettings).copy();
                        payload.workingRadius = radiusVal;
                        updateRadius = walletInterface.updateSettings(payload);
                    }
                } else {
                    updateRadius = CompletableEmpty.INSTANCE;
                }

                // Every outcome, including the empty and error ones, is handed to DeferredAction
                // kind 14, and the subscription is kept with the screen's others.
                disposableArr[0] = updateRadius.subscribe(new DeferredAction(this, 14));
                subscriptions.addAll(disposableArr);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        BaseMapController controller = radiusModel;
        // Stopping marks the overlay dirty and disposes its state subscription and its own
        // subscriptions.
        controller.dirty = true;
        DisposableUtils.dispose(controller.stateSubscription);
        controller.subscriptions.dispose();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Observable locationStream = ((DriverSession) getSession()).routeUpdates;
        RouteOverlayController worker = radiusModel;

        // Route updates feed the overlay through ActionConsumer kind 12.
        Disposable sub1 = locationStream.subscribe(new ActionConsumer(worker, 12));
        Disposable sub2 = radiusStore.states().subscribe(new WorkingRadiusConsumer(this, 0));

        RadiusViewModel worker2 = radiusStore;
        Observable radiusStates = worker2.states();
        RadiusMapper add = new RadiusMapper(worker2, 2);

        // Mapped flags pass through distinctUntilChanged, so the increase and decrease enables
        // reach the view only when they change, while every radius state reaches kind 0.
        Disposable sub3 = new ObservableMap<>(radiusStates, add).distinctUntilChanged().subscribe(new WorkingRadiusConsumer(this, 1));

        RadiusViewModel vm = radiusStore;
        Observable radiusStates2 = vm.states();
        RadiusMapper mapper = new RadiusMapper(vm, 4);

        Disposable sub4 = new ObservableMap<>(radiusStates2, mapper).distinctUntilChanged().subscribe(new WorkingRadiusConsumer(this, 2));

        Disposable[] disposables = {sub1, sub2, sub3, sub4};
        this.subscriptions.addAll(disposables);

        ActionWrapper wrapper = new ActionWrapper(this, 3);
        // ActionWrapper kind 3 is posted to the handler once all four subscriptions are
        // registered.
        this.handler.post(wrapper);
    }

    /** The radius and the driver's place are drawn on the map of the page the screen is shown on. */
    @Override
    public final void onAttach() {
        super.onAttach();
        BaseMapFragment map = BaseMapFragment.of(boundView);
        if (map != null) {
            map.show(radiusModel);
        }
    }

    @Override
    public final void onDetach() {
        // The view is unbound before this runs, so the map left is the one the overlays are on.
        if (radiusModel.overlayStore.view != null) {
            radiusModel.overlayStore.detach(radiusModel.overlayStore.view);
        }
        super.onDetach();
    }

    @Override
    public final void injectDependencies(OrdersComponent components) {
        // This is the only place radiusStore is assigned; onStart and handleAction read it without
        // a null check.
        radiusStore = components.radiusViewModel();
    }
}
