package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

import listscreen.ListPresenter;

import presenter.Presenter;

/**
 * A page that shows a list: the settings list (ProfileScreen, which makes its own view), or the
 * items of a plain list screen (ListPresenter), filed under its request code.
 */
public class ListPageActivity extends ScreenActivity<Presenter> {
    @Override
    protected int layout() {
        return R.layout.activity_list_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(presenter instanceof ListPresenter)) {
            return;
        }
        LinearLayout list = findViewById(R.id.screen_items);
        for (Object item : ((ListPresenter) presenter).items) {
            TextView row = new TextView(this);
            row.setText(String.valueOf(item));
            list.addView(row);
        }
    }
}
