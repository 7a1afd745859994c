package com.google.android.gms.maps

import android.graphics.Point
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

// Play services maps (not served): the camera updates, as plain stand-ins that keep the move asked for.

/** A camera move: its kind (the factory method's name) and the values it was made with. */
class CameraUpdate(val kind: String, vararg values: Any?) {
    val values: List<Any?> = values.toList()
}

/**
 * Needs no MapsInitializer call; the real factory throws before one.
 */
object CameraUpdateFactory {
    fun newCameraPosition(position: CameraPosition) = CameraUpdate("newCameraPosition", position)
    fun newLatLng(latLng: LatLng) = CameraUpdate("newLatLng", latLng)
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate("newLatLngZoom", latLng, zoom)
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate("newLatLngBounds", bounds, padding)
    fun scrollBy(dx: Float, dy: Float) = CameraUpdate("scrollBy", dx, dy)
    fun zoomBy(amount: Float) = CameraUpdate("zoomBy", amount)
    fun zoomBy(amount: Float, focus: Point) = CameraUpdate("zoomBy", amount, focus)
    fun zoomTo(zoom: Float) = CameraUpdate("zoomTo", zoom)
    fun zoomIn() = CameraUpdate("zoomIn")
    fun zoomOut() = CameraUpdate("zoomOut")
}
