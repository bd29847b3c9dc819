// Stand-in for Firebase Performance's session manager (com.google.firebase:firebase-perf),
// which no registry reachable here serves. The app only hands it on.
package com.google.firebase.perf.session;

public final class SessionManager {
}
