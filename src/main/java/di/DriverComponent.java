package di;

import app.provider.AppComponent;

/** The driver's graph: the app component and the conversation component it builds. */
public final class DriverComponent {
    public final AppComponent appComponent;
    public final Provider conversationComponent;

    public DriverComponent(AppComponent appComponent, Provider conversationComponent) {
        this.appComponent = appComponent;
        this.conversationComponent = conversationComponent;
    }
}
