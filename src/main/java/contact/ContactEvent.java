package contact;

import actions.CodeAction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import codepresenter.CodePresenter;

import codestate.CodeButtonState;
import codestate.CodeEventMessage;
import codestate.CodeEventType;

import paymentflow.PaymentRequest;

import payment.PixPayment;

/**
 * The Pix code step of a wallet top-up (PaymentRequest kind 1), the screen filed under its request
 * code. Its page shows the code on a CodePresenter (mode 0): the code is copied on a tap, its
 * lifetime counts down, and once it has run out a tap asks the server for a new one with the
 * step's request. result is the payment once a reply carries no code to pay any more; the top-up
 * goes on with it (OfferFunctions 11), and closing without one ends the step empty.
 */
public final class ContactEvent extends presenter.BasePresenter {
    /** How long a code is shown before it must be regenerated; no message carries its lifetime. */
    public static final long CODE_LIFETIME = 5 * 60_000L;

    public final PaymentRequest request;
    public String code;
    public Object result;
    public CodePresenter codePresenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expire = () -> dispatch(CodeEventType.SET_BUTTON_STATE, CodeButtonState.REGENERATE_CODE);

    public ContactEvent(Object context, PaymentRequest request) {
        super(context);
        this.request = request;
        this.code = request.actionUrl;
    }

    /** The page is the code screen's context: it supplies its texts, icons and widgets. */
    @Override
    public void attach(Object view) {
        super.attach(view);
        codePresenter = new CodePresenter((uicore.UiContext) view, new app.settings.AppSettings(Looper.getMainLooper()), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions.add(codePresenter.events().subscribe(event -> handle((CodeAction) ((ui.UiEvent) event).type)));
        show(code);
    }

    private void dispatch(CodeEventType type, Object payload) {
        codePresenter.dispatchEvent(new CodeEventMessage(type, payload));
    }

    /** Shows code, ready to be copied, for its lifetime. */
    private void show(String code) {
        this.code = code;
        dispatch(CodeEventType.SHOW_CODE, code);
        dispatch(CodeEventType.SET_BUTTON_STATE, CodeButtonState.COPY_CODE_TO_CLIPBOARD);
        dispatch(CodeEventType.START_COUNTDOWN, CODE_LIFETIME);
        handler.removeCallbacks(expire);
        handler.postDelayed(expire, CODE_LIFETIME);
    }

    private void handle(CodeAction action) {
        switch (action) {
            case EXIT:
                close();
                break;
            case COPY_CODE_TO_CLIPBOARD:
                ClipboardManager clipboard = (ClipboardManager) ((Context) view).getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Pix", code));
                break;
            case REGENERATE_CODE:
                dispatch(CodeEventType.SET_BUTTON_ENABLED, false);
                subscriptions.add(request.request.subscribe(reply -> {
                    dispatch(CodeEventType.SET_BUTTON_ENABLED, true);
                    PixPayment payment = (PixPayment) reply;
                    if (payment.actionUrl != null) {
                        show(payment.actionUrl);
                    } else {
                        result = payment;
                        close();
                    }
                }, error -> dispatch(CodeEventType.SET_BUTTON_ENABLED, true)));
                break;
        }
    }

    @Override
    public void close() {
        handler.removeCallbacks(expire);
        if (codePresenter != null && codePresenter.pendingTimer != null) {
            codePresenter.pendingTimer.cancel();
        }
        subscriptions.clear();
        super.close();
    }
}
