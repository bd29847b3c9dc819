/*
 * Shows a ride offer in an overlay bubble and tears it down again, with one visible flag in the
 * companion shared by every instance. hideBubble clears that flag, removes the bubble, overlay and
 * close views from the window manager and stops the booking alert. showOffer works only while the
 * flag is set and views are attached. It derives each display field from the offer, pushes them to
 * bubbleViews.update and schedules refreshTask and hideTask on the main-thread handler.
 * Formatters, strings, the clock and other helpers are resolved lazily through BubbleInitializer
 * with a numeric index and cast where used.
 */
package ride.offer.bubble

import address.AddressFormatter
import alert.BookingAlertPlayer
import analytics.Analytics
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.emoji2.text.w_2
import booking.BookingAlert
import booking.BookingType
import app.util.Clock
import controllers.ControllerPredicate
import format.DateFormats
import app.format.DurationFormatter
import format.EtaFormatter
import format.MoneyFormatter
import format.RatingFormatter
import labels.OfferLabels
import app.protobuf.schema.OfferDetails
import app.protobuf.schema.ScheduleMode
import api.payment.PaymentMethod
import offers.OfferPredicate
import order.RideOffer
import places.PlaceResolver
import plurals.PluralWords
import pricing.PriceCalculator
import driver.session.DriverSession
import sources.SourceNames
import strings.AppStrings
import texts.OfferTexts
import util.Lists

class OfferBubbleController(val context: Context, val serviceActor: DriverSession) {

    /**
     * Resolved through serviceLocator on each access, then cast to BookingAlertPlayer wherever the
     * alert is started or stopped.
     */
    val bubbleController: BookingAlert
        get() = serviceLocator.value as BookingAlert

    var bubbleViews: BubbleViews? = null
    var currentOffer: RideOffer? = null
    var onDetailsClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    val etaFormatter = lazy(BubbleInitializer(this, 7))
    val pickupTimeFormatter = lazy(BubbleInitializer(this, 9))
    val timestampFormatter = lazy(BubbleInitializer(this, 6))
    val ratingFormatter = lazy(BubbleInitializer(this, 11))
    val priceFormatter = lazy(BubbleInitializer(this, 10))
    val stringResources = lazy(BubbleInitializer(this, 1))
    val settings = lazy(BubbleInitializer(this, 8))
    val iconProvider = lazy(BubbleInitializer(this, 12))
    val clock = lazy(BubbleInitializer(this, 13))
    val serviceLocator = lazy(BubbleInitializer(this, 14))
    val nameResolver = lazy(BubbleInitializer(this, 0))

    /**
     * Both BubbleTask instances are posted to this main-looper handler, so only removeCallbacks on
     * it can cancel them.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val hideTask = BubbleTask(this, 0)
    val refreshTask = BubbleTask(this, 1)

    /**
     * Returns at once when already hidden, so a repeated call does nothing. An exception while
     * detaching views is logged, and bubbleViews is still nulled and the alert stopped afterwards.
     */
    fun hideBubble() {
        if (!visible) {
            return
        }

        visible = false

        bubbleViews?.apply {
            try {
                // A HIDDEN state means the views are already detached, and removing a view that is
                // not attached makes the window manager throw.
                if (state == BubbleState.HIDDEN) {
                    return@apply
                }

                state = BubbleState.HIDDEN

                bubbleView().visibility = View.GONE

                bubbleView().removeOnLayoutChangeListener(layoutListener)
                bubbleView().setOnClickListener(null)
                windowManager.removeView(bubbleView())

                overlayView.visibility = View.GONE
                windowManager.removeView(overlayView)

                (bubbleOverlay.value as BubbleOverlay).listener = null

                closeView().visibility = View.GONE
                closeView().removeOnLayoutChangeListener(layoutListener)
                closeView().setOnClickListener(null)

                actionView().setOnClickListener(null)

                windowManager.removeView(closeView())

                Analytics.track("Bubble_Hide")
            } catch (e: Throwable) {
                logger.error("Error on hiding bubble.", e)
            }
        }

        bubbleViews = null

        (bubbleController as BookingAlertPlayer).stop()
    }

