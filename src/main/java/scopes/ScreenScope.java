package scopes;

import app.AppScope;

/** The scope of one screen within the application. */
public interface ScreenScope extends AppScope {
}
