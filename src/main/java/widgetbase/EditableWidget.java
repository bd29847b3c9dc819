package widgetbase;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** A text field; as an event source it emits the text the user types. */
public class EditableWidget extends ValueWidget implements ObservableSource<String> {
    public final PublishSubject<String> textChanges = PublishSubject.create();
    public String text;

    public EditableWidget(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }

    /** Sets the text without reporting it as typed. */
    public final void setText(String text) {
        this.text = text;
    }

    /** Called by the view with the text the user typed. */
    public void onTextTyped(String text) {
        this.text = text;
        textChanges.onNext(text);
    }

    @Override
    public final void subscribe(Observer<? super String> observer) {
        textChanges.subscribe(observer);
    }
}
