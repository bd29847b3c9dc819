package settings;

import android.content.Context;

import selection.SelectionResult;

/** Picks between the local and the remote version of a module. */
public interface VersionPolicy extends Cloneable {
    SelectionResult checkAvailability(Context context, String moduleId, VersionSource source);
}
