package com.appsflyer.internal;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission checks; each returns PackageManager.PERMISSION_GRANTED (0) or DENIED (-1). */
public final class i_2 {
    private i_2() {
    }

    /** The camera permission. */
    public static int w(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    }

    /** Reading external storage. */
    public static int B(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
