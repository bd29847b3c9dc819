// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
// reachable here serves: it keeps the user id that the app reports and logs it.
package com.google.firebase.analytics;

import android.util.Log;

public final class FirebaseAnalytics {
    public String userId;

    public void setUserId(String id) {
        userId = id;
        Log.i("FirebaseAnalytics", "user id: " + id);
    }

    public void logEvent(String name, android.os.Bundle params) {
        Log.i("FirebaseAnalytics", "event: " + name + " " + params);
    }
}
