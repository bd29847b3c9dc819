package contact;

import actions.CodeAction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import codepresenter.CodePresenter;

import codestate.CodeButtonState;
import codestate.CodeEventMessage;
import codestate.CodeEventType;

import paymentflow.PaymentRequest;

/**
 * The Pix code step of a wallet top-up (PaymentRequest kind 1), the screen filed under its request
 * code. Its page shows the code on a CodePresenter (mode 0), and the code is copied on a tap. No
 * line of the source says when a code lapses or what ends the step with a payment, so result (read
 * by OfferFunctions 11) stays empty and closing the page ends the step empty.
 */
public final class ContactEvent extends presenter.BasePresenter {
    public final PaymentRequest request;
    public String code;
    public Object result;
    public CodePresenter codePresenter;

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

    /** Shows code, ready to be copied. */
    private void show(String code) {
        this.code = code;
        dispatch(CodeEventType.SHOW_CODE, code);
        dispatch(CodeEventType.SET_BUTTON_STATE, CodeButtonState.COPY_CODE_TO_CLIPBOARD);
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
        }
    }
}
