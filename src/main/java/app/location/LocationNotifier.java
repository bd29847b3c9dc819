/*
 * Plays one of two roles, chosen by constructor, and reads the same untyped fields differently in
 * each. Built from a ListSourceKind, it tracks OrderTrackers. Starting saves a copy of each
 * tracker's taximeter and runs an update task. onLocations rolls trackers back to those copies,
 * adds the location fixes to each taximeter's moving and idle totals, then starts again. Built
 * from a ScreenHost, it is a dialog factory: createState fills a prompt with a title, a message
 * and buttons for the location items in its set, and onEvent handles the pressed button.
 */
package app.location;

import app.ui.DialogFactory;

import app.protobuf.schema.OrderInfo;
import app.protobuf.schema.SamplingConfig;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.activity.i_2;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import api.payment.Location;

import app.core.ButtonStyle;
import app.core.DialogButton;
import app.core.DialogView;
import app.dialog.ButtonPanel;
import app.dispatch.state.ListSourceKind;
import app.host.ScreenHost;
import app.logging.Logger;
import app.map.view.MapOverlayView;
import app.prompts.PermissionPrompt;
import app.settings.AppSettings;
import app.strings.ResourceStrings;
import app.text.AddressFormatter;
import app.util.Clock;
import app.util.GeoUtils;

import ordertracking.OrderTracker;

import locationstate.LocationSolution;

import pricing.MetricNames;
import pricing.TaximeterFloatAdder;

public final class LocationNotifier implements DialogFactory {

    /**
     * In the dialog role this is the set of location items. In the tracker role it is read as a
     * Clock that must be non-null before maybeStart starts.
     */
    public Object permissions;
    /**
     * In the tracker role this is the ListSourceKind whose ordinal picks how taximeters are found.
     * In the dialog role it is the secondary button.
     */
    public final Object mode;
    /**
     * In the tracker role this is the HashSet of registered trackers. In the dialog role it is the
     * primary button.
     */
    public final Object registeredRequests;
    /**
     * In the tracker role this is the i_2 update task. In the dialog role it is the ScreenHost
     * whose permission prompt onEvent uses.
     */
    public final Object updateTask;
    /**
     * Maps each tracker to the taximeter copy saved at start. In the dialog role it is read as the
     * Runnable for the secondary button, and it stays null unless assigned.
     */
    public Object snapshotCache;
    /**
     * The AppSettings that maybeStart requires and that stopTracking removes the task from. In the
     * dialog role it is the Supplier of the prompt.
     */
    public Object view;
    public boolean started;

    /**
     * Tracker-role constructor. It leaves view and permissions null, so maybeStart cannot start
     * until both are assigned.
     */
    public LocationNotifier(ListSourceKind mode) {
        this.registeredRequests = new HashSet();
        this.updateTask = new i_2(this);
        this.snapshotCache = new HashMap();
        this.mode = mode;
    }

    /**
     * Adding a tracker that is already registered leaves the set unchanged. When already started,
     * the tracker's current taximeter is copied so stopTracking can restore it. Otherwise a start
     * is attempted, which copies every tracker itself.
     */
    public final void register(OrderTracker tracker) {
        ((HashSet) this.registeredRequests).add(tracker);
        if (this.started) {
            Object taximeter = this.findTaximeter(tracker);
            taximeter = taximeter != null ? ((SamplingConfig) taximeter).copy() : taximeter;
            ((HashMap) this.snapshotCache).put(tracker, taximeter);
        } else {
            this.maybeStart();
        }
    }

    /**
     * Ordinal 0 returns the order's own taximeter. Ordinal 1 copies it into tracker.pricing on
     * first use and returns that copy afterwards; it retries on each call while the order has
     * none. Other ordinals return null.
     */
    public final SamplingConfig findTaximeter(OrderTracker tracker) {
        SamplingConfig taximeter = null;
        int ordinal = ((ListSourceKind) this.mode).ordinal();

        switch (ordinal) {
            case 0:
                taximeter = ((OrderInfo) tracker.getOrder()).taximeter;
                return taximeter;
            case 1:
                if (tracker.pricing == null) {
                    SamplingConfig sampling = ((OrderInfo) tracker.getOrder()).taximeter;
                    taximeter = sampling != null ? sampling.copy() : null;
                    tracker.pricing = taximeter;
                }
                taximeter = tracker.pricing;
                break;
            default:
                break;
        }

        return taximeter;
    }

