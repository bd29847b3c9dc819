/*
 * Holds the inputs that the online status is worked out from, each final and stored by the
 * constructor as given without checks; nothing here combines them.
 */
package repository;

import io.reactivex.rxjava3.core.Scheduler;

import data.OnlineSettingsSource;
import data.OnlineStateSource;

/** What the driver's online status depends on: permissions, state and settings. */
public final class StatusInteractor {
    /**
     * Typed only as Object, so its users must cast it to read it.
     */
    public final Object permissions;
    public final OnlineStateSource onlineState;
    public final OnlineSettingsSource onlineSettings;
    public final Scheduler scheduler;

    public StatusInteractor(Object permissions, OnlineStateSource onlineState, OnlineSettingsSource onlineSettings, Scheduler scheduler) {
        this.permissions = permissions;
        this.onlineState = onlineState;
        this.onlineSettings = onlineSettings;
        this.scheduler = scheduler;
    }
}
