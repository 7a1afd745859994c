package com.google.android.gms.maps.model

import android.graphics.Bitmap

// Play services maps (not served): its model values, as plain stand-ins that keep what they are made with.

data class LatLng(val latitude: Double, val longitude: Double)

/** The bounds from south-west to north-east; the builder widens them to take in each point included. */
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        /**
         * Longitude is a plain min and max here, unlike Play services, whose builder can wrap
         * bounds across the antimeridian.
         */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }

    companion object {
        fun builder() = Builder()
    }
}

data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float, val bearing: Float)

class MarkerOptions(val position: LatLng)

/** An icon: how it was made (default marker, asset or bitmap) and from what. */
data class BitmapDescriptor(val kind: String, val value: Any?)

object BitmapDescriptorFactory {
    fun defaultMarker() = BitmapDescriptor("defaultMarker", null)
    fun defaultMarker(hue: Float) = BitmapDescriptor("defaultMarker", hue)
    fun fromAsset(assetName: String) = BitmapDescriptor("asset", assetName)
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor("bitmap", bitmap)
}

open class Cap

class ButtCap : Cap()

class SquareCap : Cap()

class RoundCap : Cap()

class CustomCap(val bitmapDescriptor: BitmapDescriptor, val refWidth: Float) : Cap()

open class PatternItem

class Dot : PatternItem()

data class Dash(val length: Float) : PatternItem()

data class Gap(val length: Float) : PatternItem()
