package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.driver.ontheway.ActivityHandle;
import app.driver.ontheway.OrderState;
import app.map.overlay.SourceHandle;

import lists.ScrollHelper;

import ontheway.OnTheWayView;

import ui.ViewContext;

import views.ContextProvider;

/**
 * The screen of an order on its way: to the pickup, then along the route. The controller hands it
 * its screen model. Its views come from the screen's layout, which the tree does not have yet, so
 * they start unset; the linked fields are those of the second order of a linked trip.
 */
public class DriverOnTheWayActivity extends Activity
        implements OrderState, ActivityHandle, OnTheWayView, ContextProvider, ViewContext {
    public Object screenModel;
    public RecyclerView.Adapter pointsAdapter;
    public ScrollHelper pointsList;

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
