// Stand-in for Firebase Performance's remote configuration (com.google.firebase:firebase-perf),
// which no registry reachable here serves. The app only hands it on.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
}
