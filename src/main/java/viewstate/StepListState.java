package viewstate;

import java.util.function.Function;

/** The route steps list of a screen state. */
public final class StepListState extends ListViewState {
    public StepListState(Object owner, Function lookup) {
        super(owner, lookup);
    }
}
