package com.lanviren.taxi.android.presentation.view;

import app.account.ProfileScreen;
import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

/** A page that shows a list: the settings list filed under its request code. */
public class ListPageActivity extends ScreenActivity<ProfileScreen> {
    @Override
    protected int layout() {
        return R.layout.activity_list_page;
    }
}