    public final void onEvent(DialogButton event, DialogView source) {
        LocationPrompt permReq = (LocationPrompt) source;
        // Buttons are matched by identity. The primary button requests the permission through the
        // host's prompt when the permission item is in the set; otherwise it opens the system
        // location source settings.
        if (event == this.registeredRequests) {
            if (((Set) this.permissions).contains(LocationSolution.LOCATION_PERMISSION)) {
                ((PermissionPrompt) ((ScreenHost) this.updateTask).permissionPrompt).request();
            } else {
                MapOverlayView overlay = (MapOverlayView) permReq;
                Context context = overlay.context;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                AddressFormatter.startActivity(context, intent, 2131820597);
            }
        } else if (event == this.mode) {
            Runnable callback = (Runnable) this.snapshotCache;
            if (callback != null) {
                callback.run();
            }
        }
    }

    public final void maybeStart() {
        // Starts at most once per stop, only in UI mode and with view and permissions set. It
        // copies each tracker's taximeter for a later restore, then runs the update task at once.
        if (((ListSourceKind) this.mode) == ListSourceKind.UI
                && !started
                && ((AppSettings) this.view) != null
                && ((Clock) this.permissions) != null) {
            this.started = true;
            for (OrderTracker tracker : (HashSet<OrderTracker>) this.registeredRequests) {
                Object taximeter = this.findTaximeter(tracker);
                taximeter = taximeter != null ? ((SamplingConfig) taximeter).copy() : taximeter;
                ((HashMap) this.snapshotCache).put(tracker, taximeter);
            }
            ((i_2) this.updateTask).run();
        }
    }

    @Override
    public final DialogView createState() {
        LocationPrompt permReq = (LocationPrompt) ((Supplier) this.view).get();
        DialogButton secondary = null;

        // Without a prompt no dialog is built.
        if (permReq == null) {
            return null;
        }

        List list = new ArrayList();
        list.add((DialogButton) this.registeredRequests);

        // The secondary button is shown and focused only once started; otherwise the focus is
        // null.
        if (this.started) {
            secondary = (DialogButton) this.mode;
            list.add(secondary);
        }

        Set perms = (Set) this.permissions;
        MapOverlayView overlay = (MapOverlayView) permReq;
        Context context = overlay.context;
        Resources res = context.getResources();

        String header;
        int titleRes;
        // For both the title and the message, a permission item outranks a service item, and the
        // last string is used when neither is present.
        if (perms.contains(LocationSolution.LOCATION_PERMISSION)) {
            titleRes = 2131820601;
        } else {
            titleRes = perms.contains(LocationSolution.LOCATION_SERVICE) ? 2131820596 : 2131820589;
        }
        header = res.getString(titleRes);
        overlay.setTitle(header);

        Resources res2 = context.getResources();
        if (perms.contains(LocationSolution.LOCATION_PERMISSION)) {
            header = res2.getString(2131820599);
        } else if (perms.contains(LocationSolution.LOCATION_SERVICE)) {
            header = res2.getString(2131820593) + "\n" + res2.getString(2131820594);
        } else {
            header = res2.getString(2131820587);
        }
        overlay.setMessage(header);

        ButtonPanel permLegacy = (ButtonPanel) permReq;
        permLegacy.setButtons(list);
        permLegacy.setFocusedButton(secondary);

        return permReq;
    }

    public final void stopTracking() {
        // Does nothing unless started. It drops the pending update task, restores each tracker
        // from its saved copy and empties the cache.
        if (this.started) {
            this.started = false;
            ((AppSettings) this.view).removeCallbacks((i_2) this.updateTask);
            for (OrderTracker tracker : (HashSet<OrderTracker>) this.registeredRequests) {
                Object snapshot = ((HashMap) this.snapshotCache).get(tracker);
                int mode = ((ListSourceKind) this.mode).ordinal();
                // Ordinal 1 writes the saved copy back into tracker.pricing. Ordinal 0 throws for
                // any registered tracker. Other ordinals leave the tracker as it is.
                switch (mode) {
                    case 0:
                        throw new RuntimeException("Can not set real taximeter!");
                    case 1:
                        tracker.pricing = (SamplingConfig) snapshot;
                        break;
                }
            }
            ((HashMap) this.snapshotCache).clear();
        }
    }

