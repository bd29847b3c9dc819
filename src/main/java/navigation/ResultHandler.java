package navigation;

import java.util.function.Consumer;

/** Shows an opened screen in place, given its request code. */
public final class ResultHandler implements Consumer<Object> {
    public final Navigator navigator;
    public final int kind;

    public ResultHandler(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        navigator.show((Integer) code);
    }
}
