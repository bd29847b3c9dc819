package com.lanviren.taxi.newdriver.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.OrderDetailsPresenter;
import app.protobuf.schema.DriverLadderLevel;
import app.routing.ScreenActivity;
import app.ui.events.SubscriptionsAction;

import com.lanviren.taxi.R;

import java.util.function.BiConsumer;

import rides.SubscriptionList;

/**
 * The driver's ladder levels, on the order list screen filed under its request code: a row for
 * each level the screen posts, with what it takes to reach it.
 */
public class DriverLadderActivity extends ScreenActivity<OrderDetailsPresenter> implements BiConsumer<Object, Object> {

    @Override
    protected int layout() {
        return R.layout.activity_list_page;
    }

    @Override
    public void accept(Object action, Object levels) {
        if (action != SubscriptionsAction.SET_SUBSCRIPTIONS) {
            return;
        }
        LinearLayout list = findViewById(R.id.screen_items);
        list.removeAllViews();
        if (((SubscriptionList) levels).items == null) {
            return;
        }
        for (Object item : ((SubscriptionList) levels).items) {
            DriverLadderLevel level = (DriverLadderLevel) item;
            TextView row = new TextView(this);
            row.setText(getString(R.string.ladder_level, level.level, level.completedRidesThreshold,
                    level.daysActiveThreshold, level.driverRatingThreshold));
            list.addView(row);
        }
    }
}
