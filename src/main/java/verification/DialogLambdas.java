package verification;

import java.util.function.Consumer;

import widgetbase.DialogContainer;

/**
 * Buttons of CheckoutScreen's dialogs that only close them, called with the dialogs' host: OK of
 * the error dialogs (3 code, 4 contact, 5 registration, 8 top-up), 9 dismiss of the attention
 * dialog and 10 cancel of the code dialog.
 */
public final class DialogLambdas implements Consumer<Object> {
    public final int kind;

    public DialogLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object host) {
        ((DialogContainer) host).dismiss();
    }
}
