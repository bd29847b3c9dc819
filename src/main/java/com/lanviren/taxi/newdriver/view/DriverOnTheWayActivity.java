package com.lanviren.taxi.newdriver.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DialogContent;
import app.calls.CallDelegate;
import app.core.DialogButton;
import app.driver.ontheway.ActivityHandle;
import app.driver.ontheway.DriverOnTheWayController;
import app.driver.ontheway.DriverViewModel;
import app.driver.ontheway.OrderState;
import app.driver.ontheway.StopItem;
import app.driver.emergency.EmergencyCall;
import app.driver.rx.MultiTask;
import app.map.overlay.SourceHandle;
import app.navigation.sheet.NavigationSheetImpl;
import app.routing.ScreenActivity;
import app.util.LocalizedName;

import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;

import conversation.CallbackAdapter;

import dialogs.ButtonModel;

import elements.ListElement;
import elements.ToggleState;
import elements.ValueElement;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import launcher.ActivityNavigationLauncher;

import lists.ScrollHelper;

import ontheway.OnTheWayView;

import ui.ViewContext;

import views.ContextProvider;

/**
 * The screen of an order on its way: to the pickup, then along the route. It hosts the
 * on-the-way screen filed under its request code; each element of the screen's view model is
 * shown by the view its mapper picks from this page, and a tap on it runs its action; the dialogs
 * it asks for are shown with their buttons, whose taps go back to it. The linked
 * fields are those of the second order of a linked trip; the map view is the map's place.
 */
