package app.messages;

/**
 * Holds a message together with its reference count and disposal state.
 */
public abstract class MessageWrapper
{
	/**
	 * Together with refCount, decides when WrapperCollection may drop this wrapper from its map.
	 */
	public boolean disposed;
	public long refCount;
	public Object value;

	// ----------------------------------------------------------------------------------------------

	public boolean hasValue()
	{
		return value != null;
	}

	/**
	 * Subclasses read value back with a cast, so it must hold the type that subclass expects.
	 */
	public void setValue(Object m)
	{
		value = m;
	}

	@Override
	public final String toString()
	{
		return "MessageWrapper<" + value + '>';
	}
}
