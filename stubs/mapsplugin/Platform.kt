/*
 * Unlike the plugin's generated Java messages, where FlutterError extends RuntimeException,
 * FlutterError here extends Throwable, so Java code that catches RuntimeException does not catch
 * it. These messages have no builders, so a field of the mutable classes can start at 0.0 or stay
 * unset, where pigeon's builder requires it when the message is built.
 */
package mapsplugin

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

// google_maps_flutter_android's pigeon messages (not served): plain values as the Dart side sends them.

/** A pigeon error: its code, message and details. */
class FlutterError(val code: String?, override val message: String?, val details: Any?) : Throwable(message)

/**
 * An unset latitude or longitude reads 0.0 here, while pigeon's builder throws
 * IllegalStateException for a null one.
 */
class PlatformLatLng {
    var latitude = 0.0
    var longitude = 0.0

    fun toList(): List<Any?> = listOf(latitude, longitude)
}

class PlatformLatLngBounds {
    /**
     * Reading a field that was never set throws UninitializedPropertyAccessException here, while
     * pigeon's builder would refuse to build without it.
     */
    lateinit var northeast: PlatformLatLng
    lateinit var southwest: PlatformLatLng
}

class PlatformCameraPosition {
    var bearing = 0.0
    lateinit var target: PlatformLatLng
    var tilt = 0.0
    var zoom = 0.0
}

class PlatformCluster {
    var clusterManagerId: String? = null
    lateinit var position: PlatformLatLng
    lateinit var bounds: PlatformLatLngBounds
    lateinit var markerIds: List<String?>
}

class PlatformDoublePair(val x: Double, val y: Double)

class PlatformCameraUpdate(val cameraUpdate: Any)
class PlatformCameraUpdateNewCameraPosition(val cameraPosition: PlatformCameraPosition)
class PlatformCameraUpdateNewLatLng(val latLng: PlatformLatLng)
class PlatformCameraUpdateNewLatLngZoom(val latLng: PlatformLatLng, val zoom: Double)
class PlatformCameraUpdateNewLatLngBounds(val bounds: PlatformLatLngBounds, val padding: Double)
class PlatformCameraUpdateScrollBy(val dx: Double, val dy: Double)
class PlatformCameraUpdateZoomBy(val amount: Double, val focus: PlatformDoublePair?)
class PlatformCameraUpdateZoomTo(val zoom: Double)
class PlatformCameraUpdateZoom(val out: Boolean)

enum class PlatformMapBitmapScaling { AUTO, NONE }

class PlatformBitmap(val bitmap: Any)
class PlatformBitmapDefaultMarker(val hue: Double?)
class PlatformBitmapAsset(val name: String, val pkg: String?)
class PlatformBitmapAssetImage(val name: String)
class PlatformBitmapAssetMap(
    val assetName: String, val bitmapScaling: PlatformMapBitmapScaling, val imagePixelRatio: Double,
    val width: Double?, val height: Double?,
)
class PlatformBitmapBytes(val byteData: ByteArray)
class PlatformBitmapBytesMap(
    val byteData: ByteArray, val bitmapScaling: PlatformMapBitmapScaling, val imagePixelRatio: Double,
    val width: Double?, val height: Double?,
)

enum class PlatformCapType { BUTT_CAP, SQUARE_CAP, ROUND_CAP, CUSTOM_CAP }

class PlatformCap(val type: PlatformCapType, val bitmapDescriptor: PlatformBitmap, val refWidth: Double?)

class PlatformCircle(
    val circleId: String, val consumeTapEvents: Boolean, val fillColor: Long, val strokeColor: Long, val strokeWidth: Long,
    val zIndex: Double, val center: PlatformLatLng, val radius: Double, val visible: Boolean,
)

class PlatformGroundOverlay(
    val groundOverlayId: String, val image: PlatformBitmap, val position: PlatformLatLng?, val bounds: PlatformLatLngBounds?,
    val anchor: PlatformDoublePair?, val transparency: Double, val bearing: Double, val zIndex: Long, val visible: Boolean,
    val clickable: Boolean, val width: Double?, val height: Double?,
)

class PlatformInfoWindow(val title: String?, val snippet: String?, val anchor: PlatformDoublePair)

class PlatformMarker(
    val alpha: Double, val anchor: PlatformDoublePair, val consumeTapEvents: Boolean, val draggable: Boolean, val flat: Boolean,
    val icon: PlatformBitmap, val infoWindow: PlatformInfoWindow, val position: PlatformLatLng, val rotation: Double,
    val visible: Boolean, val zIndex: Double,
)

class PlatformPolygon(
    val polygonId: String, val consumesTapEvents: Boolean, val fillColor: Long, val geodesic: Boolean,
    val points: List<PlatformLatLng>, val holes: List<List<PlatformLatLng>>, val visible: Boolean, val strokeColor: Long,
    val strokeWidth: Long, val zIndex: Long,
)

enum class PlatformJointType { MITERED, BEVEL, ROUND }

enum class PlatformPatternItemType { DOT, DASH, GAP }

class PlatformPatternItem(val type: PlatformPatternItemType, val length: Double)

class PlatformPolyline(
    val polylineId: String, val consumesTapEvents: Boolean, val color: Long, val geodesic: Boolean,
    val jointType: PlatformJointType, val patterns: List<PlatformPatternItem>, val points: List<PlatformLatLng>,
    val startCap: PlatformCap, val endCap: PlatformCap, val visible: Boolean, val width: Long, val zIndex: Long,
)

class PlatformTileOverlay(
    val tileOverlayId: String, val fadeIn: Boolean, val transparency: Double, val zIndex: Long, val visible: Boolean,
)

enum class PlatformMapType { NONE, NORMAL, SATELLITE, TERRAIN, HYBRID }

class PlatformCameraTargetBounds(val bounds: PlatformLatLngBounds?)

class PlatformZoomRange(val min: Double?, val max: Double?)

class PlatformEdgeInsets(val top: Double, val bottom: Double, val left: Double, val right: Double)

class PlatformMapConfiguration(
    val compassEnabled: Boolean? = null, val cameraTargetBounds: PlatformCameraTargetBounds? = null,
    val mapType: PlatformMapType? = null, val minMaxZoomPreference: PlatformZoomRange? = null,
    val mapToolbarEnabled: Boolean? = null, val rotateGesturesEnabled: Boolean? = null,
    val scrollGesturesEnabled: Boolean? = null, val tiltGesturesEnabled: Boolean? = null,
    val trackCameraPosition: Boolean? = null, val zoomControlsEnabled: Boolean? = null,
    val zoomGesturesEnabled: Boolean? = null, val myLocationEnabled: Boolean? = null,
    val myLocationButtonEnabled: Boolean? = null, val padding: PlatformEdgeInsets? = null,
    val indoorViewEnabled: Boolean? = null, val trafficEnabled: Boolean? = null,
    val buildingsEnabled: Boolean? = null, val liteModeEnabled: Boolean? = null, val style: String? = null,
)

/** A marker as the cluster manager holds it: its id and options. */
class MarkerBuilder(val markerId: String, val markerOptions: MarkerOptions)

/** The plugin's seam over the maps SDK's icon factory: hands on to it. */
class BitmapDescriptorFactoryWrapper {
    fun fromAsset(assetKey: String): BitmapDescriptor = BitmapDescriptorFactory.fromAsset(assetKey)

    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
