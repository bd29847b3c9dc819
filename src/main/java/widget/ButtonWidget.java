package widget;

import app.binding.Clickable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import widgetbase.ValueWidget;

/** A button showing a text or icon, and labelText beside it where it has one; clicks emits each tap. */
public class ButtonWidget extends ValueWidget implements Clickable {
    public final PublishSubject<Object> clicks = PublishSubject.create();
    public final AtomicReference<Boolean> enabled = new AtomicReference<>(Boolean.TRUE);
    public final AtomicReference<String> labelText = new AtomicReference<>();

    public ButtonWidget(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }

    @Override
    public final Observable clicks() {
        return clicks;
    }
}
