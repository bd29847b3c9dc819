package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.screens.ScreenPresenter;

import buttons.ButtonWidget;

import com.lanviren.taxi.R;

import confirmation.ConfirmationModel;
import confirmation.ConfirmationTarget;

import navigation.AttachedView;

import sources.DataSource;

/**
 * The view of the confirmation page (ScreenPresenter 1, turn on push notifications) shown in place
 * on the main screen: its texts and buttons as the page fills them; confirming opens the app's
 * notification settings (the data it confirms) and closes the page.
 */
final class ConfirmationPageView implements ConfirmationTarget, AttachedView {
    private final Activity activity;
    private final ScreenPresenter page;
    private final Intent settings;
    private final Component component;

    ConfirmationPageView(Activity activity, ScreenPresenter page) {
        this.activity = activity;
        this.page = page;
        settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        component = new Component(() -> new DataSource(settings));
    }

    /** Fills the page's widgets, binds them and shows them. */
    void show() {
        page.setupViews();
        page.onAttach(this);
        ConfirmationModel model = (ConfirmationModel) page.getHolder();
        ((TextView) activity.findViewById(R.id.confirm_title)).setText(model.title.value);
        ((TextView) activity.findViewById(R.id.confirm_message)).setText(model.message.value);
        bind(R.id.confirm_ok, model.confirmButton);
        bind(R.id.confirm_cancel, model.cancelButton);
        activity.findViewById(R.id.confirm_page).setVisibility(View.VISIBLE);
    }

    void hide() {
        activity.findViewById(R.id.confirm_page).setVisibility(View.GONE);
    }

    private void bind(int id, ButtonWidget widget) {
        Button button = activity.findViewById(id);
        button.setText(widget.value);
        button.setOnClickListener(v -> ((Runnable) widget.clickListener).run());
    }

    @Override
    public Component getComponent() {
        return component;
    }

    @Override
    public void confirm() {
        activity.startActivity(settings);
        page.close();
    }
}