public class DriverOnTheWayActivity extends ScreenActivity<DriverOnTheWayController>
        implements OrderState, ActivityHandle, OnTheWayView, ContextProvider, ViewContext, dialogs.ScreenView {
    public Object screenModel;
    public RecyclerView.Adapter pointsAdapter;
    public ScrollHelper pointsList;

    public View mapView;
    public View statusTitle;
    public View progress;
    public View headerButton;
    public View backButton;
    public View detailsPanel;
    public View passengerTitle;
    public View passengerName;
    public View passengerPhoto;
    public View messageButton;
    public View phoneButton;
    public View callPassengerButton;
    public View noticePanel;
    public View paymentNote;
    public View paymentNoteImage;
    public View paymentNoteLabel;
    public View feesPanel;
    public View callFeeLabel;
    public View waitingFeeLabel;
    public View waitingTimer;
    public View extraLabel;
    public View pointsPanel;
    public View nextPointButton;
    public View navigateButton;
    public View mainActionButton;
    public View routeInfo;
    public View sosButton;
    public View cancelButton;
    public View arrivalTitle;
    public View arrivalSubtitle;
    public View arrivalFirstToggle;
    public View arrivalSecondToggle;
    public View linkedOrderPanel;
    public View linkedOrderTitle;
    public View linkedStops;
    public View linkedPickupTime;
    public View linkedCancelButton;
    public View linkedDetailsPanel;
    public View linkedPassengerName;
    public View linkedPassengerPhoto;
    public View linkedMessageButton;
    public View linkedPhoneButton;
    public View linkedCallPassengerButton;
    public View linkedPaymentNote;

    /** The map controller's handle; the map view hands it its position source once ready. */
    public SourceHandle mapSourceHandle;
    /** The dialogs shown, by name. */
    public final Map<Object, AlertDialog> dialogs = new HashMap<>();
    private Disposable dialogRequests;
    private Disposable emergencyCalls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driver_on_the_way);
        mapView = findViewById(R.id.map_view);
        backButton = findViewById(R.id.back_button);
        headerButton = findViewById(R.id.header_button);
        statusTitle = findViewById(R.id.status_title);
        progress = findViewById(R.id.progress);
        detailsPanel = findViewById(R.id.details_panel);
        passengerTitle = findViewById(R.id.passenger_title);
        passengerPhoto = findViewById(R.id.passenger_photo);
        passengerName = findViewById(R.id.passenger_name);
        messageButton = findViewById(R.id.message_button);
        phoneButton = findViewById(R.id.phone_button);
        callPassengerButton = findViewById(R.id.call_passenger_button);
        noticePanel = findViewById(R.id.notice_panel);
        paymentNoteImage = findViewById(R.id.payment_note_image);
        paymentNote = findViewById(R.id.payment_note);
        paymentNoteLabel = findViewById(R.id.payment_note_label);
        feesPanel = findViewById(R.id.fees_panel);
        callFeeLabel = findViewById(R.id.call_fee_label);
        waitingFeeLabel = findViewById(R.id.waiting_fee_label);
        waitingTimer = findViewById(R.id.waiting_timer);
        extraLabel = findViewById(R.id.extra_label);
        pointsPanel = findViewById(R.id.points_panel);
        arrivalTitle = findViewById(R.id.arrival_title);
        arrivalSubtitle = findViewById(R.id.arrival_subtitle);
        arrivalFirstToggle = findViewById(R.id.arrival_first_toggle);
        arrivalSecondToggle = findViewById(R.id.arrival_second_toggle);
        nextPointButton = findViewById(R.id.next_point_button);
        routeInfo = findViewById(R.id.route_info);
        navigateButton = findViewById(R.id.navigate_button);
        mainActionButton = findViewById(R.id.main_action_button);
        sosButton = findViewById(R.id.sos_button);
        cancelButton = findViewById(R.id.cancel_button);
        linkedOrderPanel = findViewById(R.id.linked_order_panel);
        linkedOrderTitle = findViewById(R.id.linked_order_title);
        linkedStops = findViewById(R.id.linked_stops);
        linkedPickupTime = findViewById(R.id.linked_pickup_time);
        linkedCancelButton = findViewById(R.id.linked_cancel_button);
        linkedDetailsPanel = findViewById(R.id.linked_details_panel);
        linkedPassengerPhoto = findViewById(R.id.linked_passenger_photo);
        linkedPassengerName = findViewById(R.id.linked_passenger_name);
        linkedPaymentNote = findViewById(R.id.linked_payment_note);
        linkedMessageButton = findViewById(R.id.linked_message_button);
        linkedPhoneButton = findViewById(R.id.linked_phone_button);
        linkedCallPassengerButton = findViewById(R.id.linked_call_passenger_button);
        RecyclerView points = findViewById(R.id.points_list);
        points.setLayoutManager(new LinearLayoutManager(this));
        pointsAdapter = new PointsAdapter();
        points.setAdapter(pointsAdapter);
        pointsList = new ScrollHelper(pointsAdapter);
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            try {
                for (Field field : DriverViewModel.class.getFields()) {
                    Object element = field.get(presenter.view);
                    if (element instanceof ToggleState) {
                        bind((ToggleState) element);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            dialogRequests = presenter.viewEvents.subscribe(event -> showDialog(event.getKey(), event.getValue()));
            // SOS from this page dials through this activity: one number at once, or the number
            // chosen in the picker (the emergency controller's call handler hands it on).
            CallDelegate dialer = new CallDelegate(this, presenter);
            presenter.emergencyCall = new EmergencyCall(dialer, (DialogButton) presenter.emergencyCallController.cancelButton);
            emergencyCalls = ((CallbackAdapter) presenter.emergencyCallController.callHandler).calls.subscribe(dialer::dial);
            presenter.onViewAttached((dialogs.ScreenView) this);
            // The passenger's route and stops are drawn on the page's map.
            BaseMapFragment map = BaseMapFragment.in(this, R.id.map_view);
            map.show(presenter.mapController);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            dialogRequests.dispose();
            emergencyCalls.dispose();
            presenter.onViewDetached((dialogs.ScreenView) this);
            BaseMapFragment map = BaseMapFragment.of(this);
            if (map != null) {
                map.hide(presenter.mapController);
            }
        }
        for (AlertDialog shown : dialogs.values()) {
            shown.dismiss();
        }
        dialogs.clear();
        super.onDestroy();
    }

    /** Shows element in the view its mapper picks, now and on each change; a tap runs its action. */
    private void bind(ToggleState element) {
        Object widget = element.mapper.apply(this);
        if (!(widget instanceof View)) {
            return;
        }
        View view = (View) widget;
        element.onChange = () -> render(element, view);
        if (element instanceof ValueElement) {
            view.setOnClickListener(v -> {
                Object action = ((ValueElement) element).onClick;
                if (action instanceof Runnable) {
                    ((Runnable) action).run();
                }
            });
        }
        render(element, view);
    }

    private static void render(ToggleState element, View view) {
        view.setVisibility(Boolean.FALSE.equals(element.visibility.value) ? View.GONE : View.VISIBLE);
        view.setEnabled(!Boolean.FALSE.equals(element.enabled.value));
        if (element instanceof ListElement && view instanceof ViewGroup) {
            ViewGroup rows = (ViewGroup) view;
            rows.removeAllViews();
            if (((ListElement) element).items != null) {
                for (Object item : ((ListElement) element).items) {
                    TextView row = new TextView(view.getContext());
                    row.setText(((StopItem) item).line1);
                    rows.addView(row);
                }
            }
        } else if (element instanceof ValueElement && view instanceof TextView) {
            Object value = ((ValueElement) element).value.value;
            if (value == null || value instanceof CharSequence) {
                ((TextView) view).setText((CharSequence) value);
            }
        }
    }

    /**
     * A dialog the screen asks for: its title, message and buttons, or the navigation apps' sheet;
     * a tap on a button goes back to the screen with this page as the launcher of what it opens.
     */
    private void showDialog(Object name, Object request) {
        if ("dismissDialog".equals(name)) {
            AlertDialog shown = dialogs.remove(request);
            if (shown != null) {
                shown.dismiss();
            }
            return;
        }
        String title = null;
        String message = null;
        List<DialogButton> buttons;
        if (request instanceof List && ((List) request).size() == 5) {
            title = (String) ((List) request).get(1);
            message = (String) ((List) request).get(2);
            buttons = (List<DialogButton>) ((List) request).get(3);
        } else if (request instanceof MultiTask) {
            // The SOS picker: a button per number, then the close button.
            buttons = (List<DialogButton>) ((MultiTask) request).second;
        } else if (request instanceof DialogContent
                && ((DialogContent) request).createDialogView() instanceof NavigationSheetImpl) {
            buttons = ((NavigationSheetImpl) ((DialogContent) request).createDialogView()).buttons;
        } else {
            return;
        }
        if (buttons == null) {
            buttons = java.util.Collections.emptyList();
        }
        List<DialogButton> choices = buttons;
        CharSequence[] texts = new CharSequence[choices.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = choices.get(i).text;
        }
        // A list of buttons hides the message, so a dialog without a title shows its message on top.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title == null && texts.length > 0 ? message : title);
        if (texts.length == 0) {
            builder.setMessage(message);
        } else {
            builder.setItems(texts, (dialog, which) -> {
                dialogs.remove(name);
                DialogButton button = choices.get(which);
                presenter.onDialogButtonClicked((String) name, button instanceof ButtonModel ? (ButtonModel) button : null,
                        new ActivityNavigationLauncher(this));
            });
        }
        dialogs.put(name, builder.show());
    }

    /** The order's stops, one row each: the pickup, the stops between and the destination. */
    private final class PointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return presenter == null ? 0 : presenter.order.getPointCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LocalizedName name = presenter.pointMapper.buildResult(presenter.order.getRoute(position));
            ((TextView) holder.itemView).setText(name == null ? null : name.title);
        }
    }

    @Override
    public final void provide(SourceHandle handle) {
        mapSourceHandle = handle;
    }

    public final Object getScreenModel() {
        return screenModel;
    }

    /** Popups over this screen are shown in the activity itself. */
    @Override
    public final ViewContext viewContext() {
        return this;
    }

    /** The fragment manager that the navigation sheet is shown through. */
    public final android.app.FragmentManager y() {
        return getFragmentManager();
    }
}
