package app.share.config;

import app.strings.ResourceStrings;

/**
 * The share screen's sources for the rows ShareActionTracker binds: texts and platform icons.
 */
public final class ShareOwner {
    /** Supplies the texts of the current locale. */
    public interface Resources {
        ResourceStrings getStrings();
    }

    public final Resources resourceProvider;
    /** The icons of the share platforms, a Scheduler2. */
    public final Object scheduler;

    public ShareOwner(Resources resourceProvider, Object scheduler) {
        this.resourceProvider = resourceProvider;
        this.scheduler = scheduler;
    }
}
