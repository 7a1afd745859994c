/*
 * Tests the converters between platform-channel map types and map SDK objects. Camera updates
 * become a kind followed by values, with distances scaled by density 2. Bitmap descriptions become
 * descriptors from asset paths or decoded PNG bytes, following their scaling rules. Shape and map
 * options are written into recording sinks whose option maps are read back. Helpers at the top fix
 * the asset manager, density 2 and one 40×20 PNG used by every bytes case.
 */
package app.compose.helpers

import android.graphics.Bitmap
import android.graphics.Point
import com.google.android.gms.maps.model.*
import com.google.maps.android.clustering.Cluster
import java.io.ByteArrayOutputStream
import mapsplugin.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBitmapFactory

@RunWith(RobolectricTestRunner::class)
class MapConvertersTest {
    private val assets = RuntimeEnvironment.getApplication().assets
    private val marker = PlatformBitmap(PlatformBitmapDefaultMarker(null))
    private fun ll(lat: Double, lng: Double) = PlatformLatLng().apply { latitude = lat; longitude = lng }
    /**
     * Flattens the converted update into its kind followed by its values, so tests can index or
     * compare it as a list.
     */
    private fun update(u: Any) = PlatformCameraUpdate(u).toCameraUpdate(2f).let { listOf(it.kind) + it.values }
    private fun descriptor(bitmap: Any) = PlatformBitmap(bitmap).toBitmapDescriptor(assets, 2f, BitmapDescriptorFactoryWrapper())
    private fun size(bitmap: Any) = (descriptor(bitmap).value as Bitmap).let { it.width to it.height }
    private val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    /**
     * AUTO scaling with an optional target width or height and an image pixel ratio.
     */
    private fun auto(width: Double?, height: Double?, ratio: Double = 1.0) = PlatformBitmapBytesMap(png, PlatformMapBitmapScaling.AUTO, ratio, width, height)

    @Test
    fun cameraUpdatesScaleDistancesByDensityAndRejectOtherKinds() {
        val position = PlatformCameraPosition().apply { bearing = 1.0; target = ll(1.0, 2.0); tilt = 3.0; zoom = 4.0 }
        // The SDK position takes target, zoom, tilt and bearing in that order, so 4, 3 and 1 are
        // zoom, tilt and bearing.
        assertEquals(CameraPosition(LatLng(1.0, 2.0), 4f, 3f, 1f), update(PlatformCameraUpdateNewCameraPosition(position))[1])
        assertEquals(listOf(LatLng(1.0, 2.0), 5f), update(PlatformCameraUpdateNewLatLngZoom(ll(1.0, 2.0), 5.0)).drop(1))
        val bounds = PlatformLatLngBounds().apply { southwest = ll(0.0, 0.0); northeast = ll(1.0, 1.0) }
        // Padding 13.75 at density 2 is 27.5, and the expected 27 shows it is truncated.
        assertEquals(27, update(PlatformCameraUpdateNewLatLngBounds(bounds, 13.75))[2])
        // Both scroll distances are doubled by density: 1.5 and -2 become 3 and -4.
        assertEquals(listOf("scrollBy", 3f, -4f), update(PlatformCameraUpdateScrollBy(1.5, -2.0)))
        // The focus 3,4 is doubled to the point 6,8; without a focus no point is recorded.
        assertEquals(listOf("zoomBy", 1f, Point(6, 8)), update(PlatformCameraUpdateZoomBy(1.0, PlatformDoublePair(3.0, 4.0))))
        assertEquals(listOf("zoomBy", 1f), update(PlatformCameraUpdateZoomBy(1.0, null)))
        assertEquals(listOf("newLatLng", "zoomTo", "zoomOut", "zoomIn"), listOf(PlatformCameraUpdateNewLatLng(ll(1.0, 2.0)),
            PlatformCameraUpdateZoomTo(7.0), PlatformCameraUpdateZoom(true), PlatformCameraUpdateZoom(false)).map { update(it)[0] })
        assertThrows(IllegalArgumentException::class.java) { update("other") }
        assertEquals(listOf(1.0, 2.0), CameraPosition(LatLng(1.0, 2.0), 2f, 0f, 0f).toPlatformCameraPosition().target.toList())
    }

