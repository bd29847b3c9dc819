/*
 * Marker interface extending BaseView; it declares no methods of its own.
 */
package app.sendmoney;

import app.ui.base.BaseView;

public interface BalanceView extends BaseView
{
}
