package fields;

import buttons.ActionButton;
import dialogs.Dialog;
import dialogs.DialogBuilder;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Shows a screen's dialogs; events carries what their buttons send back. */
public final class DialogHost extends ui.DialogHost {
    public final PublishSubject<Dialog> dialogs = PublishSubject.create();
    public final PublishSubject<Object> events = PublishSubject.create();

    public void showDialog(Dialog dialog) {
        dialogs.onNext(dialog);
    }

    /** A dialog with a title (null for none), a message and one button. */
    public void showAlert(String title, String message, ActionButton button) {
        DialogBuilder builder = new DialogBuilder();
        builder.title = title;
        builder.message = message;
        builder.addButton(button.event, button.button.text);
        showDialog(builder.build());
    }
}
