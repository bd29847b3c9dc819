package app.restrictions;

import io.reactivex.rxjava3.core.Completable;

/**
 * Checks and resolves one device restriction that keeps the app from working in the background.
 */
public interface RestrictionResolver {
    boolean isSupported();

    boolean isResolved();

    String getDescription();

    Completable resolveSimple();

    void resolve();
}
