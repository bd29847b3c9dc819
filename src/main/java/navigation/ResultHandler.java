package navigation;

import io.reactivex.rxjava3.functions.Consumer;

/** Takes a screen's result and shows it on the navigator as the current screen. */
public final class ResultHandler implements Consumer<Object> {
    public final Navigator navigator;
    public final int kind;

    public ResultHandler(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        navigator.screens.onNext(result);
    }
}
