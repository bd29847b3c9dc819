/*
 * Records notifications as cleared. markCleared stamps a tag with the current time in a persisted
 * JSON map under "cleared_notifications" and in an in-memory map, then cancels the system
 * notification with that tag and id 0. release disposes subscriptions, unschedules the cleanup
 * task, drops entries matching a filter, saves what remains and discards the map. The constructor
 * sets neither clearedNotifications nor handler, so both must be non-null before release or
 * markCleared runs.
 */
package app.notification;

import android.content.Context;

import androidx.activity.i_2;

import codec.Codec;

import common.CommonLambda;

import compat.NotificationHelper;

import component.ComponentListener;

import app.settings.AppSettings;

import host.HostScope;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import j$.util.Collection$_EL;

import java.util.HashMap;

import json.MapJson;

import notify.NotifyConfig;

import prefs.PrefsReader;

import storage.PreferenceStore;

import util.UtilLambda;

public abstract class NotificationCleaner
implements ComponentListener {
    public HashMap clearedNotifications;
    public final CompositeDisposable disposables;
    public AppSettings handler;
    public final Context context;
    public final PreferenceStore preferences;
    public final i_2 cleanupTask;

    public NotificationCleaner(Context context) {
        this.disposables = new CompositeDisposable();
        this.cleanupTask = new i_2(this, 27);
        this.context = context;
        this.preferences = new PreferenceStore(context);
    }

    @Override
    public final void release(HostScope hostScope) {
        this.disposables.clear();
        this.handler.removeCallbacks(this.cleanupTask);
        this.handler = null;
        // The filter runs before saving, so the stored JSON holds only the entries that survive
        // it.
        Collection$_EL.removeIf(this.clearedNotifications.entrySet(), new UtilLambda(9));
        PreferenceStore preferenceStore = this.preferences;
        HashMap hashMap = this.clearedNotifications;
        Codec codec = PrefsReader.codec;
        preferenceStore.putString("cleared_notifications", new MapJson(hashMap).toString());
        // After release, markCleared would fail until clearedNotifications is assigned again.
        this.clearedNotifications.clear();
        this.clearedNotifications = null;
    }

    public final void markCleared(String string) {
        Long time = System.currentTimeMillis();
        PreferenceStore preferenceStore = this.preferences;
        // The stored map is read afresh instead of being rebuilt from memory, so entries already
        // persisted are kept when this tag is added.
        HashMap hashMap = PrefsReader.readMap(preferenceStore, "cleared_notifications", new CommonLambda(3));
        hashMap.put(string, time);
        preferenceStore.putString("cleared_notifications", new MapJson(hashMap).toString());
        this.clearedNotifications.put(string, time);
        Codec codec = NotifyConfig.codec;
        new NotificationHelper(this.context).notificationManager.cancel(string, 0);
    }
}
