package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.driver.booking.InstantOfferPresenter;
import app.driver.booking.InstantOfferScreen;
import app.driver.booking.InstantOfferViews;
import app.driver.booking.PresenterRunnable;
import app.map.overlay.SourceHandle;
import app.routing.ScreenActivity;

import com.google.android.gms.maps.GoogleMap;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;

import elements.ToggleState;
import elements.ValueElement;

import fieldspecs.FieldSpec;

import io.reactivex.rxjava3.disposables.Disposable;

import timeline.TimeLineHolder;

import widgets.Countdown;

/**
 * An instant offer to the driver: the offer screen filed under the request code it was started
 * with, shown in the views of its layout (the widgets of InstantOfferViews, by index). The driver
 * answers with the accept button; leaving the page declines the offer. The presenter hands it its
 * screen model; routeMap is the map of the offer's route once the screen's layout has made it.
 */
public class DriverInstantOfferActivity extends ScreenActivity<InstantOfferPresenter> implements InstantOfferScreen, FieldSpec.Host {
    /** The view ids of InstantOfferViews' widgets 14 to 29. */
    private static final int[] FIELDS = {R.id.offer_accept, R.id.offer_status, R.id.offer_header, R.id.offer_address,
            R.id.offer_pickup, R.id.offer_distance, R.id.offer_countdown, R.id.offer_cash, R.id.offer_payment,
            R.id.offer_note, R.id.offer_star, R.id.offer_eta, R.id.offer_route, R.id.offer_time, R.id.offer_favorite,
            R.id.offer_details};

    public RouteMap routeMap;
    public Object screenModel;
    /** The map the map's controllers draw the offer's route on; set once it is ready. */
    public GoogleMap map;
    public SourceHandle sourceHandle;
    private Disposable offerChanges;

    public final Object getScreenModel() {
        return screenModel;
    }

    @Override
    protected int layout() {
        return R.layout.activity_driver_instant_offer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        routeMap = () -> {
            if (map != null) {
                map.lines.clear();
            }
        };
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            // The offer's route and stops are drawn on the page's map.
            BaseMapFragment mapFragment = BaseMapFragment.in(this, R.id.offer_map);
            map = mapFragment.map;
            mapFragment.show(presenter.dialogHelper);
            Countdown countdown = presenter.views.timelineView;
            countdown.holder = new TimeLineHolder((View) field(20));
            countdown.attached = true;
            // Started now, the screen runs its countdown to the offer's deadline.
            presenter.onFinishLoading();
            render();
            // The screen takes each change of its offer first; the page shows what it made of it.
            offerChanges = presenter.repository.observeOffers().subscribe(offer -> render());
        }
    }

    @Override
    protected void onDestroy() {
        if (offerChanges != null) {
            offerChanges.dispose();
        }
        BaseMapFragment mapFragment = BaseMapFragment.of(this);
        if (mapFragment != null) {
            mapFragment.hide(presenter.dialogHelper);
        }
        super.onDestroy();
    }

    /** The offer can't be dismissed: leaving the page declines it. */
    @Override
    public void onBackPressed() {
        if (presenter != null && !presenter.closed) {
            new PresenterRunnable(presenter, 0).run();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Object field(int index) {
        return findViewById(FIELDS[index - 14]);
    }

    /** Shows each widget of the screen's views as the screen last set it. */
    public final void render() {
        InstantOfferViews v = presenter.views;
        ToggleState[] widgets = {v.acceptView, v.statusView, v.headerView, v.addressView, v.pickupView, v.distanceView,
                v.timelineView, v.cashView, v.paymentView, v.trafficView, v.starView, v.etaView, v.routeView, v.timeView,
                v.favoriteView, v.detailsView};
        for (ToggleState widget : widgets) {
            View view = (View) widget.mapper.apply(this);
            view.setVisibility(Boolean.TRUE.equals(widget.visibility.value) ? View.VISIBLE : View.GONE);
            view.setEnabled(Boolean.TRUE.equals(widget.enabled.value));
            if (widget instanceof ValueElement) {
                ValueElement element = (ValueElement) widget;
                if (view instanceof TextView) {
                    ((TextView) view).setText((CharSequence) element.value.value);
                }
                Runnable tap = (Runnable) element.onClick;
                view.setOnClickListener(tap == null ? null : clicked -> {
                    tap.run();
                    if (!isFinishing()) {
                        render();
                    }
                });
            }
        }
    }

    @Override
    public void schedule(Runnable task, boolean repeat, long delayMillis) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (repeat && !isFinishing()) {
                    getWindow().getDecorView().postDelayed(this, delayMillis);
                }
            }
        };
        getWindow().getDecorView().postDelayed(run, delayMillis);
    }

    /** Keeps the handle through which the map's marker controller takes its position source. */
    @Override
    public void provide(SourceHandle handle) {
        sourceHandle = handle;
    }

    /** A map showing a route. */
    public interface RouteMap {
        /** Clears the route and the camera, ready for the next offer. */
        void reset();
    }
}