    @Test
    fun bitmapDescriptorsByKindWithTheirScalingRules() {
        // A default marker without a hue gives null and with one its hue. Asset names are prefixed
        // with flutter_assets, and a package asset goes under packages/<package>.
        assertEquals(listOf(null, 30f, "flutter_assets/a", "flutter_assets/packages/p/a", "flutter_assets/b", "flutter_assets/c"),
            listOf(PlatformBitmapDefaultMarker(null), PlatformBitmapDefaultMarker(30.0), PlatformBitmapAsset("a", null), PlatformBitmapAsset("a", "p"),
                PlatformBitmapAssetImage("b"), PlatformBitmapAssetMap("c", PlatformMapBitmapScaling.NONE, 1.0, 5.0, null)).map { descriptor(it).value })
        // An asset map with AUTO scaling but no width or height is rejected.
        assertThrows(IllegalArgumentException::class.java) { descriptor(PlatformBitmapAssetMap("c", PlatformMapBitmapScaling.AUTO, 1.0, null, null)) }
        // The PNG is 40×20. Plain bytes and NONE keep that size. Width 10 times density 2 gives 20
        // wide and 10 high, keeping the aspect. Height 2.5 gives 5 high and 10 wide. Both 10 and
        // 7.5 give 20×15 with no aspect kept. Ratio 4 alone scales by 2/4, giving 20×10.
        assertEquals(listOf(40 to 20, 40 to 20, 20 to 10, 10 to 5, 20 to 15, 20 to 10), listOf(PlatformBitmapBytes(png),
            PlatformBitmapBytesMap(png, PlatformMapBitmapScaling.NONE, 1.0, 5.0, null), auto(10.0, null), auto(null, 2.5), auto(10.0, 7.5), auto(null, null, 4.0)).map(::size))
        // Robolectric is told to stop accepting any bytes as an image, so one byte fails to
        // decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        assertEquals("Unable to interpret bytes as a valid image.", assertThrows(IllegalArgumentException::class.java) { descriptor(PlatformBitmapBytes(byteArrayOf(1))) }.message)
        assertThrows(IllegalArgumentException::class.java) { descriptor("other") }
        val bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        // A factor within a hair of 1, a negative factor and a zero size all return the same
        // bitmap.
        listOf(bitmap.scaleBitmap(1.0005f), bitmap.scaleBitmap(-2f), bitmap.scaleBitmap(0, 10)).forEach { assertSame(bitmap, it) }
        assertEquals(150, bitmap.scaleBitmap(1.5f).width)
    }

