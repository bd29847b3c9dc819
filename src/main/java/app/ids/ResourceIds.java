/*
 * Two public static int arrays of fixed ids, read elsewhere and never changed here.
 */
package app.ids;

public abstract class ResourceIds
{
	public static final int[] toolbarIconIds = {2130903170, 2130903171, 2130904131};

	public static final int[] menuIconIds = {2130903208, 2130903209, 2130903210, 2130903211};
}
