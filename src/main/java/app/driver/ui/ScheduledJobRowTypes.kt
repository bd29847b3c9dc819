package app.driver.ui

import app.orderlist.DayHeaderItem
import app.orderlist.OrderTimerItem

/**
 * The row types of the scheduled jobs list, in view type order: day headings, then orders.
 */
val scheduledJobRowTypes: List<Class<*>> = listOf(DayHeaderItem::class.java, OrderTimerItem::class.java)
