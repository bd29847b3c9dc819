package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import api.payment.MeasurementSystem;
import api.payment.Money;

import app.account.OrderDetailsPresenter;
import app.format.DateFormatSet;
import app.format.NumberFormatter;
import app.routing.ScreenActivity;
import app.tripdetails.TripDetailsPresenter;
import app.ui.events.OrderDetailsAction;

import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;

import formatting.MeasureFormatter;
import formatting.MoneyFormatter;
import formatting.UnitFormatter;

import graphics.Image;

import images.ImageProvider;

import java.util.List;
import java.util.function.BiConsumer;

import kotlin.Lazy;

import labels.StopLabels;

import maps.RouteMapLayers;

import ordertracking.OrderTracker;

import presenter.BasePresenter;
import presenter.Formatters;

import resources.AppStrings;

import translations.Translations;

/**
 * One of the driver's recent orders, on its details screen filed under the request code: the
 * order's cost, as the screen chooses it, and its route on the page's map. The screen's state (the
 * trip details) is built over this page, which gives it the session's texts, formatters and images,
 * and draws the route on mapLayers. The sheets below are the state's own views, which this page
 * does not have; it shows the cost itself.
 */
public class DriverRecentOrderActivity extends ScreenActivity<OrderDetailsPresenter> implements BiConsumer<Object, Object>,
        BasePresenter.ContextServices, Formatters, ImageProvider {
    public Lazy headerSheet;
    public Lazy orderList;
    public Lazy routeSheet;
    public Lazy detailsPanel;
    public Lazy summaryPanel;
    public Lazy itemList;
    public Lazy paymentSheet;
    public Lazy fieldBinder;
    public Lazy o0;
    public Lazy p0;
    public Lazy q0;
    /** The route's markers on the page's map, which they wait for. */
    public RouteMapLayers mapLayers = new RouteMapLayers(this);

    @Override
    protected int layout() {
        return R.layout.activity_recent_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            BaseMapFragment map = BaseMapFragment.in(this, R.id.map_view);
            mapLayers.setMap(map.map);
        }
    }

    /** Shows the cost that the screen posts: the order's fare, or a fee under its own label. */
    @Override
    public void accept(Object action, Object event) {
        Object payload = ((ui.UiEvent) event).payload;
        String label;
        Money cost;
        if (action == OrderDetailsAction.SHOW_ORDER_COST) {
            label = translations().fareLabel();
            cost = payload == null ? null : ((OrderTracker) payload).getFare();
        } else if (action == OrderDetailsAction.SHOW_UNPAID_COST) {
            label = translations().fareLabel();
            cost = (Money) payload;
        } else if (action == OrderDetailsAction.SHOW_DRIVER_FEE) {
            label = translations().fareErrorLabel();
            cost = (Money) payload;
        } else if (action == OrderDetailsAction.SHOW_CUSTOMER_FEE) {
            label = translations().fareSettledLabel();
            cost = (Money) payload;
        } else if (action == OrderDetailsAction.SHOW_ROUTE) {
            // The fetched route's points: the trip details' state draws them once the map is there.
            mapLayers.withMap(layers -> {
                TripDetailsPresenter state = (TripDetailsPresenter) presenter.uiState;
                state.routePath = route.RoutePoints.toPath((List<api.payment.Location>) payload);
                state.callback.accept(layers);
            });
            return;
        } else {
            return;
        }
        TextView labelView = findViewById(R.id.trip_fare_label);
        TextView valueView = findViewById(R.id.trip_fare_value);
        labelView.setText(label);
        valueView.setText(cost == null ? null : getCurrencyFormatter().format(cost));
        labelView.setVisibility(cost == null ? View.GONE : View.VISIBLE);
        valueView.setVisibility(cost == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public Formatters formatters() {
        return this;
    }

    @Override
    public Translations translations() {
        return getStrings();
    }

    @Override
    public StopLabels labels() {
        return getStrings();
    }

    @Override
    public Object resources() {
        return this;
    }

    /** A named image resource. */
    @Override
    public Image get(String name) {
        return new Image(name);
    }

    @Override
    public AppStrings strings() {
        return getStrings();
    }

    @Override
    public MoneyFormatter money() {
        return new MoneyFormatter();
    }

    @Override
    public DateFormatSet dates() {
        return getDateFormats();
    }

    @Override
    public NumberFormatter numbers() {
        return ((app.AppRoot) getApplication()).channels.serviceState.getNumberFormatter();
    }

    @Override
    public MeasureFormatter measures() {
        return new MeasureFormatter(((app.AppRoot) getApplication()).channels.serviceState.getDurationFormatter());
    }

    @Override
    public UnitFormatter units(MeasurementSystem system) {
        return new UnitFormatter(((app.AppRoot) getApplication()).channels.serviceState.createDistanceFormatter(system));
    }
}
