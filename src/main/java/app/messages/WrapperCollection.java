/*
 * Keeps wrappers in a HashMap keyed by Channel, creating them through createObject and reporting
 * every value change to onObjectUpdated with the old and new message. put replaces a wrapper's
 * value, and getOrCreate logs an error before creating a missing wrapper. dispose and disposeAll
 * set the disposed flag and report null as the new message; dispose removes a wrapper only when
 * its refCount is 0. Iteration skips disposed wrappers, and with retention 1 new wrappers start
 * disposed.
 */
package app.messages;

import api.payment.Channel;

import app.log.Logger;

import proto.ProtoMessage;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Использует refCount для учёта ссылок.
 */
public abstract class WrapperCollection implements Iterable<MessageWrapper>
{
	public final Logger log;
	public final HashMap<Channel, MessageWrapper> objects;
	/**
	 * Compared only against 1: with retention 1 each newly created wrapper starts disposed, so
	 * iteration skips it and dispose may remove it once its refCount is 0.
	 */
	public final int retention;

	// ----------------------------------------------------------------------------------------------

	public WrapperCollection(int retention)
	{
		this.log = Logger.forClass(this.getClass());
		this.objects = new HashMap<>();
		this.retention = retention;
	}

	public abstract MessageWrapper createObject();

	// ----------------------------------------------------------------------------------------------

	public abstract void onObjectUpdated(MessageWrapper object, ProtoMessage prev, ProtoMessage curr);

	// ----------------------------------------------------------------------------------------------

	/**
	 * Marks the object disposed and removes it once no references are left.
	 *
	 * @param id Object id.
	 */
	public final void dispose(Channel id)
	{
		HashMap<Channel, MessageWrapper> m = this.objects;
		MessageWrapper object = m.get(id);
		if (object == null)
		{
			this.log.warn("Unable to dispose, no object with id=" + id + ".");
			return;
		}

		// notify that the state became empty
		ProtoMessage omp = (ProtoMessage) object.value;
		// The old message is captured first so onObjectUpdated gets it as prev, and the flag is
		// set before the callback so the callback already sees the wrapper as disposed.
		object.disposed = true;
		onObjectUpdated(object, omp, null);
		// The callback may change refCount or disposed, so both are rechecked after it; for
		// example a refCount of 2 leaves the wrapper in the map and logs this warning.
		if (object.refCount != 0 || !object.disposed)
			this.log.warn("Unable to dispose objectId=" + id + ", cause there are " + object.refCount + " refs.");

		// removing object when finally discarded
		if (object.refCount == 0 && object.disposed)
		{
			// remove must return the instance fetched above; if the callback replaced the map
			// entry, the mismatch throws.
			MessageWrapper rmvd = m.remove(id);
			if (rmvd != object)
				throw new RuntimeException("Passed object does not match removed object.");
		}
	}

	public final void disposeAll()
	{
		// Uses the undisposed iterator, so wrappers already disposed get no second callback; the
		// map is then cleared whatever their refCount.
		Iterator<MessageWrapper> us = iterator();
		while(us.hasNext())
		{
			MessageWrapper object = us.next();
			ProtoMessage message = (ProtoMessage) object.value;
			object.disposed = true;

			onObjectUpdated(object, message, null);
		}

		this.objects.clear();
	}

	// ----------------------------------------------------------------------------------------------

	/**
	 * Returns the object with the given id; a missing one is logged and created.
	 *
	 * @param id The object key.
	 */
	public final MessageWrapper getOrCreate(Channel id)
	{
		HashMap<Channel, MessageWrapper> m = this.objects;
		MessageWrapper object = m.get(id);

		if (object == null)
		{
			String msg = "No object found with id=" + id + " in collection " + getClass();
			IllegalArgumentException ex = new IllegalArgumentException(msg);
			// The missing id is logged as an IllegalArgumentException but not thrown, so the
			// caller always gets a wrapper.
			this.log.error(ex);

			object = createObject();
			// Same start state as in put: retention 1 makes the new wrapper disposed.
			if (this.retention == 1)
				object.disposed = true;
			m.put(id, object);
		}

		return object;
	}

	@Override
	public final Iterator<MessageWrapper> iterator()
	{
		// A new iterator per call over the live map values; the map must not be structurally
		// changed while it is in use, since HashMap iterators are fail-fast.
		return new UndisposedIterator(this.objects);
	}

	/**
	 * Stores the message under the given id, creating the wrapper if missing.
	 */
	public final void put(Channel id, ProtoMessage message)
	{
		// Null is refused here; only dispose and disposeAll pass null as the new message to
		// onObjectUpdated.
		if (message == null)
			throw new RuntimeException("Argument message is null");

		HashMap<Channel, MessageWrapper> m = this.objects;
		MessageWrapper object = m.get(id);

		if (object == null)
		{
			object = createObject();
			if (this.retention == 1)
				object.disposed = true;
			m.put(id, object);
		}

		// prev is whatever the wrapper held before setValue, which may be null for a newly created
		// wrapper.
		ProtoMessage omp = (ProtoMessage) object.value;
		object.setValue(message);
		onObjectUpdated(object, omp, message);
	}
}
