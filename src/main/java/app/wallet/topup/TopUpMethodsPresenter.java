/*
 * Shows a list of top-up payment methods and returns the user's choice. The constructor copies the
 * given methods, and onStart sends them to the view as SHOW_TOP_UP_METHODS. handleEvent then
 * either records the chosen PaymentMethod in selectedMethod and finishes, or finishes with nothing
 * chosen.
 */
package app.wallet.topup;

import profile.BasePresenter;

import screen.ScreenComponent;

import app.checkout.CheckoutScreen;

import app.di.component.ComponentGraph;

import app.cache.CacheHolder;

import screenconfig.ScreenConfig;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import viewevent.TopUpMethodsViewEvent;

import uievent.TopUpMethodsEventType;
import uievent.TopUpMethodsUiEvent;

import java.util.ArrayList;
import java.util.List;

import model.PaymentMethod;

public final class TopUpMethodsPresenter extends BasePresenter {
	/**
	 * This is the presenter's own copy of the caller's list, so later changes to that list do not
	 * reach the view.
	 */
	public final ArrayList methods;
	/**
	 * Stays null when the screen is closed through event ordinal 0.
	 */
	public PaymentMethod selectedMethod;

	public TopUpMethodsPresenter(CacheHolder cacheHolder, List methods) {
		super(cacheHolder);
		ComponentGraph component = ((ScreenComponent)getScreenComponent()).graph;
		component.getClass();
		this.screenConfig = new ScreenConfig(11);
		this.methods = new ArrayList(methods);
	}

	@Override
	public final UiState createState(UiContext uiContext) {
		return new CheckoutScreen(uiContext, 4);
	}

	@Override
	public final void handleEvent(UiEvent event) {
		TopUpMethodsUiEvent e = (TopUpMethodsUiEvent)event;
		// Ordinal 1 carries the chosen method in the event value, ordinal 0 closes without a
		// selection, and any other ordinal is ignored.
		switch(((TopUpMethodsEventType)e.type).ordinal()) {
			case 1:
				this.selectedMethod = (PaymentMethod)e.value;
				this.finish();
				return;
			case 0:
				this.finish();
				return;
			default:
				return;
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		TopUpMethodsViewEvent event = TopUpMethodsViewEvent.SHOW_TOP_UP_METHODS;
		Object methods = this.methods;
		this.emit(event, methods);
	}
}