    @Test
    fun optionsReachTheirSinksAndCapsAndClustersConvert() {
        assertEquals(RoundCap::class, PlatformCap(PlatformCapType.ROUND_CAP, marker, null).toCap(assets, 2f)::class)
        // The custom cap keeps the given reference width of 2.
        assertEquals(2f, (PlatformCap(PlatformCapType.CUSTOM_CAP, marker, 2.0).toCap(assets, 2f) as CustomCap).refWidth)
        // A custom cap without a reference width is rejected.
        assertThrows(IllegalArgumentException::class.java) { PlatformCap(PlatformCapType.CUSTOM_CAP, marker, null).toCap(assets, 2f) }
        val circle = CircleOptionsSink()
        assertEquals("c", interpretCircleOptions(PlatformCircle("c", true, 0xFFFF0000, 1, 2, 3.0, ll(1.0, 2.0), 4.0, false), circle))
        // The colour 0xFFFF0000 arrives as the signed int -65536, one integer becomes a Long and
        // 3.0 a Float.
        assertEquals(listOf(true, -65536, 1, 2L, 3f, LatLng(1.0, 2.0), 4.0, false), circle.options.values.toList())
        fun overlay(position: PlatformLatLng?, width: Double?) = PlatformGroundOverlay("g", marker, position,
            PlatformLatLngBounds().apply { southwest = ll(0.0, 0.0); northeast = ll(1.0, 1.0) }, PlatformDoublePair(0.5, 1.0), 0.2, 9.0, 1, true, true, width, null)
        val ground = GroundOverlaySink()
        assertEquals("g", interpretGroundOverlayOptions(overlay(ll(1.0, 1.0), 10.0), ground, assets, 2f, BitmapDescriptorFactoryWrapper()))
        // The position is recorded with width 10 and a null height.
        assertEquals(listOf(LatLng(1.0, 1.0), 10f, null), ground.options["position"])
        // A position without a width raises FlutterError.
        assertThrows(FlutterError::class.java) { interpretGroundOverlayOptions(overlay(ll(1.0, 1.0), null), ground, assets, 2f, BitmapDescriptorFactoryWrapper()) }
        interpretGroundOverlayOptions(overlay(null, null), ground, assets, 2f, BitmapDescriptorFactoryWrapper())
        // Without a position the overlay is placed from its bounds.
        assertTrue("positionFromBounds" in ground.options)
        val heatmap = HeatmapOptionsSink()
        // Each data point is a [latitude, longitude] pair with a weight, and only weighted data
        // and radius reach the sink.
        assertEquals("h", interpretHeatmapOptions(mapOf("heatmapId" to "h", "data" to listOf(listOf(listOf(1, 2), 0.5)), "radius" to 20), heatmap))
        assertEquals(listOf("weightedData", "radius"), heatmap.options.keys.toList())
        val map = MapOptionsSink()
        interpretMapConfiguration(PlatformMapConfiguration(compassEnabled = false, mapType = PlatformMapType.SATELLITE, padding = PlatformEdgeInsets(1.0, 2.0, 3.0, 4.0)), map)
        // SATELLITE maps to 2, and padding 1, 2, 3, 4 is stored as 1, 3, 2, 4.
        assertEquals(mapOf("compassEnabled" to false, "mapType" to 2, "padding" to listOf(1f, 3f, 2f, 4f)), map.options)
        val markers = MarkerOptionsSink()
        interpretMarkerOptions(PlatformMarker(0.5, PlatformDoublePair(0.0, 1.0), true, false, true, marker,
            PlatformInfoWindow(null, "s", PlatformDoublePair(0.5, 0.0)), ll(3.0, 4.0), 10.0, true, 2.0), markers, assets, 2f, BitmapDescriptorFactoryWrapper())
        // Every one of the marker's 11 options is recorded.
        assertEquals(11, markers.options.size)
        val polygon = PolygonOptionsSink()
        assertEquals("p", interpretPolygonOptions(PlatformPolygon("p", true, 1, false, listOf(ll(0.0, 0.0)), listOf(listOf(ll(1.0, 1.0))), true, 2, 3, 4), polygon))
        assertEquals(listOf(listOf(LatLng(1.0, 1.0))), polygon.options["holes"])
        val polyline = PolylineOptionsSink()
        val cap = PlatformCap(PlatformCapType.BUTT_CAP, marker, null)
        assertEquals("l", interpretPolylineOptions(PlatformPolyline("l", false, 5, true, PlatformJointType.ROUND,
            PlatformPatternItemType.values().map { PlatformPatternItem(it, 4.0) }, listOf(ll(0.0, 1.0)), cap, cap, true, 6, 7), polyline, assets, 2f))
        // A ROUND joint maps to 2, and one item per pattern type gives three pattern items.
        assertEquals(listOf(2, 3), listOf(polyline.options["jointType"], (polyline.options["pattern"] as List<*>).size))
        val tiles = TileOverlaySink()
        assertEquals("t", interpretTileOverlayOptions(PlatformTileOverlay("t", true, 0.25, 3, false), tiles))
        // The transparency becomes a Float and the z-index a Long.
        assertEquals(listOf(true, 0.25f, 3L, false), tiles.options.values.toList())
        val cluster = clusterToPlatformCluster("m", Cluster(LatLng(1.0, 1.0), listOf(MarkerBuilder("a", MarkerOptions(LatLng(0.0, 2.0))), MarkerBuilder("b", MarkerOptions(LatLng(2.0, 0.0))))))
        assertEquals(listOf("a", "b"), cluster.markerIds)
        // The bounds enclose the marker positions: northeast 2,2 and southwest 0,0, although
        // neither marker sits at those corners.
        assertEquals(listOf(2.0, 2.0, 0.0, 0.0), cluster.bounds.let { it.northeast.toList() + it.southwest.toList() })
        // The list's first two numbers of any numeric type become latitude and longitude, and the
        // third is ignored.
        assertEquals(LatLng(5.0, 6.0), listToLatLng(listOf(5, 6.0f, 7)))
    }
}
