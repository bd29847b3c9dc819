/*
 * Holds what a screen's presenter is injected from. Every part is set once in the constructor and
 * kept in a final field, and sessionProvider returns the same SessionProvider that was passed in
 * as sessions.
 */
package inject;

import app.provider.AppComponent;

import session.SessionProvider;

/** What a screen's presenter is injected from. */
public final class ScreenComponent {
    public final AppComponent appComponent;
    /**
     * These three are typed Object, so a caller must cast them to use them.
     */
    public final Object navigatorModule;
    public final Object clockModule;
    public final Object coreComponent;
    public final Provider creditMapperProvider;
    public final SessionProvider sessions;

    public ScreenComponent(AppComponent appComponent, Object navigatorModule, Object clockModule,
            Object coreComponent, Provider creditMapperProvider, SessionProvider sessions) {
        this.appComponent = appComponent;
        this.navigatorModule = navigatorModule;
        this.clockModule = clockModule;
        this.coreComponent = coreComponent;
        this.creditMapperProvider = creditMapperProvider;
        this.sessions = sessions;
    }

    public final SessionProvider sessionProvider() {
        return sessions;
    }
}
