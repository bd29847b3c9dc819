/*
 * Marker interface extending ListItemView, adding no methods of its own.
 */
package app.sendmoney;

import app.ui.list.ListItemView;

public interface ContactSearchView extends ListItemView
{
}
