package dispatch;

/** Sees the requests the app sends; the graph builds one per application. */
public final class Interceptor {
}
