package app.account;

import app.cache.CacheHolder;

import app.driver.rx.ActionConsumer;

import common.Strings;

import dialogs.DialogCallback;

import device.LocationEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import locationfeature.LocationFeature;

import locationsettings.LocationSettingsPresenter;

import locationstate.LocationFeatureBase;
import app.location.LocationNotifier;
import locationstate.LocationSolution;
import app.location.LocationStateListener;

import app.screens2.DriverOrdersRepository;
import orders.OrdersCallback;
import orders.SolutionsCall;

import presenter.Presenter;

import api.payment.Location;
import bubble.BubbleController;
import session.Failure;
import session.FailureContext;

import app.core.ButtonStyle;
import app.core.DialogButton;
import app.core.DialogResult;
import ui.DialogType;

public abstract class LocationScreen extends BaseScreen implements LocationStateListener {

    /**
     * Initialized after BaseScreen's constructor has run, so injectDependencies cannot use
     * locationFeature.
     */
    public final LocationFeature locationFeature = new LocationFeature(this, navigator, false);
    public LocationNotifier locationDialog;
    public Runnable locationCallback;
    public DriverOrdersRepository locationUseCase;

    /* What the order and offer screens built on this one read. */
    /** The location, settings, icons and main scheduler of the app, as the order screens use them. */
    public final services.Services services;
    /** The driver's last known location; null until one is known. */
    public Location currentLocation;
    public DriverOrdersRepository ordersRepository;
    /** Publishes the offers whose bubble is shown over other apps; one for the app. */
    public Object bubbleController = BUBBLE;
    /** While set, offers show no bubble. */
    public boolean bubbleSuppressed;
    /** Whether the offer's countdown runs. */
    public boolean timerRunning;
    /** Whether the driver follows the route in a navigation app. */
    public boolean navigating;

    public static final BubbleController BUBBLE = new BubbleController();

    public LocationScreen(CacheHolder serviceContext) {
        super(serviceContext);
        AppServices app = appComponent;
        // The icons of the app's set, by name.
        services = app == null ? null : new services.Services(app.routeService(), app.appSettings(),
                (icons.IconProvider) drawable.Icon::new, app.scheduler);
    }

    /** The location issues are gone or shown elsewhere: the location settings screen and dialog close. */
    @Override
    public void clearState() {
        closeLocationScreen();
        dismissDialog("turnOnLocationFeaturesDialog");
    }

    /** Closes the screen's dialogs and forgets them. */
    public void resetDialogState() {
        dismissAllDialogs();
    }

    /** A request of the screen failed; the failure is logged. */
    public void onError(String message, Failure failure, FailureContext context) {
        logger.warn(message);
    }

    /** Called once an offer is on screen. */
    public void onOfferShown() {
        bubbleSuppressed = false;
    }

    public void setTimerRunning(boolean running) {
        timerRunning = running;
    }

    /** Sets navigating; reason names what changed it, for the log. */
    public void setNavigating(boolean navigating, String reason) {
        this.navigating = navigating;
        logger.debug("navigating %s: %s", navigating, reason);
    }

    /** Asks the view to draw the screen again, animated or not; reason names what changed, for the log. */
    public void updateView(boolean animated, String reason) {
        logger.debug("updateView: %s", reason);
        post("updateView", animated);
    }

    /** Loads the screen's state again. */
    public void reloadState() {
        refresh();
    }

    @Override
    public final boolean isEnabled() {
        // True only while the child is an open LocationSettingsPresenter.
        return getLocationScreen() != null;
    }

    @Override
    public void onDialogClosed(String action, DialogButton button, DialogResult cause) {
        super.onDialogClosed(action, button, cause);

        // These names must match the ones passed to dialogs.register and showDialog below. The
        // callback is not cleared after it runs.
        if (action.equals("turnOnLocationFeaturesDialog") && locationDialog != null) {
            locationDialog.onEvent(button, cause);
        }
        else if (action.equals("locationPermissionInfoDialog") && locationCallback != null) {
            locationCallback.run();
        }
    }

    @Override
    public void onDetach() {
        // Drops the location-status subscriber added in onAttach; without this each reattach would
        // add another.
        locationFeature.disposables.clear();
        super.onDetach();
    }

    @Override
    public void onAttach() {
        super.onAttach();

        LocationFeature feature = locationFeature;
        feature.disposables.add(feature.session.locationStatus.changes().subscribe(new ActionConsumer(feature, 13)));
    }

    @Override
    public void onSystemEvent(LocationEvent event) {
        LocationFeatureBase feature = locationFeature;
        if (event == LocationEvent.LOCATION_PROVIDERS ||
                event == LocationEvent.NETWORK_CONNECTION_CHANGED) {
            feature.refresh(false);
        }
    }

    @Override
    public final void postTask(Runnable callback) {
        // Kept for onDialogClosed, which runs it when "locationPermissionInfoDialog" closes.
        locationCallback = callback;
        DialogButton action = new DialogButton(localization.strings().locationInfoButton(), ButtonStyle.PRIMARY);
        ArrayList<DialogButton> buttons = new ArrayList<>(1);
        buttons.add(action);
        // The message is the info text, a blank line, then the details, with one primary button.
        showDialog("locationPermissionInfoDialog", DialogType.ALERT, localization.strings().locationInfoTitle(),
           Strings.concat(localization.strings().locationInfoMessage(), "\n\n", localization.strings().locationInfoDetails()),
           buttons, null);
    }

    @Override
    public final void closeLocationScreen() {
        Presenter screen = getLocationScreen();
        if (screen != null) {
            screen.close();
        }
    }

    public final Presenter getLocationScreen() {
        Presenter screen = getChild();
        if (screen == null || screen.closed) {
            return null;
        }

        // Exact class match, so a subclass of LocationSettingsPresenter yields null.
        if (getChild().getClass().equals(LocationSettingsPresenter.class)) {
            return screen;
        }
        return null;
    }

    @Override
    public final boolean updateState(Set locationSolutions, boolean hasLocation) {
        // Without permission nothing runs and false is returned. locationUseCase must be set
        // beforehand or this throws.
        if (locationPermissions.isGranted(this)) {
            DriverOrdersRepository useCase = locationUseCase;
            subscriptions.addAll(useCase.run(this,
                     new SolutionsCall(useCase, locationSolutions, hasLocation),
                     new OrdersCallback(useCase, 14)).subscribe());
            return true;
        }
        return false;
    }

    public final void showLocationDialog() {
        // Replaces any earlier notifier; onDialogClosed forwards only to the latest one.
        locationDialog = new LocationNotifier(navigator,
                Collections.singleton(LocationSolution.LOCATION_PERMISSION),
                new DialogCallback(this, 2),
                localization.strings());
        dialogs.register("turnOnLocationFeaturesDialog", locationDialog);
    }
}
