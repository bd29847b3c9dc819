package com.lanviren.taxi.newdriver.view;

import app.account.OrderDetailsPresenter;
import app.routing.ScreenActivity;

/** The driver's ladder levels, on the order list screen filed under its request code. */
public class DriverLadderActivity extends ScreenActivity<OrderDetailsPresenter> {
}
