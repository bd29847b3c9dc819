package app.account;

import app.core.RequestFactory;

/**
 * Keeps the request factory that the account screens build their requests with.
 */
public final class AccountController {
    public final RequestSource requestSource = new RequestSource();

    public static final class RequestSource {
        public RequestFactory factory;

        public RequestFactory current() {
            return factory;
        }
    }
}
