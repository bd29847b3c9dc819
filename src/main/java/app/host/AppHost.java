package app.host;

/** The application that hosts the app's modules. */
public interface AppHost {
}
