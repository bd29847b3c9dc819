package app.driver.ui;

import android.view.View;

import app.orderlist.OrderItemHolder;

import com.lanviren.taxi.R;

import binder.TextViewBinder;
import binder.ViewBinder;

/** Row of the scheduled jobs list that shows one order or offer. */
public final class OrderItemViewHolder implements OrderItemHolder {
    public TextViewBinder deadlineBinder;
    public TextViewBinder timeLeftBinder;
    public TextViewBinder pickupView;
    public TextViewBinder extraView;
    public TextViewBinder dropoffView;
    public TextViewBinder acceptButton;
    public TextViewBinder rejectButton;
    public ViewBinder extraVisible;
    public ViewBinder dropoffVisible;
    public ViewBinder confirmedVisible;

    /** The views of a row made from item_scheduled_job; a line hides with its text. */
    public OrderItemViewHolder(View row) {
        deadlineBinder = new TextViewBinder(row, R.id.job_deadline, 0);
        timeLeftBinder = new TextViewBinder(row, R.id.job_time_left, 0);
        pickupView = new TextViewBinder(row, R.id.job_pickup, 0);
        extraVisible = extraView = new TextViewBinder(row, R.id.job_extra_stops, 0);
        dropoffVisible = dropoffView = new TextViewBinder(row, R.id.job_dropoff, 0);
        acceptButton = new TextViewBinder(row, R.id.job_accept, 0);
        rejectButton = new TextViewBinder(row, R.id.job_reject, 0);
        confirmedVisible = new ViewBinder(row, R.id.job_confirmed);
    }
}
