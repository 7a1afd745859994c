package com.google.maps.android.heatmaps

import com.google.android.gms.maps.model.LatLng

// The maps utility library's heatmap values (not served), as plain stand-ins that keep what they are made with.

class WeightedLatLng(val latLng: LatLng, val intensity: Double)

/**
 * No check that colors and startPoints match in length, unlike the library.
 */
class Gradient(val colors: IntArray, val startPoints: FloatArray, val colorMapSize: Int)
