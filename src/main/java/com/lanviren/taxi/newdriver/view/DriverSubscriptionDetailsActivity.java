package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import app.routing.ScreenActivity;
import app.screens.ScreenPresenter;

import com.lanviren.taxi.R;

import kotlin.Lazy;

/**
 * The store screen (ScreenPresenter 0) filed under its request code, on a page of its own over the
 * page that opened it: the settings list's subscription details, and the profile page's delete
 * account, which asks as the screen closes. Its only control leaves it. The parts of the subscription's
 * payment come from a layout that the tree does not have, so they start unset.
 */
public class DriverSubscriptionDetailsActivity extends ScreenActivity<ScreenPresenter> {
    public Lazy i0;
    public Lazy j0;
    public Lazy k0;
    public Lazy l0;
    public Lazy m0;
    public Lazy n0;
    public Lazy o0;
    public Lazy p0;
    public Lazy q0;

    @Override
    protected int layout() {
        return R.layout.activity_store_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            findViewById(R.id.store_page_close).setOnClickListener(v ->
                    presenter.handleAction(new actions.ActionEvent(actions.ActionType.EXIT, null)));
        }
    }
}
