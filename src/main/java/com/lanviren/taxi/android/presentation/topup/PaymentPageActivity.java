package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import address.AddressEvent;

import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

import profile.ProfileEvent;
import profile.SettingsData;

/**
 * The payment's own page in a wallet top-up, on the step filed under its request code: the Fawry
 * (ProfileEvent) and MTN (AddressEvent) payments' pages, and the bank's 3-D Secure page
 * (SettingsData, on Card3DSecureActivity). It opens the step's URL; done tells the Fawry and 3-D
 * Secure steps that the driver is done there, while the MTN step waits for the server's reply.
 */
public class PaymentPageActivity extends ScreenActivity<presenter.BasePresenter> {
    @Override
    protected int layout() {
        return R.layout.activity_payment_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            return;
        }
        WebView page = findViewById(R.id.payment_page_web);
        View done = findViewById(R.id.payment_page_done);
        if (presenter instanceof ProfileEvent) {
            page.loadUrl(((ProfileEvent) presenter).url);
            done.setOnClickListener(v -> ((ProfileEvent) presenter).done());
        } else if (presenter instanceof SettingsData) {
            page.loadUrl(((SettingsData) presenter).url);
            done.setOnClickListener(v -> ((SettingsData) presenter).done());
        } else {
            page.loadUrl(((AddressEvent) presenter).url);
            done.setVisibility(View.GONE);
        }
    }
}
