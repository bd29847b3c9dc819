/*
 * Tracks the attached activities and brings per-activity state up to date as each one attaches:
 * queued calls, the activity stream, a window flag, the banner, orientation analytics and a
 * floating bubble drawn over other apps. updateOverlay owns the bubble. It checks the
 * draw-over-apps permission once and builds the bubble lazily. It then adds the bubble to the
 * window manager at a position relative to the screen bounds, moves its layout listener to each
 * new activity's root view, and removes it when the overlay is off or no activities are tracked.
 */
package app.overlay;

import androidx.core.view.ViewCompat;

import app.analytics.Analytics;
import app.constants.OfferConstants;
import app.enums.EventType;
import app.floating.BubbleLayoutListener;
import app.floating.BubbleTouchListener;
import app.floating.FloatingBubble;
import app.lifecycle.ActivityTracker;
import app.lifecycle.PendingCall;
import app.tuples.Quad;
import app.ui.BannerActivity;
import app.views.DateFormatUtil;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import driver.session.SessionComponent;

import java.util.Optional;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedList;

public final class OverlayActivityTracker extends ActivityTracker implements SessionComponent {
    public boolean overlayEnabled;
    /**
     * Created once and reused; its attached flag tells whether its view is currently in the window
     * manager.
     */
    public FloatingBubble overlay;
    /**
     * Null until updateOverlay first checks the permission; later calls reuse that answer without
     * asking again.
     */
    public Boolean canDraw = null;
    /**
     * Last seen orientation, compared on each attach so analytics logs only changes.
     */
    public int orientation;

    @Override
    public final void onActivityAttached(Activity activity) {
        this.currentActivity = activity;
        ArrayDeque arrayDeque = this.activities;
        // Emptiness is read before adding so the check below can detect the first activity
        // arriving.
        boolean isEmpty = arrayDeque.isEmpty();
        // An activity already in the deque is not added twice.
        if (!arrayDeque.contains(activity)) {
            arrayDeque.add(activity);
        }
        LinkedList linkedList = pendingCalls;
        Iterator it = linkedList.iterator();
        // Calls queued while no activity was attached are dispatched now, in queue order, and the
        // queue is then cleared.
        while (it.hasNext()) {
            PendingCall pendingCall = (PendingCall) it.next();
            dispatch(pendingCall.first, pendingCall.second, pendingCall.third);
        }
        linkedList.clear();
        // Only the empty-to-nonempty change can happen here, as this method never removes
        // activities.
        if (isEmpty != arrayDeque.isEmpty()) {
            onActivitiesChanged();
        }
        ActivityTracker.activitySubject.onNext(Optional.of(activity));
        // Window flag 128 is added or cleared on every attach to follow keepScreenOn.
        if (keepScreenOn) {
            activity.getWindow().addFlags(128);
        } else {
            activity.getWindow().clearFlags(128);
        }
        if (activity instanceof BannerActivity) {
            BannerActivity bannerActivity = (BannerActivity) activity;
            Quad banner = this.banner;
            // A stored banner is shown with its two texts and two runnables; with none stored, any
            // leftover banner is hidden.
            if (banner != null) {
                bannerActivity.showBanner((String) banner.first, (String) banner.second, (Runnable) banner.third, (Runnable) banner.fourth);
            } else {
                bannerActivity.hideBanner();
            }
        }
        int newOrientation = activity.getResources().getConfiguration().orientation;
        if (this.orientation != newOrientation) {
            this.orientation = newOrientation;
            // Configuration orientation 1 logs the portrait event and 2 logs the landscape event;
            // other values only update the field.
            if (newOrientation == 1) {
                int version = OfferConstants.version;
                Analytics.logEvent("Driver_OrientationSwitch_Portrait");
            } else if (newOrientation == 2) {
                int version = OfferConstants.version;
                Analytics.logEvent("Driver_OrientationSwitch_Landscape");
            }
        }
        updateOverlay(activity, 1);
    }

