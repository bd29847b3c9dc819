package futures;

import io.reactivex.rxjava3.disposables.DisposableContainer;

/** The container a scheduled task removes itself from once it has run or been cancelled. */
public interface FutureCompleter extends DisposableContainer {
}
