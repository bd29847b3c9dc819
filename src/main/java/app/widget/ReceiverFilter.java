package app.widget;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

/**
 * A widget slot that shows the data last set and can be switched on and off; as a paged list,
 * picked pages come out of pages and rows go in with replace.
 */
public class ReceiverFilter {
    public Object data;
    public final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(true);
    public final PublishSubject<Object> pages = PublishSubject.create();
    public final BehaviorSubject<List> items = BehaviorSubject.createDefault(new ArrayList());

    public void setData(Object data) {
        this.data = data;
    }

    public final void setEnabled(boolean value) {
        enabled.onNext(value);
    }

    public final void replace(ArrayList list) {
        items.onNext(new ArrayList(list));
    }
}
