package com.lanviren.taxi.android.presentation.view;

import android.widget.TextView;

import app.routing.DataPageActivity;

import com.lanviren.taxi.R;

import model.SupportContacts;

/** The ways to contact support: the support contacts filed under its request code (ContactCall). */
public class GetInTouchActivity extends DataPageActivity<SupportContacts> {
    @Override
    protected int layout() {
        return R.layout.activity_get_in_touch;
    }

    @Override
    protected void show(SupportContacts contacts) {
        ((TextView) findViewById(R.id.get_in_touch_phone)).setText(contacts.phone);
        ((TextView) findViewById(R.id.get_in_touch_email)).setText(contacts.email);
    }
}
