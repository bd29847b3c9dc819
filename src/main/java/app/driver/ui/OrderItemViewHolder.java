package app.driver.ui;

import app.orderlist.OrderItemHolder;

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
}
