package settings;

import android.content.Context;

/** Tells the versions of a module: the one bundled with the app and the one installed remotely. */
public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
