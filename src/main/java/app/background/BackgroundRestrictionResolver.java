/*
 * Handles one background restriction through the RestrictionResolver contract, taking its key,
 * description and intent from a RestrictionConfig. The resolved state is a boolean stored under
 * the config's key in a private SharedPreferences file, and it reads false until resolve() runs.
 * resolve() launches the config's intent if one is built, then sets that flag, so isResolved()
 * turns true even when nothing was launched.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Completable;

import app.restrictions.RestrictionResolver;

import app.navigation.ActivityLauncher;

public final class BackgroundRestrictionResolver implements RestrictionResolver {
    /**
     * One file holds the flag for every instance, so configs that share a key also share one
     * resolved state.
     */
    private static final String BACKGROUND_RESTRICTIONS_PREFS_NAME = "BACKGROUND_RESTRICTIONS_PREFS_NAME";

    public final Context context;
    public final ActivityLauncher launcher;
    public final RestrictionConfig restriction;

    public BackgroundRestrictionResolver(
            Context context,
            ActivityLauncher launcher,
            RestrictionConfig restriction
    ) {
        this.context = context;
        this.launcher = launcher;
        this.restriction = restriction;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final boolean isResolved() {
        SharedPreferences preferences = context.getSharedPreferences(BACKGROUND_RESTRICTIONS_PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(restriction.key, false);
    }

    @Override
    public final String getDescription() {
        // A provider result that is not a String throws ClassCastException here.
        return (String) restriction.descriptionProvider.invoke(context);
    }

    @Override
    public final Completable resolveSimple() {
        throw new UnsupportedOperationException("Trying to resolve restriction simple, but behaviour not implemented");
    }

    @Override
    public final void resolve() {
        Intent intent = (Intent) restriction.intentFactory.invoke(context, launcher);
        if (intent != null) {
            launcher.launch(context, intent);
        }
        // The restriction counts as handled once the user has been sent to resolve it
        context.getSharedPreferences(BACKGROUND_RESTRICTIONS_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(restriction.key, true)
                .apply();
    }
}
