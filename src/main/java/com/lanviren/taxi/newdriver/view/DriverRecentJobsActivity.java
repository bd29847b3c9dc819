package com.lanviren.taxi.newdriver.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.orders2.TransactionItem;
import app.orders2.TransactionsPresenter;
import app.routing.ScreenActivity;
import app.trips.TripItemMapper;
import app.ui.events.OrdersAction;

import com.lanviren.taxi.R;

import events.ChannelEvent;
import events.ChannelEventKind;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kotlin.Lazy;

import recentjobs.RecentJobsView;

/**
 * The driver's recent jobs, on the jobs screen filed under its request code: a row for each past
 * order, newest day first, and a tap opens the order's details. The sheets below are the screen
 * state's own views, which this page does not have; it shows the jobs itself.
 */
public class DriverRecentJobsActivity extends ScreenActivity<TransactionsPresenter> implements RecentJobsView,
        BiConsumer<Object, Object> {
    public Lazy headerSheet;
    public Lazy filterSheet;
    public Lazy jobGroup;
    public Lazy jobList;

    @Override
    protected int layout() {
        return R.layout.activity_list_page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object action, Object event) {
        if (action != OrdersAction.SHOW_JOBS) {
            return;
        }
        LinearLayout list = findViewById(R.id.screen_items);
        list.removeAllViews();
        TripItemMapper rows = new TripItemMapper(1, settings(), getCurrencyFormatter());
        for (List<Object> day : ((Map<Long, List<Object>>) ((ui.UiEvent) event).payload).values()) {
            for (Object order : day) {
                TransactionItem item = (TransactionItem) rows.apply(order);
                TextView row = new TextView(this);
                row.setText(item.subtitle);
                row.setOnClickListener(v -> presenter.onUiEvent(new ChannelEvent(ChannelEventKind.OPEN_ORDER, item.account, null)));
                list.addView(row);
            }
        }
    }
}
