/*
 * Unlike the plugin's sink implementations, which pass each option on to a maps SDK object or its
 * options at once, these sinks only record the option under a fixed name. A setter that takes
 * several values stores them as one list in parameter order, so setPadding keeps top, left,
 * bottom, right.
 */
package mapsplugin

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.WeightedLatLng

/**
 * google_maps_flutter_android's option sinks (not served; the plugin's builders and controllers
 * implement them over the maps SDK): each keeps the options set on it, by name, in order.
 */
open class OptionsSink {
    val options = LinkedHashMap<String, Any?>()

    /**
     * Setting a name again replaces its value but keeps the place it first took in options, since
     * LinkedHashMap keeps insertion order when a key is put again; a null value is stored, not
     * skipped.
     */
    protected fun put(name: String, value: Any?) {
        options[name] = value
    }
}

class CircleOptionsSink : OptionsSink() {
    fun setConsumeTapEvents(value: Boolean) = put("consumeTapEvents", value)
    fun setFillColor(value: Int) = put("fillColor", value)
    fun setStrokeColor(value: Int) = put("strokeColor", value)
    fun setStrokeWidth(value: Long) = put("strokeWidth", value)
    fun setZIndex(value: Float) = put("zIndex", value)
    fun setCenter(value: LatLng) = put("center", value)
    fun setRadius(value: Double) = put("radius", value)
    fun setVisible(value: Boolean) = put("visible", value)
}

class GroundOverlaySink : OptionsSink() {
    fun setTransparency(value: Float) = put("transparency", value)
    fun setZIndex(value: Float) = put("zIndex", value)
    fun setVisible(value: Boolean) = put("visible", value)
    fun setAnchor(u: Float, v: Float) = put("anchor", listOf(u, v))
    fun setBearing(value: Float) = put("bearing", value)
    fun setClickable(value: Boolean) = put("clickable", value)
    fun setImage(value: BitmapDescriptor) = put("image", value)
    fun setPosition(location: LatLng, width: Float, height: Float?) = put("position", listOf(location, width, height))
    fun setPositionFromBounds(bounds: LatLngBounds) = put("positionFromBounds", bounds)
}

class HeatmapOptionsSink : OptionsSink() {
    fun setWeightedData(value: List<WeightedLatLng>) = put("weightedData", value)
    fun setGradient(value: Gradient) = put("gradient", value)
    fun setMaxIntensity(value: Double) = put("maxIntensity", value)
    fun setOpacity(value: Double) = put("opacity", value)
    fun setRadius(value: Int) = put("radius", value)
}

class MapOptionsSink : OptionsSink() {
    fun setCameraTargetBounds(value: LatLngBounds?) = put("cameraTargetBounds", value)
    fun setCompassEnabled(value: Boolean) = put("compassEnabled", value)
    fun setMapToolbarEnabled(value: Boolean) = put("mapToolbarEnabled", value)
    fun setMapType(value: Int) = put("mapType", value)
    fun setMinMaxZoomPreference(min: Float?, max: Float?) = put("minMaxZoomPreference", listOf(min, max))
    fun setPadding(top: Float, left: Float, bottom: Float, right: Float) = put("padding", listOf(top, left, bottom, right))
    fun setRotateGesturesEnabled(value: Boolean) = put("rotateGesturesEnabled", value)
    fun setScrollGesturesEnabled(value: Boolean) = put("scrollGesturesEnabled", value)
    fun setTiltGesturesEnabled(value: Boolean) = put("tiltGesturesEnabled", value)
    fun setTrackCameraPosition(value: Boolean) = put("trackCameraPosition", value)
    fun setZoomGesturesEnabled(value: Boolean) = put("zoomGesturesEnabled", value)
    fun setLiteModeEnabled(value: Boolean) = put("liteModeEnabled", value)
    fun setMyLocationEnabled(value: Boolean) = put("myLocationEnabled", value)
    fun setZoomControlsEnabled(value: Boolean) = put("zoomControlsEnabled", value)
    fun setMyLocationButtonEnabled(value: Boolean) = put("myLocationButtonEnabled", value)
    fun setIndoorEnabled(value: Boolean) = put("indoorEnabled", value)
    fun setTrafficEnabled(value: Boolean) = put("trafficEnabled", value)
    fun setBuildingsEnabled(value: Boolean) = put("buildingsEnabled", value)
    fun setMapStyle(value: String) = put("mapStyle", value)
}

class MarkerOptionsSink : OptionsSink() {
    fun setAlpha(value: Float) = put("alpha", value)
    fun setAnchor(u: Float, v: Float) = put("anchor", listOf(u, v))
    fun setConsumeTapEvents(value: Boolean) = put("consumeTapEvents", value)
    fun setDraggable(value: Boolean) = put("draggable", value)
    fun setFlat(value: Boolean) = put("flat", value)
    fun setIcon(value: BitmapDescriptor) = put("icon", value)
    fun setInfoWindowText(title: String, snippet: String?) = put("infoWindowText", listOf(title, snippet))
    fun setInfoWindowAnchor(u: Float, v: Float) = put("infoWindowAnchor", listOf(u, v))
    fun setPosition(value: LatLng) = put("position", value)
    fun setRotation(value: Float) = put("rotation", value)
    fun setVisible(value: Boolean) = put("visible", value)
    fun setZIndex(value: Float) = put("zIndex", value)
}

class PolygonOptionsSink : OptionsSink() {
    fun setConsumeTapEvents(value: Boolean) = put("consumeTapEvents", value)
    fun setGeodesic(value: Boolean) = put("geodesic", value)
    fun setVisible(value: Boolean) = put("visible", value)
    fun setFillColor(value: Int) = put("fillColor", value)
    fun setStrokeColor(value: Int) = put("strokeColor", value)
    fun setStrokeWidth(value: Long) = put("strokeWidth", value)
    fun setZIndex(value: Long) = put("zIndex", value)
    fun setPoints(value: List<LatLng>) = put("points", value)
    fun setHoles(value: List<List<LatLng>>) = put("holes", value)
}

class PolylineOptionsSink : OptionsSink() {
    fun setConsumeTapEvents(value: Boolean) = put("consumeTapEvents", value)
    fun setColor(value: Int) = put("color", value)
    fun setEndCap(value: Cap) = put("endCap", value)
    fun setStartCap(value: Cap) = put("startCap", value)
    fun setGeodesic(value: Boolean) = put("geodesic", value)
    fun setJointType(value: Int) = put("jointType", value)
    fun setVisible(value: Boolean) = put("visible", value)
    fun setWidth(value: Long) = put("width", value)
    fun setZIndex(value: Long) = put("zIndex", value)
    fun setPoints(value: List<LatLng>) = put("points", value)
    fun setPattern(value: List<PatternItem>?) = put("pattern", value)
}

class TileOverlaySink : OptionsSink() {
    fun setFadeIn(value: Boolean) = put("fadeIn", value)
    fun setTransparency(value: Float) = put("transparency", value)
    fun setZIndex(value: Long) = put("zIndex", value)
    fun setVisible(value: Boolean) = put("visible", value)
}
