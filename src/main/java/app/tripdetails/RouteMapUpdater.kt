/*
 * Acts as a Consumer whose behaviour is picked by the mode given at construction. In mode 1 it
 * takes RouteMapLayers and draws the trip: markers for each point of owner.routePath, a marker for
 * the trip's actual dropoff in some cases, and a line through owner.trackPoints. It then fits the
 * map camera to the combined bounds of everything drawn, using two binder transactions. Every
 * other mode casts its input to DriverRecentOrderActivity and passes owner.callback to that
 * activity's mapLayers.withMap.
 */
package app.tripdetails

import android.os.RemoteException
import api.payment.GeoBounds
import app.util.GeoUtils
import camera.CameraFactoryHolder
import checks.Guards
import com.google.android.gms.maps.model.LatLngBounds
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity
import io.IoUtils
import mapdelegate.MapDelegateProxy
import maps.RouteMapLayers
import mapshapes.LineOptions
import markers.MarkerLabel
import parcels.ParcelHelper
import wrapper.ObjectWrapperStub
import java.util.Arrays
import java.util.function.Consumer

class RouteMapUpdater(
	@JvmField val owner: TripDetailsPresenter,
	@JvmField val mode: Int
) : Consumer<Any> {
	override fun accept(data: Any) {
		when (mode) {
			0, 2 -> {
				val source = data as TripDetailsSource
				(source as DriverRecentOrderActivity).mapLayers.withMap(owner.callback)
			}
			1 -> {
				val layers = data as RouteMapLayers
				val pathSize = owner.routePath.size
				// Index 0 is tested before the last index, so a one-point path yields only a
				// pickup marker. With 4 points, indexes 1 and 2 become stops labelled "1" and "2"
				// and index 3 is the final dropoff. With 3 points, the single stop has no label.
				for (i in 0 until pathSize) {
					val kind = if (i == 0) "PICKUP_LOCATION"
							else if (i == pathSize - 1) "FINAL_DROPOFF_LOCATION" else "STOP_WAYPOINT"
					// Intermediate stops are numbered only when there is more than one of them
					layers.addMarker(kind,
							owner.routePath[i],
							if (pathSize > 3 && (i > 0 && i != pathSize - 1)) MarkerLabel(i.toString()) else null)
				}

				// These bounds start from the planned route and are widened below, so the camera
				// frames everything drawn.
				var pathBounds: GeoBounds? = GeoUtils.boundsOf(owner.routePath)
				owner.trip?.let {
					val actualDropoff = it.actualDropoff
					// The recorded dropoff is marked only when the planned path has fewer than two
					// points.
					if (actualDropoff != null && pathSize < 2) {
						val dropoff = GeoUtils.toLatLng(actualDropoff)
						layers.addMarker("REAL_DROPOFF_LOCATION", dropoff, null)

						pathBounds = GeoUtils.unionBounds(pathBounds,
								GeoUtils.boundsOf(Arrays.asList(dropoff)))
					}
				}
				if (owner.trackPoints.isNotEmpty()) {
					val notices = owner.trackPoints
					if (notices.isNotEmpty()) {
						val googleMap = layers.googleMap
								?: throw UninitializedPropertyAccessException("lateinit property googleMap has not been initialized")
						val options = LineOptions()
						options.geodesic = true
						val context = layers.context
						options.width = context.resources.getDimension(2131099759)
						options.color = context.resources.getColor(2131035112)
						options.zIndex = 100.0f
						val line = googleMap.b(options)
						line.setPoints(notices.map { IoUtils.toLatLng(it) })
					}
					// The track points widen the bounds even though the line itself is drawn from
					// the same list above.
					pathBounds = GeoUtils.unionBounds(pathBounds, GeoUtils.boundsOf(owner.trackPoints))
				}

				// Without a map the markers and line calls above still run, but the camera is left
				// alone.
				if (layers.googleMap != null) {
					val bounds: LatLngBounds? = if (pathBounds != null) {
						LatLngBounds(IoUtils.toLatLng(GeoUtils.southWestCorner(pathBounds)),
								IoUtils.toLatLng(GeoUtils.northEastCorner(pathBounds)))
					} else {
						null
					}
					val googleMap = layers.googleMap
							?: throw UninitializedPropertyAccessException("lateinit property googleMap has not been initialized")
					Guards.requireNonNull(bounds, "bounds must not be null")

					// Build a camera update that fits the bounds without padding
					val update = try {
						val factory = CameraFactoryHolder.factory
						Guards.requireNonNull(factory, "CameraUpdateFactory is not initialized")
						// The request parcel carries the bounds, then a 0 for padding, and is sent
						// with transaction code 10. The reply holds a binder that is wrapped as
						// the camera update, and the reply is recycled once that binder is read.
						val parcel = factory.obtainParcel()
						ParcelHelper.writeParcelable(parcel, bounds)
						parcel.writeInt(0)
						val reply = factory.transactForReply(parcel, 10)
						val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
						reply.recycle()
						Guards.checkNotNull(wrapper)
						wrapper
					} catch (e: RemoteException) {
						throw androidx.fragment.app.o_2(3, e)
					}

					// Move the map camera to the built update
					try {
						// The update goes to the map's delegate under transaction code 4, and no
						// reply is read.
						val delegate = googleMap.b as MapDelegateProxy
						val parcel = delegate.obtainParcel()
						ParcelHelper.writeInterface(parcel, update)
						delegate.transactNoResult(parcel, 4)
					} catch (e: RemoteException) {
						throw androidx.fragment.app.o_2(3, e)
					}
				}
			}
			else -> {
				val source = data as TripDetailsSource
				(source as DriverRecentOrderActivity).mapLayers.withMap(owner.callback)
			}
		}
	}
}
