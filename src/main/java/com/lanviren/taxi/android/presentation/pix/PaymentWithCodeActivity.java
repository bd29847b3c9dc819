/*
 * Hosts a payment-code screen whose state lives in a PaymentViewModel reached through
 * presenter.codePresenter.binder. onCreate registers render as the onChange callback of every
 * holder it reads, wires the action and close views to push ChannelsLoad.INSTANCE into the model's
 * subjects, then renders once so the page is filled before any change arrives. render gets each
 * holder's widget by applying its widget function to this activity, then copies value, visibility
 * and enabled state onto it. The remaining methods hand the screen its texts, icon map, primary
 * color, session source and time formatter.
 */
package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.AppRoot;
import app.payment2.PaymentOwner;
import app.payment2.PaymentViewModel;
import app.routing.ScreenActivity;

import binder.TextViewBinder;
import binding.ReceiverHolder;

import channels.ChannelsLoad;

import com.lanviren.taxi.R;

import contact.ContactEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import scheduling.Scheduler2;

import screen.BaseScreen;

import widgets.ButtonWidget;
import widgets.IconLabel;
import widgets.TextWidget;

/**
 * Payment with a copyable code, on the Pix code step filed under its request code: the step's
 * CodePresenter is built on this page, which supplies its texts and icons; its parts are made on
 * first use, and the page shows what the code screen's state holds each time it changes.
 */
public class PaymentWithCodeActivity extends ScreenActivity<ContactEvent> implements uicore.UiContext, PaymentOwner,
        BaseScreen.Environment {
    public final Lazy textWidget = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_countdown_bar));
    public final Lazy buttonWidget = LazyKt.lazy(() -> new ButtonWidget(this, R.id.pix_countdown));
    public final Lazy titleText = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_title));
    public final Lazy subtitleText = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_subtitle));
    public final Lazy codeButton = LazyKt.lazy(() -> new ButtonWidget(this, R.id.pix_code));
    public final Lazy codeIcon = LazyKt.lazy(() -> new IconLabel(this, R.id.pix_action_icon));
    public final Lazy codeLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_action));

    @Override
    protected int layout() {
        return R.layout.activity_payment_with_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no presenter there is no model to bind, so onCreate stops here; render reads the
        // presenter and could not run.
        if (presenter == null) {
            return;
        }
        PaymentViewModel model = (PaymentViewModel) presenter.codePresenter.binder;
        for (ReceiverHolder holder : new ReceiverHolder[]{model.cardsFlow, model.methodsFlow, model.creditCardsState,
                model.pixState, model.paymentCodeState, model.uiState, model.closeButton}) {
            // Any holder's change redraws the whole page, not just its own widget.
            holder.onChange = this::render;
        }
        model.topUpState.onChange = this::render;
        findViewById(R.id.pix_action).setOnClickListener(v -> model.topUpState.clicks.onNext(ChannelsLoad.INSTANCE));
        findViewById(R.id.pix_close).setOnClickListener(v -> model.closeButton.subject.onNext(ChannelsLoad.INSTANCE));
        render();
    }

    /** Shows the code screen's state. */
    private void render() {
        PaymentViewModel model = (PaymentViewModel) presenter.codePresenter.binder;
        for (ReceiverHolder holder : new ReceiverHolder[]{model.cardsFlow, model.methodsFlow, model.creditCardsState, model.uiState}) {
            TextViewBinder widget = (TextViewBinder) holder.widget.apply(this);
            // A null value clears the text; any other value is shown through String.valueOf, so
            // non-string values show their toString.
            widget.setText(holder.value == null ? null : String.valueOf(holder.value));
            widget.setVisible(holder.visible);
        }
        ((IconLabel) model.pixState.widget.apply(this)).setIcon(model.pixState.value);
        TextWidget action = (TextWidget) model.topUpState.mapper.apply(this);
        action.setText((String) model.topUpState.value.value);
        // Boolean.TRUE.equals treats a null enabled value as disabled instead of failing to unbox.
        action.view.setEnabled(Boolean.TRUE.equals(model.topUpState.enabled.value));
        ProgressBar countdown = (ProgressBar) ((TextWidget) model.paymentCodeState.widget.apply(this)).view;
        countdown.setVisibility(model.paymentCodeState.visible ? View.VISIBLE : View.GONE);
        // The value is a fraction scaled to the bar's max and rounded: with max 100, 0.375 gives
        // round(37.5) = 38, and null gives 0.
        countdown.setProgress(model.paymentCodeState.value == null ? 0 : Math.round((Float) model.paymentCodeState.value * countdown.getMax()));
        ImageView close = findViewById(R.id.pix_close);
        // A null icon sets resource 0, which leaves the image empty.
        close.setImageResource(model.closeButton.value == null ? 0 : (Integer) model.closeButton.value);
        close.setColorFilter(model.closeButton.tint);
    }

    @Override
    public BaseScreen.Texts screenTexts() {
        // Each string is looked up when its method is called, not when this object is built.
        return new BaseScreen.Texts() {
            @Override
            public String title() {
                return getString(R.string.pix_title);
            }

            @Override
            public String subtitle() {
                return getString(R.string.pix_subtitle);
            }

            @Override
            public String displaySubtitle() {
                return getString(R.string.pix_display_subtitle);
            }

            @Override
            public String copyCodeLabel() {
                return getString(R.string.pix_copy_code);
            }

            @Override
            public String regenerateCodeLabel() {
                return getString(R.string.pix_regenerate_code);
            }

            @Override
            public String errorMessage() {
                return getString(R.string.pix_code_expired);
            }

            @Override
            public String format(String time) {
                // The formatted time, for example "1:05", is filled into the pix_expires_in
                // string.
                return getString(R.string.pix_expires_in, time);
            }
        };
    }

    @Override
    public Object screenIcons() {
        // Maps the icon keys the screen asks for to drawable resources, with Scheduler2 used as
        // the key-value store.
        Scheduler2 icons = new Scheduler2();
        icons.put("CROSS", R.drawable.ic_cross);
        icons.put("IC_COPY", R.drawable.ic_copy);
        icons.put("IC_ROUND_ARROW", R.drawable.ic_round_arrow);
        return icons;
    }

    @Override
    public BaseScreen.Styles screenStyles() {
        // Both lambdas defer the lookup: the outer one returns a style provider whose inner call
        // reads theme_primary each time it runs.
        return () -> () -> getColor(R.color.theme_primary);
    }

    @Override
    public BaseScreen.Services screenServices() {
        return new BaseScreen.Services() {
            @Override
            public BaseScreen.Session session() {
                // The session is read from the application's channels on each call rather than
                // captured once.
                return () -> ((AppRoot) getApplication()).channels.driverStatus;
            }

            /** Minutes and seconds, the seconds rounded up. */
            @Override
            public BaseScreen.TimeFormatter timeFormatter() {
                return millis -> {
                    // Adding 999 before dividing rounds up: 61001 ms gives 62 s, shown as 1:02,
                    // while 60000 ms stays 60 s, shown as 1:00.
                    long seconds = (millis + 999L) / 1000L;
                    return String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
                };
            }
        };
    }
}