    fun showOffer(offer: RideOffer) {
        val bubbleViews = bubbleViews

        if (!visible || bubbleViews == null) return

        // Any pending auto-hide from an earlier offer is cancelled here, and it is posted again
        // below only when a new countdown starts.
        mainHandler.removeCallbacks(hideTask)

        // This is true for the first offer, because a null current offer yields a null key, unless
        // the new key is also null. It is also true whenever the ride key differs, and it drives
        // the progress reset, the refresh and the alert start.
        val contentChanged = currentOffer?.getRideKey() != offer.getRideKey()

        this.currentOffer = offer

        val closeReason = offer.closeReason

        // A closed offer empties the bubble, cancels the pending refresh, turns progress off and
        // stops the alert, but leaves the views attached.
        if (closeReason != null) {
            bubbleViews.update(
                null,
                false,
                false,
            )

            mainHandler.removeCallbacks(refreshTask)

            bubbleViews.setProgress(false)

            (bubbleController as BookingAlertPlayer).stop()

            return
        }

        // A missing schedule mode counts as ALWAYS, so the price shows unless another mode is set
        // or the price is null.
        val canShowPrice = (offer.getRideState()?.scheduleMode
            ?: ScheduleMode.ALWAYS) == ScheduleMode.ALWAYS && (offer.getPrice() != null)
        val showRoute = lazy(OfferPredicate(offer, 23))
        val isFixedFare = lazy(ControllerPredicate(6, offer, this))
        val isPreBooking = offer.isPreBooking()

        val now = (clock.value as Clock).now()
        val deadline = offer.getDeadline()
        val confirmationTimeout = offer.getTimeout()

        // For a pre-booking with a timeout, deadline 1000, timeout 16000 and now 6000 give
        // w_2(15000, 10000). Once now reaches the timeout there is no countdown.
        val countdown = if (offer.isPreBooking()) {
            when {
                confirmationTimeout != null -> {
                    // full countdown length
                    val duration = if (deadline == null)
                        0L
                    else
                        confirmationTimeout - deadline
                    // time left
                    val progress = confirmationTimeout - now

                    if (progress > 0L) {
                        w_2(duration, progress)
                    } else {
                        null
                    }
                }
                else -> {
                    // Without a timeout, a 15-second window starts at the deadline: deadline 1000
                    // and now 6000 give w_2(15000, 10000). With no deadline, or with more than 15
                    // seconds gone, the result is null, because progress is positive only when
                    // duration is.
                    val defaultDuration = 15 * 1000L
                    val duration = if (deadline != null) defaultDuration - (now - deadline) else 0L
                    val progress = if (duration > 0L) defaultDuration else duration

                    if (progress > 0L) {
                        w_2(defaultDuration, duration)
                    } else {
                        null
                    }
                }
            }
        } else if (!offer.isActive() && confirmationTimeout != null && now < confirmationTimeout) {
            // An inactive instant offer before its timeout gets a countdown whose second value is
            // clamped to the first, and with no deadline both are 0.
            val duration = if (deadline == null)
                0L
            else
                confirmationTimeout - deadline
            val progress = confirmationTimeout - now

            w_2(
                duration,
                if (progress > duration) duration else progress
            )
        } else {
            null
        }

        val s = settings.value as OfferTexts

        val offerLabel = OfferLabels.labelFor(offer, s)

        // When the price can show, the pickup line is a label if a pickup time exists and a tilde
        // if not. Otherwise the line is null.
        val pickUpTime = if (canShowPrice) {
            if (offer.getPickupTime() != null) {
                (stringResources.value as AppStrings).pickupTimeLabel()
            } else {
                "~"
            }
        } else {
            null
        }

        val price = if (canShowPrice) {
            val formatter = priceFormatter.value as MoneyFormatter

            val isCash = (offer.details as OfferDetails?)?.payment?.cash
            val rideState = offer.getRideState()
            val offerPrice = offer.getPrice()

            if (rideState != null && offerPrice != null) {
                // Fees are always added as for a cash payment. Only the format differs: full when
                // the offer details say cash, and short when cash is false or unknown.
                val finalPrice = PriceCalculator.addFees(rideState, offerPrice, PaymentMethod.CASH)

                if (isCash == true) {
                    formatter.format(finalPrice)
                } else {
                    formatter.formatShort(finalPrice)
                }
            } else {
                null
            }
        } else {
            null
        }

        val time = if (offer.isPreBooking()) {
            (timestampFormatter.value as DateFormats).dayTimeFormat.format(offer.getTimestamp())
        } else {
            offer
                .getArrivalDuration()
                ?.let {
                    val formatter = pickupTimeFormatter.value as DurationFormatter
                    // whole minutes, at least one
                    val minutes = Math.round(Math.max(it, 60_000L) / 60_000.0)

                    "${formatter.f.formatLong(minutes)} ${formatter.t.minutesUnit()}"
                } ?: "?"
        }

        // Drop times under 100 count as absent and show no ETA.
        val eta = offer.getDropTime()
            ?.takeIf { it >= 100 }
            ?.let {
                (etaFormatter.value as EtaFormatter).format(it, true)
            }

        val rating = if (offer.isPreBooking()) {
            null
        } else {
            val rating = offer.getRating()

            // Only ratings above 1.0 are shown, and never for a pre-booking.
            if (rating > 1.0) {
                (ratingFormatter.value as RatingFormatter).format(rating)
            } else {
                null
            }
        }

        // Without a ride state the address is null, which hides its line.
        val rideState = offer.getRideState()

        val address = AddressFormatter.format(
            rideState?.street,
            rideState?.house,
            rideState?.city,
            stringResources.value as AppStrings,
        )

        val description = offer.getRouteDescription()

        // isFixedFare is read only for offers that are not pre-bookings, so for a pre-booking its
        // lazy predicate never runs.
        val fixedFareLabel = if (!isPreBooking && isFixedFare.value as Boolean) s.fixedFareLabel() else null
        val zoneTitle = (nameResolver.value as PlaceResolver).find(offer.getLocationId())?.let {
            it.shortName ?: it.name
        }

        val waypoints = if (isPreBooking || showRoute.value as Boolean) {
            run {
                val n = nameResolver.value as PlaceResolver
                val rs = stringResources.value as AppStrings
                val ip = iconProvider.value as PluralWords
                offer.getPointCount().let {
                    // Counts the points beyond two. With 2 points nothing shows, and 3 points show
                    // the name of the point at index 1. With 5 points, count 3 is passed as the
                    // string "3" with the plural word for 3.
                    val count = it - 2

                    when {
                        count < 1 -> {
                            null
                        }
                        count == 1 -> {
                            n.find(offer.getPointId(1))?.let { place ->
                                place.shortName ?: place.name
                            }
                        }
                        else -> {
                            val v = count.toString()

                            rs.waypointsLabel(v, ip.pointsWord(count))
                        }
                    }
                }
            }
        } else {
            null
        }

        // As with waypoints, this shows only for pre-bookings or when the route predicate holds,
        // and a place the resolver cannot find gives null.
        val destination = if (isPreBooking || showRoute.value as Boolean) {
            (nameResolver.value as PlaceResolver).find(Lists.elementOrDefault(offer.getPointIds(), null))?.let {
                it.shortName ?: it.name
            }
        } else {
            null
        }

        val checkAdditionalFeesLabel = s.additionalFeesLabel()
        val confirmed = offer.confirmed
        val source = (offer.details as OfferDetails?)?.source?.let {
            SourceNames.nameOf(it.type)
        }
        val label = offerLabel?.title

        bubbleViews.update(
            BubbleContent(
                countdown,
                pickUpTime,
                price,
                time,
                eta,
                rating,
                address,
                description,
                fixedFareLabel,
                zoneTitle,
                waypoints,
                destination,
                checkAdditionalFeesLabel,
                confirmed,
                isPreBooking,
                source,
                label,
            ),
            contentChanged,
            true,
        )

        // Each new ride turns progress on and restarts the one-second refresh timer, dropping any
        // pending one.
        if (contentChanged) {
            bubbleViews.setProgress(true)

            mainHandler.removeCallbacks(refreshTask)
            mainHandler.postDelayed(refreshTask, 1 * 1000L)
        }

        // The alert starts only for a new ride with a countdown; an unchanged ride or a missing
        // countdown stops it. hideTask is posted with countdown.b as its delay only when that
        // value is positive.
        if (countdown != null && contentChanged) {
            val bookingType = if (isPreBooking) {
                BookingType.PRE_BOOKING
            } else {
                BookingType.INSTANT_BOOKING
            }

            (bubbleController as BookingAlertPlayer).start(bookingType)

            if (countdown.b > 0) {
                mainHandler.postDelayed(hideTask, countdown.b)
            }
        } else {
            (bubbleController as BookingAlertPlayer).stop()
        }
    }

    companion object {
        /**
         * Shared by all controller instances: hideBubble clears it, and showOffer does nothing
         * while it is false.
         */
        var visible = false
    }

}
