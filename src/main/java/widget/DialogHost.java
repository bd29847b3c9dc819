package widget;

import actions.DialogAction;

import dialogs.Dialog;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;

import widgetbase.DialogContainer;

/** The dialogs of a screen view; results carries the events of their buttons. */
public final class DialogHost extends DialogContainer {
    public final PublishSubject<Object> results = PublishSubject.create();

    /** An alert with one button; title may be null. */
    public void showAlert(String title, String message, DialogAction action) {
        show(new Dialog(title, message, Collections.emptyList(), Collections.singletonList(action)));
    }
}
