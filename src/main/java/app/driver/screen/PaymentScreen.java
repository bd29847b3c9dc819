/*
 * Screen whose alerts and dialogs become Dialog values pushed onto one PublishSubject. The host's
 * view must subscribe before the first push, because a PublishSubject drops what it emits while
 * nobody is subscribed. Text lookups go through strings(), which returns null until the host
 * assigns strings.
 */
package app.driver.screen;

import buttons.ButtonAction;

import dialogs.Dialog;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import screens.Screen;
import screens.ScreenArgs;

/**
 * The order payment screen. Its texts, resources and icons are set by the host that opens it;
 * alerts and dialogs go to its view on dialogs.
 */
public final class PaymentScreen implements Screen {
    public final ScreenArgs args;
    public final PaymentViewModel viewModel = new PaymentViewModel();
    public final PublishSubject<Dialog> dialogs = PublishSubject.create();
    public Strings strings;
    public Resources resources;
    public Object icons;

    public PaymentScreen(ScreenArgs args) {
        this.args = args;
    }

    public Strings strings() {
        return strings;
    }

    @Override
    public void showAlert(String title, String message, ButtonAction button) {
        List<Object> actions = button == null ? Collections.emptyList() : Collections.singletonList(button);
        dialogs.onNext(new Dialog(title, message, Collections.emptyList(), actions));
    }

    @Override
    public void showDialog(Dialog dialog) {
        // The dialog is forwarded unchanged, so a null dialog reaches onNext as it is.
        dialogs.onNext(dialog);
    }

    public interface Strings {
        String confirmText();

        String totalText();

        String extraText();

        String discountText();
    }

    public interface Resources {
        Labels labels();
    }

    public interface Labels {
        String paymentTitle();
    }
}
