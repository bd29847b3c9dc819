/*
 * Derives route and timing data from the OrderSummary a subclass supplies through getSummary.
 * Every accessor re-reads getSummary and falls back to 0 or null when it is missing. Routes are
 * read by index from the summary's routes list, bounded by routeCount. markDone sets the done flag
 * and, if a ClearRequest is pending, tells its NotificationCleaner to mark the key cleared and
 * detaches the request from its thread.
 */
package app.messages;

import api.payment.Channel;
import api.payment.Route;

import app.cleanup.ClearRequest;

import app.notification.NotificationCleaner;

import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OrderSummary;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.TimeZone;

import timesync.TimeSyncer;

/**
 * A message wrapper whose message holds a list of routes.
 */
public abstract class MessageThread extends MessageWrapper
{
	/**
	 * Set by markDone; nothing in this class clears it.
	 */
	public boolean done;
	/**
	 * Consumed by markDone, which clears it only on the request's own thread and only while that
	 * thread still holds this same request.
	 */
	public ClearRequest pendingTask;

	public final BehaviorSubject subject = BehaviorSubject.create();

	// ----------------------------------------------------------------------------------------------

	public abstract OrderSummary getSummary();
	public abstract Channel getChannel();

	public abstract BatchConfig getRideState();
	public abstract TimeSyncer getTimeSyncer();

	public abstract double getRate();

	public final long getTimestamp()
	{
		// A missing summary reads as 0, which hasTime treats as no time.
		return getSummary() != null ? getSummary().timestamp : 0L;
	}

	/**
	 * @return Timestamp plus duration, minus the default time zone offset; 0 if there is no time.
	 */
	public final long getLocalTime()
	{
		if (hasTime())
		{
			long timestamp = getTimestamp();
			long duration = getDuration();
			// Example: timestamp 1000000, duration 60000 and a default zone 2 hours ahead (offset
			// 7200000 at that instant) give 1000000 + 60000 - 7200000 = -6140000; the offset is
			// taken at the timestamp, not at timestamp plus duration.
			return timestamp + duration - TimeZone.getDefault().getOffset(timestamp);
		}

		return 0L;
	}

	public final long getDuration()
	{
		OrderSummary store = getSummary();
		return store != null ? store.duration : 0L;
	}

	/**
	 * @return The route or null, if not found.
	 */
	public final Route getRoute(int i)
	{
		OrderSummary store = getSummary();
		// Callers must pass a non-negative i, since only the upper bound is checked against
		// routeCount; the list is still null-checked because routeCount and routes are read
		// separately.
		if (store != null && i < store.routeCount())
		{
			ArrayList<Route> routes = store.routes;
			if (routes != null)
				return routes.get(i);
		}
		return null;
	}

	public final Route getFirstMessage()
	{
		OrderSummary store = getSummary();
		if (store != null && store.routeCount() > 0)
		{
			ArrayList<Route> routes = store.routes;
			if (routes != null)
				return routes.get(0);
		}
		return null;
	}

	public final Route getLastMessage()
	{
		OrderSummary store = getSummary();
		// Requires at least two routes, so a single-route summary has a first message but a null
		// last one.
		if (store != null && store.routeCount() > 1)
		{
			int last = store.routeCount() - 1;
			ArrayList<Route> routes = store.routes;
			if (routes != null)
				return routes.get(last);
		}
		return null;
	}

	public final String getDisplayName()
	{
		OrderSummary store = getSummary();
		return store == null ? null : store.displayName;
	}

	public final ArrayList<Object> getMessages()
	{
		OrderSummary store = getSummary();
		ArrayList<Route> o = store != null ? store.routes : null;
		// Returns null rather than an empty list when there is no summary or no routes list.
		if (o == null)
			return null;

		// Sized exactly to the routes list, so index k here matches getRoute(k).
		ArrayList<Object> messages = new ArrayList<>(o.size());
		for (Route route : o)
		{
			// One entry per route, in route order: where the stop is (the map controllers read Locations).
			messages.add(route.location);
		}

		return messages;
	}

	public final int getPointCount()
	{
		OrderSummary store = getSummary();
		return store == null ? 0 : store.routeCount();
	}

	public final boolean hasTime()
	{
		// A timestamp of 0 or below counts as no time, which makes getLocalTime return 0.
		return getTimestamp() > 0L;
	}

	public final void markDone()
	{
		this.done = true;

		// Read once into a local so the null check and every later use see the same request.
		ClearRequest request = this.pendingTask;
		if (request != null)
		{
			NotificationCleaner cleaner = (NotificationCleaner) request.cleaner;
			String key = (String) request.key;
			// The request carries its own thread, which need not be this one; this.pendingTask is
			// cleared only when that thread is this object.
			MessageThread thread = (MessageThread) request.thread;
			// The key is marked cleared before the request is detached from its thread.
			cleaner.markCleared(key);

			// The thread's request is dropped once it is handled.
			if (thread.pendingTask == request)
				thread.pendingTask = null;
		}
	}
}
