package app.lifecycle;

import android.app.Activity;

import app.tuples.Quad;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayDeque;
import java.util.LinkedList;
import java.util.Optional;

import kotlin.jvm.functions.Function3;

public abstract class ActivityTracker {
    public static final BehaviorSubject<Optional<Activity>> activitySubject = BehaviorSubject.createDefault(Optional.empty());
    public static final LinkedList<PendingCall> pendingCalls = new LinkedList<>();

    public final ArrayDeque<Activity> activities = new ArrayDeque<>();
    /** Emits whether any activity is tracked, on each change between none and some. */
    public final BehaviorSubject<Boolean> foreground = BehaviorSubject.createDefault(Boolean.FALSE);
    public Activity currentActivity;
    public boolean keepScreenOn;
    public Quad banner;

    public abstract void onActivityAttached(Activity activity);

    public void onActivitiesChanged() {
        foreground.onNext(!activities.isEmpty());
    }

    /**
     * Runs call with the current activity and the two arguments, or queues it until an activity
     * is attached.
     */
    public void dispatch(Object call, Object second, Object third) {
        Activity activity = currentActivity;
        if (activity == null) {
            pendingCalls.add(new PendingCall(call, second, third));
        } else {
            ((Function3) call).invoke(activity, second, third);
        }
    }
}
