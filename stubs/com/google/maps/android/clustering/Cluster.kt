package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/** The maps utility library's marker cluster (not served): its position and items, as kept. */
class Cluster<T>(val position: LatLng, val items: Collection<T>) {
    val size: Int get() = items.size
}
