package com.lanviren.taxi.newdriver.view;

import actions.JobsCount;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.payment.Money;

import app.AppRoot;
import app.account.BaseScreen;
import app.account.OrderDetailsPresenter;
import app.driver.ui.MainViewFactory;
import app.driver.ui.OnlineSwitchHolder;
import app.format.CurrencyFormatter;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsResult;
import app.rx.actions.DriverMainPresenter;
import app.rx.actions.DriverMainViewHandle;
import app.screenevents.ContactEvent;
import app.screenevents.ContactEventType;
import app.screens.ScreenPresenter;
import app.ui.events.DriverAction;

import binder.ActionBinder;
import binder.ProgressBinder;
import binder.TextViewBinder;

import com.lanviren.taxi.R;

import io.reactivex.rxjava3.disposables.Disposable;

import events.DriverEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ordertracking.DriverStats;

import presenter.BasePresenter;
import presenter.Presenter;

import startup.StartupCheckConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.ScreenView;

/**
 * The driver main screen, the launcher. It hosts DriverMainPresenter over the app's driver
 * session; the presenter's parts of the screen come from MainViewFactory, one per factory id.
 */
public final class DriverMainActivity extends AppCompatActivity implements ScreenView, DriverMainViewHandle,
        core.BaseView, ui.UiContext {
    public final Lazy<View> newPreordersView = LazyKt.lazy(() -> findViewById(R.id.new_preorders));
    public final Lazy<View> onlineSwitch = LazyKt.lazy(() -> findViewById(R.id.online_switch));
    public final Lazy<View> headerBackground = LazyKt.lazy(() -> findViewById(R.id.header_background));
    public final Lazy<TextView> primaryText = LazyKt.lazy(() -> findViewById(R.id.header_primary_text));
    public final Lazy<TextView> secondaryText = LazyKt.lazy(() -> findViewById(R.id.header_secondary_text));
    public final Lazy<CompoundButton> driversControl = LazyKt.lazy(() -> findViewById(R.id.drivers_control));
    /** The dialogs shown, by the name or action that asked for them. */
    private final Map<Object, Dialog> dialogs = new HashMap<>();
    /** What MainViewFactory makes for each id from 0 to 28, made on first use. */
    public final Lazy[] parts = new Lazy[29];
    public DriverMainPresenter presenter;
    private Disposable rendering;
    private Disposable inPlace;
    public sidemenu.SideMenuView sideMenu;
    private Disposable profileInPlace;
    /** What closes each page shown in place, the top one first; back closes the top one. */
    private final java.util.ArrayDeque<Runnable> pagesInPlace = new java.util.ArrayDeque<>();
    private final androidx.activity.OnBackPressedCallback backClosesPage = new androidx.activity.OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            pagesInPlace.peek().run();
        }
    };

    public DriverMainActivity() {
        for (int id = 0; id < parts.length; id++) {
            parts[id] = LazyKt.lazy(new MainViewFactory(this, id));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_map, new com.lanviren.taxi.android.presentation.BaseMapFragment()).commitNow();
        }
        AppRoot app = (AppRoot) getApplication();
        presenter = new DriverMainPresenter(app.channels.cache);
        // What the presenter set while it was built (its balance, the add-credit ask), then what it sets.
        rendering = presenter.viewEvents.startWithIterable(new ArrayList<>(presenter.shown.entrySet())).subscribe(event -> {
            if (event.getKey() instanceof DriverAction) {
                render((DriverAction) event.getKey(), event.getValue());
            } else if ("dismissDialog".equals(event.getKey())) {
                dismiss(event.getValue());
            } else if (event.getKey() instanceof String && event.getValue() instanceof List) {
                showNamedDialog((String) event.getKey(), (List<?>) event.getValue());
            }
        });
        presenter.inject(app.mainComponent);
        // The pages that the presenter's navigator opens start from this activity.
        ((app.routing.ActivityRouter) app.sessionContext.navigator).activity = this;
        // What the screen takes from its host: the context its startup check asks, and the language.
        presenter.appContext.component.startupCheckConfigProvider = () -> new StartupCheckConfig(this);
        presenter.appContext.component.languageProvider =
                () -> getResources().getConfiguration().getLocales().get(0).getLanguage();
        // The SOS numbers go to the phone's dialer; going online first checks the device's location.
        presenter.appContext.phoneDialer = number -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        presenter.locationRequirement = new locationfeature.LocationFeature(
                new app.location.MainLocationGuard(presenter), app.channels.cache.host, true);
        // The location permission is asked of the driver by the system's prompt.
        app.channels.cache.host.permissionPrompt = (app.prompts.PermissionPrompt) () -> requestPermissions(
                new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        // The driver's turns of the online switch reach the presenter as its SWITCH_ONLINE event.
        ((OnlineSwitchHolder) parts[21].getValue()).bindListener(online ->
                presenter.handleAction(new events.DriverEvent(events.DriverEventType.SWITCH_ONLINE, online)));
        bindControls();
        // The menu control opens the side menu through the app's screen host.
        sideMenu = new sidemenu.SideMenuView(this);
        ((app.host.AppScreenHost) app.sessionContext.cacheHolder.host).menu = sideMenu::open;
        findViewById(R.id.main_menu).setOnClickListener(view -> app.sessionContext.cacheHolder.host.openMenu());
        // The pages that the navigator shows in place attach to this screen until they close; taken
        // before the view attaches, whose start-up check may show one at once.
        inPlace = app.sessionContext.cacheHolder.orders.shownScreens.ofType(Presenter.class).subscribe(this::attachInPlace);
        profileInPlace = app.sessionContext.cacheHolder.orders.shownScreens.ofType(profile.BasePresenter.class)
                .subscribe(this::attachInPlace);
        getOnBackPressedDispatcher().addCallback(this, backClosesPage);
        presenter.onViewAttached(this);
        // The screen counts as attached (isActive) while its view is, as BaseScreen's own hosts do.
        presenter.onAttach();
    }

    /**
     * Hosts a profile or top-up screen shown in place on this screen, which renders what of it
     * this screen shows; once it closes its rendering stops and its close goes on.
     */
    private void attachInPlace(profile.BasePresenter page) {
        Runnable end = page.onClose;
        Disposable[] rendering = new Disposable[1];
        Runnable closing = onTop(page::close);
        page.onClose = () -> {
            offTop(closing);
            if (rendering[0] != null) {
                rendering[0].dispose();
            }
            if (end != null) {
                end.run();
            }
        };
        rendering[0] = page.host(this, entry -> {
            if (entry.getKey() instanceof DriverAction) {
                render((DriverAction) entry.getKey(), entry.getValue());
            }
        });
    }

    private void send(DriverEventType type, Object payload) {
        presenter.handleAction(new events.DriverEvent(type, payload));
    }

    /** Each control of the screen sends the event that the presenter handles for it. */
    private void bindControls() {
        ((View) parts[22].getValue()).setOnClickListener(v -> send(DriverEventType.SWITCH_HEATMAP, ((CompoundButton) v).isChecked()));
        driversControl.getValue().setOnClickListener(v -> send(DriverEventType.SWITCH_DRIVERS_CONTROL, driversControl.getValue().isChecked()));
        ((TextViewBinder) parts[3].getValue()).setOnClickListener(() -> send(DriverEventType.SELECT_CHANNELS, null));
        ((TextViewBinder) parts[8].getValue()).setOnClickListener(() -> send(DriverEventType.SCHEDULED_JOBS, null));
        secondaryText.getValue().setOnClickListener(v -> send(DriverEventType.OPEN_PAGE_14_IF_ALLOWED, null));
        ((ActionBinder) parts[0].getValue()).setOnClickListener(() -> send(DriverEventType.OPEN_PAGE_12, null));
        ((ActionBinder) parts[1].getValue()).setOnClickListener(() -> send(DriverEventType.SWITCH_TRAFFIC, null));
        ((ActionBinder) parts[2].getValue()).setOnClickListener(() -> send(DriverEventType.SOS, null));
        ((ActionBinder) parts[10].getValue()).setOnClickListener(() -> send(DriverEventType.SET_ON_THE_WAY, null));
    }

    /** Attaches a page shown in place; once it closes it is detached and its close goes on. */
    private void attachInPlace(Presenter page) {
        Runnable end = page.onClose;
        Runnable closing = onTop(page::close);
        page.onClose = () -> {
            offTop(closing);
            if (page instanceof BaseScreen) {
                ((BaseScreen) page).onViewDetached(this);
                ((BaseScreen) page).onDestroy();
            } else {
                ((BasePresenter) page).detach();
            }
            if (end != null) {
                end.run();
            }
        };
        if (page instanceof BaseScreen) {
            ((BaseScreen) page).buildState(this);
            ((BaseScreen) page).onViewAttached(this);
            ((BaseScreen) page).onStart();
            Runnable hide = showViews(page);
            if (hide != null) {
                Runnable closed = page.onClose;
                page.onClose = () -> {
                    hide.run();
                    closed.run();
                };
            }
        } else {
            ((BasePresenter) page).attach(this);
            ((BasePresenter) page).onStart();
        }
    }

    /** A page shown in place goes on top: back closes it (close) first. */
    private Runnable onTop(Runnable close) {
        pagesInPlace.push(close);
        backClosesPage.setEnabled(true);
        return close;
    }

    private void offTop(Runnable close) {
        pagesInPlace.remove(close);
        backClosesPage.setEnabled(!pagesInPlace.isEmpty());
    }

    /** Shows the views that a page has of its own on this screen; gives what hides them, or null. */
    private Runnable showViews(Presenter page) {
        if (page instanceof ScreenPresenter && ((ScreenPresenter) page).getScreenIndex() == 1) {
            ConfirmationPageView view = new ConfirmationPageView(this, (ScreenPresenter) page);
            view.show();
            return view::hide;
        }
        if (page instanceof ScreenPresenter && ((ScreenPresenter) page).getScreenIndex() == 0) {
            View close = findViewById(R.id.store_page_close);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(v -> ((ScreenPresenter) page).handleAction(new actions.ActionEvent(actions.ActionType.EXIT, null)));
            return () -> close.setVisibility(View.GONE);
        }
        if (page instanceof OrderDetailsPresenter && ((OrderDetailsPresenter) page).mode == 0) {
            // The current order's page, closed by its back control; its contact control asks for
            // the contact manager, and stays disabled while the page shows its progress.
            View views = findViewById(R.id.current_order_page);
            views.setVisibility(View.VISIBLE);
            findViewById(R.id.current_order_close).setOnClickListener(v ->
                    ((OrderDetailsPresenter) page).handleAction(new ContactEvent(ContactEventType.BACK, null)));
            View contact = findViewById(R.id.current_order_contact);
            contact.setEnabled(true);
            contact.setOnClickListener(v ->
                    ((OrderDetailsPresenter) page).handleAction(new ContactEvent(ContactEventType.CONTACT, null)));
            Disposable progress = ((OrderDetailsPresenter) page).viewEvents
                    .filter(event -> event.getKey() == app.ui.events.OnboardingAction.SHOW_PROGRESS)
                    .subscribe(event -> runOnUiThread(() -> contact.setEnabled(!(Boolean) ((ui.UiEvent) event.getValue()).payload)));
            return () -> {
                progress.dispose();
                views.setVisibility(View.GONE);
            };
        }
        if (page instanceof app.account.WorkingRadiusPresenter) {
            // The working radius page, closed by its close control as the order page is.
            findViewById(R.id.radius_close).setOnClickListener(v -> ((app.account.WorkingRadiusPresenter) page).navigateBack());
        }
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    /** The driver's answer to the location permission prompt: the location check runs again. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        presenter.locationRequirement.refresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onViewDetached(this);
        presenter.onDetach();
        rendering.dispose();
        inPlace.dispose();
        sideMenu.stop();
        profileInPlace.dispose();
        for (Dialog dialog : dialogs.values()) {
            dialog.dismiss();
        }
        dialogs.clear();
        // The app's hooks let go of this activity unless a newer one has already taken them.
        AppRoot app = (AppRoot) getApplication();
        app.routing.ActivityRouter router = (app.routing.ActivityRouter) app.sessionContext.navigator;
        if (router.activity == this) {
            router.activity = null;
            app.channels.cache.host.permissionPrompt = null;
            ((app.host.AppScreenHost) app.sessionContext.cacheHolder.host).menu = null;
        }
        super.onDestroy();
    }

    /** Shows a state that the presenter sets on the views of the screen. */
    private void render(DriverAction action, Object value) {
        switch (action) {
            case SET_DRIVER_ONLINE_STATE:
                ((OnlineSwitchHolder) parts[21].getValue()).setChecked((Boolean) value);
                primaryText.getValue().setText((Boolean) value ? R.string.driver_online : R.string.driver_offline);
                break;
            case SET_DRIVER_ONLINE_STATE_ENABLED:
                onlineSwitch.getValue().setEnabled((Boolean) value);
                break;
            case SET_DRIVER_ONLINE_STATE_VISIBLE:
                onlineSwitch.getValue().setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case SHOW_PROGRESS:
                ((ProgressBinder) parts[4].getValue()).view.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case SHOW_BALANCE:
                secondaryText.getValue().setText(value == null ? ""
                        : getString(R.string.driver_balance, new CurrencyFormatter().format((Money) value)));
                break;
            case SET_JOBS_COUNT:
                JobsCount count = (JobsCount) value;
                ((TextViewBinder) parts[8].getValue()).setText(getString(R.string.driver_jobs, count.pending, count.scheduled));
                break;
            case SET_CHANNELS_INFO:
                // The chosen channels by name: the profile's tariff of each id, as the channels page lists them.
                List<?> tariffs = ((ChannelsResult) ((AppRoot) getApplication()).channels.profile).tariffs;
                List<String> names = new ArrayList<>();
                for (Object channel : value == null ? List.of() : (List<?>) value) {
                    names.add(((List<?>) checks.Checks.orEmpty(tariffs)).stream().map(BatchConfig.class::cast)
                            .filter(tariff -> channel.equals(tariff.id)).map(tariff -> tariff.name).findFirst()
                            .orElse(channel.toString()));
                }
                ((TextViewBinder) parts[3].getValue()).setText(names.isEmpty() ? getString(R.string.driver_no_channels)
                        : getString(R.string.driver_channels, String.join(", ", names)));
                break;
            case UPDATE_DRIVER_STATS:
                DriverStats stats = (DriverStats) value;
                ((TextViewBinder) parts[5].getValue()).setText(getString(R.string.driver_stats,
                        stats.rating == null ? "-" : String.valueOf(stats.rating), stats.completedTrips));
                break;
            case SHOW_HEATMAP_CONTROL:
                ((View) parts[22].getValue()).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case ENABLE_HEATMAP_CONTROL:
                ((View) parts[22].getValue()).setEnabled((Boolean) value);
                break;
            case SET_HEATMAP_CONTROL_VALUE:
                ((CompoundButton) parts[22].getValue()).setChecked((Boolean) value);
                break;
            case SET_NOTIFICATION_BADGE_VISIBLE:
                ((View) parts[18].getValue()).setActivated((Boolean) value);
                break;
            case SHOW_DRIVERS_CONTROL:
                driversControl.getValue().setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case ENABLE_DRIVERS_CONTROL:
                driversControl.getValue().setEnabled((Boolean) value);
                break;
            case SET_DRIVERS_CONTROL_VALUE:
                driversControl.getValue().setChecked((Boolean) value);
                break;
            case SET_SOS_VISIBLE:
                ((ActionBinder) parts[2].getValue()).setVisible((Boolean) value);
                break;
            case SET_BACK_TO_TRIP_VISIBLE:
                ((ActionBinder) parts[10].getValue()).setVisible((Boolean) value);
                break;
            case SET_TRAFFIC_STATE:
                ((ActionBinder) parts[1].getValue()).view.setActivated((Boolean) value);
                break;
            case SET_COOLDOWN_INFO:
                ((TextViewBinder) parts[6].getValue()).setText(value == null ? "" : getString(R.string.driver_cooldown, value));
                break;
            case SHOW_NO_CHANNELS:
                showDialog(action, getString(R.string.driver_no_channels_message), R.string.driver_choose_channels,
                        DriverEventType.SELECT_CHANNELS);
                break;
            case SHOW_ADD_CREDIT:
            case SHOW_NOT_ENOUGH_CREDIT:
                showDialog(action, getString(action == DriverAction.SHOW_ADD_CREDIT ? R.string.driver_add_credit_message
                        : R.string.driver_not_enough_credit), R.string.driver_add_credit, DriverEventType.OPEN_PAGE_14);
                break;
            case SHOW_ORDER_CANCELLED:
                showDialog(action, getString(R.string.driver_order_cancelled), android.R.string.ok,
                        DriverEventType.CANCEL_CONFIRMED);
                break;
            case SHOW_ORDER_DISPOSED:
                // Why the order was disposed of: reasons 0 and 1 have their own texts, as on the trip page.
                int reason = ((app.protobuf.schema.OrderDisposal) value).ordinal();
                showDialog(action, reason == 0 ? getString(R.string.disposed_reason_a)
                        : reason == 1 ? getString(R.string.disposed_reason_b) : value.toString(),
                        android.R.string.ok, DriverEventType.CANCEL_CONFIRMED);
                break;
            case SHOW_CUSTOMER_CHARGED_CANCELLATION_FEE:
                showDialog(action, getString(R.string.driver_cancellation_fee, new CurrencyFormatter().format((Money) value)),
                        android.R.string.ok, null);
                break;
            case SHOW_FUTURE_ORDER_CREATED:
                showDialog(action, getString(R.string.driver_future_order), R.string.driver_add_to_calendar,
                        DriverEventType.ADD_TO_CALENDAR);
                break;
            case SHOW_LOCATION_IDLE:
                showDialog(action, getString(R.string.driver_location_idle), android.R.string.ok, null);
                break;
            case SHOW_BACKGROUND_RESTRICTION_RESOLVE:
                showDialog(action, getString(R.string.driver_background_restricted), R.string.driver_refresh,
                        DriverEventType.REFRESH);
                break;
            default:
                break;
        }
    }

    /** Shows a dialog for action whose button sends the event (none for null). */
    private void showDialog(Object key, CharSequence message, int button, DriverEventType event) {
        dismiss(key);
        Dialog dialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(button, (d, which) -> {
                    if (event != null) {
                        send(event, null);
                    }
                }).show();
        dialogs.put(key, dialog);
    }

    /** A dialog the presenter names (its type, title, message, ...); its button accepts it. */
    private void showNamedDialog(String name, List<?> content) {
        dismiss(name);
        Dialog dialog = new AlertDialog.Builder(this).setTitle((String) content.get(1)).setMessage((String) content.get(2))
                .setPositiveButton(android.R.string.ok, (d, which) -> presenter.onStart(name, presenter.positiveResult, null))
                .show();
        dialogs.put(name, dialog);
    }

    private void dismiss(Object key) {
        Dialog dialog = dialogs.remove(key);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Fails unless the layout is set and the activity is alive, which every part needs. */
    public final void checkState() {
        if (isDestroyed() || findViewById(R.id.main_map) == null) {
            throw new IllegalStateException("The driver main screen is not set up");
        }
    }
}