    public final void updateOverlay(Activity activity, int mode) {
        if (this.canDraw == null) {
            boolean allowed = true;
            // Below API 23 the permission counts as granted without a check.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                allowed = false;
            }
            this.canDraw = Boolean.valueOf(allowed);
        }
        if (!this.canDraw.booleanValue()) {
            return;
        }
        // EventType.ordinal(mode) of 0 shows or hides the bubble, 1 only moves an attached
        // bubble's layout listener to this activity, and any other value does nothing.
        int state = EventType.ordinal(mode);
        if (state != 0) {
            if (state != 1) {
                return;
            }
            FloatingBubble bubble = this.overlay;
            if (bubble != null && bubble.attached) {
                View view = bubble.rootView;
                BubbleLayoutListener layoutListener = bubble.layoutListener;
                DateFormatUtil.removeLayoutListener(view, layoutListener);
                bubble.rootView = activity.findViewById(android.R.id.content).getRootView();
                bubble.rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                return;
            }
            return;
        }
        // The bubble is shown only while enabled and while at least one activity is tracked;
        // otherwise control falls to the removal code at the end.
        if (this.overlayEnabled && !activities.isEmpty()) {
            if (this.overlay == null) {
                FloatingBubble newBubble = new FloatingBubble();
                // Starting position as fractions of the bounds: 80% across and 55% down.
                newBubble.relativeX = 0.8f;
                newBubble.relativeY = 0.55f;
                newBubble.layoutListener = new BubbleLayoutListener(newBubble);
                int windowType = Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
                newBubble.layoutParams = new WindowManager.LayoutParams(-2, -2, windowType, 8, -3);
                newBubble.windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
                newBubble.view = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(2131492941, null);
                float dimensionPixelSize = activity.getResources().getDimensionPixelSize(2131099764);
                ViewCompat.setElevation(newBubble.view, dimensionPixelSize);
                newBubble.layoutParams.gravity = 51;
                newBubble.margin = activity.getResources().getDimensionPixelSize(2131099763);
                newBubble.view.setOnTouchListener(new BubbleTouchListener(newBubble));
                this.overlay = newBubble;
            }
            FloatingBubble bubble = this.overlay;
            boolean attached = bubble.attached;
            if (!attached) {
                bubble.attached = true;
                bubble.rootView = activity.findViewById(android.R.id.content).getRootView();
                bubble.updateBounds();
                Rect rect = bubble.bounds;
                // Position from the bounds: left 0 and width 1080 give x = 864; top 0 and height
                // 2000 give y = 1100. A result of 0 or less keeps the previous layout-param value.
                int width = rect.left + ((int) (rect.width() * bubble.relativeX));
                Rect rect2 = bubble.bounds;
                int height = rect2.top + ((int) (rect2.height() * bubble.relativeY));
                WindowManager.LayoutParams layoutParams = bubble.layoutParams;
                if (width <= 0) {
                    width = layoutParams.x;
                }
                layoutParams.x = width;
                if (height <= 0) {
                    height = layoutParams.y;
                }
                layoutParams.y = height;
                bubble.windowManager.addView(bubble.view, layoutParams);
                // The root-view layout listener is registered only on API 24 and above.
                if (Build.VERSION.SDK_INT >= 24) {
                    bubble.rootView.getViewTreeObserver().addOnGlobalLayoutListener(bubble.layoutListener);
                    return;
                }
                return;
            }
            if (attached) {
                // Already shown: the listener moves from the old root view to this activity's root
                // view.
                View view2 = bubble.rootView;
                BubbleLayoutListener layoutListener2 = bubble.layoutListener;
                DateFormatUtil.removeLayoutListener(view2, layoutListener2);
                bubble.rootView = activity.findViewById(android.R.id.content).getRootView();
                bubble.rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener2);
                return;
            }
            return;
        }
        FloatingBubble shownBubble = this.overlay;
        if (shownBubble == null || !shownBubble.attached) {
            return;
        }
        // Removal undoes attaching in full: the view leaves the window manager, the listener comes
        // off the root, the root reference is dropped, and attached is reset so a later show
        // recomputes the position.
        shownBubble.windowManager.removeView(shownBubble.view);
        DateFormatUtil.removeLayoutListener(shownBubble.rootView, shownBubble.layoutListener);
        shownBubble.rootView = null;
        shownBubble.attached = false;
    }
}
