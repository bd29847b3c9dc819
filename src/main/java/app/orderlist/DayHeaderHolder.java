/*
 * Marker row-holder type that day-header binding casts its holders to.
 */
package app.orderlist;

import app.list.RowHolder;

public interface DayHeaderHolder extends RowHolder {}
