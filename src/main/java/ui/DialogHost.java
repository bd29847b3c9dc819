package ui;

import alert.DialogConfig;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Shows a view's alert; the buttons pressed come back through results. Form hosts extend it. */
public class DialogHost {
    public final PublishSubject results = PublishSubject.create();
    public String title;
    public Object message;
    public DialogConfig config;

    public void showAlert(String title, Object message, DialogConfig config) {
        this.title = title;
        this.message = message;
        this.config = config;
    }
}
