/*
 * Asks the user to type back a generated code before continuing. The code is fixed at construction
 * and sent to the view in onStart. handleEvent enables the confirm action while the typed value
 * matches; on confirm it either reports a wrong code or sets verified and finishes. Event ordinal
 * 0 finishes without setting verified.
 */
package app.wallet.topup;

import profile.BasePresenter;

import screen.ScreenComponent;

import checks.Checks;

import app.provider.AppComponentImpl;

import app.checkout.CheckoutScreen;

import app.di.component.ComponentGraph;

import app.cache.CacheHolder;

import screenconfig.ScreenConfig;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import viewevent.VerificationViewEvent;

import uievent.VerificationEventType;
import uievent.VerificationUiEvent;

public final class VerificationCodePresenter extends BasePresenter {
	public final int verificationCode;
	public boolean verified;

	public VerificationCodePresenter(CacheHolder cacheHolder) {
		super(cacheHolder);
		screenConfig = new ScreenConfig(10);
		// Four-digit code the user has to type back to confirm.
		int generated = (int)(Math.random() * 8999.0d) + 1000;
		// Math.random() * 8999 truncates to 0 through 8998, so the code lies between 1000 and
		// 9998.
		this.verificationCode = generated;
	}

	@Override
	public final UiState createState(UiContext uiContext) {
		ComponentGraph component = ((ScreenComponent)getScreenComponent()).graph;
		UiContext ctx = ((AppComponentImpl)component.module).getMetricsRecorder();
		Checks.checkNotNull(ctx);
		return new CheckoutScreen(ctx, 0);
	}

	@Override
	public final void handleEvent(UiEvent event) {
		VerificationUiEvent e = (VerificationUiEvent)event;
		switch(((VerificationEventType)e.type).ordinal()) {
			case 0:
				break;
			case 1:
				{
					Integer v = (Integer)e.value;
					int code = this.verificationCode;
					// A null value counts as a wrong code and leaves the screen open.
					if(v == null || !v.equals(Integer.valueOf(code))) {
						this.notifyView(VerificationViewEvent.SHOW_WRONG_VERIFICATION_CODE);
						return;
					}
					this.verified = true;
					break;
				}
			case 2:
				{
					Integer v = (Integer)e.value;
					int code = this.verificationCode;
					boolean allowEnabled;
					// Evaluated on each change of the typed value, so confirm is enabled only
					// while the value matches.
					if(v == null || !v.equals(code)) {
						allowEnabled = false;
					} else {
						allowEnabled = true;
					}
					this.emit(VerificationViewEvent.ALLOW_CONFIRM, allowEnabled);
					return;
				}
			default:
				return;
		}
		// Reached from ordinal 0 and from a correct confirm.
		this.finish();
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.emit(VerificationViewEvent.SET_VERIFICATION_CODE, Integer.valueOf(this.verificationCode));
	}
}
