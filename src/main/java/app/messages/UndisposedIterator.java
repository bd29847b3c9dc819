/*
 * Walks the values of a HashMap of wrappers, skipping those whose disposed flag is set, by looking
 * one element ahead. advance finds and caches the next undisposed wrapper, hasNext reports the
 * cache, and next returns the cached wrapper and then advances again.
 */
package app.messages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the wrappers that are not disposed.
 */
public final class UndisposedIterator implements Iterator
{
	public MessageWrapper next;
	public boolean hasNextItem;
	public final Iterator<MessageWrapper> values;

	public UndisposedIterator(HashMap<?, MessageWrapper> values)
	{
		this.values = values.values().iterator();
		// Prefetches the first match so hasNext is correct before any call to next.
		advance();
	}

	// ----------------------------------------------------------------------------------------------

	public final void advance()
	{
		// Cleared first, so reaching the end leaves hasNext false and next throwing
		// NoSuchElementException.
		hasNextItem = false;
		next = null;

		Iterator<MessageWrapper> values = this.values;
		while (values.hasNext())
		{
			MessageWrapper next = values.next();
			// The flag is checked at prefetch time, so a wrapper disposed after being cached is
			// still returned by the following next.
			if (!next.disposed)
			{
				this.hasNextItem = true;
				this.next = next;
				break;
			}
		}
	}

	@Override
	public final boolean hasNext()
	{
		return hasNextItem;
	}

	@Override
	public final Object next()
	{
		MessageWrapper val = next;
		if (val == null)
			throw new NoSuchElementException();

		advance();
		return val;
	}
}
