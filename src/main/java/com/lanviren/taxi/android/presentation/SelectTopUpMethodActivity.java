/*
 * Turns the presenter's list of top-up methods into buttons and turns clicks back into presenter
 * events. methodsView and methodsPanel are built lazily and nested: the panel's first use forces
 * the view into the container, so render never touches the container directly. render only reacts
 * to SHOW_TOP_UP_METHODS and rebuilds the panel each time. Each button sends METHOD_SELECTED
 * carrying its own PaymentMethod, and the cancel view sends CLOSE with no payload.
 */
package com.lanviren.taxi.android.presentation;

import android.widget.Button;
import android.widget.LinearLayout;

import app.routing.ProfileScreenActivity;
import app.wallet.topup.TopUpMethodsPresenter;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.PaymentMethod;

import panels.MethodsPanel;

import topup.TopUpMethodsView;

import uievent.TopUpMethodsEventType;
import uievent.TopUpMethodsUiEvent;

import viewevent.TopUpMethodsViewEvent;

/**
 * The screen that picks how to top up, on the method screen filed under its request code: one
 * button a method in its panel; a pick or cancel closes the screen.
 */
public class SelectTopUpMethodActivity extends ProfileScreenActivity<TopUpMethodsPresenter> {
    /**
     * Created on first getValue and added to the layout's container at that moment, so the content
     * view must already be set before this is first read.
     */
    public Lazy methodsView = LazyKt.lazy(() -> {
        TopUpMethodsView view = new TopUpMethodsView(this);
        ((LinearLayout) findViewById(R.id.top_up_methods_container)).addView(view);
        return view;
    });
    public Lazy methodsPanel = LazyKt.lazy(() -> {
        MethodsPanel panel = new MethodsPanel(this);
        ((TopUpMethodsView) methodsView.getValue()).addView(panel);
        return panel;
    });

    @Override
    protected int layout() {
        return R.layout.activity_select_top_up_method;
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.top_up_methods_cancel).setOnClickListener(v ->
                presenter.handleEvent(new TopUpMethodsUiEvent(TopUpMethodsEventType.CLOSE, null)));
    }

    @Override
    protected void render(Object action, Object value) {
        if (action != TopUpMethodsViewEvent.SHOW_TOP_UP_METHODS) {
            return;
        }
        MethodsPanel panel = (MethodsPanel) methodsPanel.getValue();
        // Clearing first keeps a repeated event from adding a second set of buttons.
        panel.removeAllViews();
        for (Object method : (Iterable<?>) value) {
            Button button = new Button(this);
            button.setText(((PaymentMethod) method).name());
            button.setOnClickListener(v ->
                    presenter.handleEvent(new TopUpMethodsUiEvent(TopUpMethodsEventType.METHOD_SELECTED, method)));
            panel.addView(button);
        }
    }
}