    public final void onLocations(List locations) {
        if (locations.isEmpty()) {
            return;
        }
        // An empty list changes nothing. Otherwise trackers are rolled back to their saved copies
        // before the fixes are applied, and the closing maybeStart saves fresh copies.
        this.stopTracking();
        for (OrderTracker tracker : (HashSet<OrderTracker>) this.registeredRequests) {
            SamplingConfig config = this.findTaximeter(tracker);
            if (config == null) {
                continue;
            }
            for (Object locationObj : (List<?>) locations) {
                Location location = (Location) locationObj;
                long minTime = location.time;
                // Fixes are applied in list order, and those earlier than the taximeter's start
                // time are skipped.
                if (minTime < config.startTime) {
                    continue;
                }
                Optional taximeter = MetricNames.listenerFor(config);
                Location previous = (Location) config.lastLocation;
                long dwellTime = previous == null ? 0L : location.time - previous.time;

                // A fix older than the last one is logged and replaced by that last fix, which
                // makes its duration below 0.
                if (previous != null && dwellTime < 0L) {
                    logging.Logger log = GeoUtils.log;
                    String s = "Received new location=" + location + " that is older than last location=" + previous;
                    log.warn(s);
                    location = previous;
                } else {
                    float distance = previous == null ? 0.0F : GeoUtils.distanceMeters(previous, location);
                    float currentSpeed = ((Location) location).speed;
                    // Derive the speed when the fix has none, or when the gap to the last fix is long.
                    if ((currentSpeed <= 0.0F && dwellTime > 0L) || dwellTime > 15000L) {
                        // The speed is the distance divided by the dwell in seconds, e.g. 100 over
                        // 20000 ms gives 100 / 20.0 = 5.0. A first fix has a dwell of 0 and keeps
                        // its own speed.
                        location.speed = distance / (dwellTime / 1000.0F);
                    }
                }

                long durationMs;
                // Without a previous fix, the duration counts from the start time when one is set.
                // For example, a first fix 3000 ms after the start counts 3000 ms.
                if (previous != null) {
                    durationMs = location.time - ((Location) previous).time;
                } else if (((SamplingConfig) config).startTime != 0L) {
                    durationMs = location.time - ((SamplingConfig) config).startTime;
                } else {
                    durationMs = 0L;
                }

                float segmentDistance = previous == null ? 0.0F : GeoUtils.distanceMeters(previous, location);
                float slowSpeed = ((SamplingConfig) config).speedThreshold;
                TaximeterFloatAdder adder = null;
                // A fix counts as moving when its speed is at or above the threshold and, if the
                // threshold is positive, a previous fix exists. So with a positive threshold the
                // first fix is counted as idle. The adder's last argument is 1 for moving and 0
                // for idle.
                if (!(((Location) location).speed < slowSpeed) && (!(((SamplingConfig) config).speedThreshold > 0.0F) || previous != null)) {
                    ((SamplingConfig) config).movingDistance += segmentDistance;
                    long movingTime = ((SamplingConfig) config).movingDuration;
                    movingTime += durationMs;
                    ((SamplingConfig) config).movingDuration = movingTime;
                    adder = new TaximeterFloatAdder(taximeter, segmentDistance, durationMs, 1);
                } else {
                    ((SamplingConfig) config).idleDistance += segmentDistance;
                    long slowTime = ((SamplingConfig) config).idleDuration;
                    slowTime += durationMs;
                    ((SamplingConfig) config).idleDuration = slowTime;
                    adder = new TaximeterFloatAdder(taximeter, segmentDistance, durationMs, 0);
                }

                // The totals above are updated even when no listener is present to receive the
                // adder.
                taximeter.ifPresent(adder);
                ((SamplingConfig) config).lastLocation = location;
            }
        }
        this.maybeStart();
    }

    /**
     * Dialog-role constructor. started is true, so both buttons are shown, and snapshotCache stays
     * null.
     */
    public LocationNotifier(ScreenHost updateTask, Set permissions, Supplier view, ResourceStrings strings) {
        this.updateTask = updateTask;
        this.permissions = permissions;
        this.view = view;
        this.started = true;
        this.mode = new DialogButton(strings.secondaryText(), ButtonStyle.SECONDARY);
        this.registeredRequests = new DialogButton(strings.primaryText(), ButtonStyle.PRIMARY);
    }
}
