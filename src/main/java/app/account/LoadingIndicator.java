package app.account;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Whether a screen shows its loading indicator; the view follows visible. */
public final class LoadingIndicator {
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(Boolean.FALSE);

    public void setVisible(boolean shown) {
        visible.onNext(shown);
    }

    public void setShown(boolean shown) {
        setVisible(shown);
    }

    public boolean isVisible() {
        return visible.getValue();
    }
}
