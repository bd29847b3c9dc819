package app.presenter;

import api.payment.ProfileList;
import app.cache.CacheHolder;

/** Base of presenters that know their screen context and the session's profiles. */
public abstract class Presenter {
    public final CacheHolder cacheHolder;

    public final Context context;

    public Presenter(CacheHolder cacheHolder, Context context) {
        this.cacheHolder = cacheHolder;
        this.context = context;
    }

    /** What a presenter runs in. */
    public static final class Context {
        public final Session session;

        public Context(Session session) {
            this.session = session;
        }
    }

    /** The part of the session that presenters read. */
    public static final class Session {
        public ProfileList profiles;
    }
}
