package mapsdata

/** google_maps_flutter's pigeon codec (its single instance) and `PlatformPoint`, a tile's coordinates. */
class ManageArgs private constructor() {
    companion object {
        val INSTANCE = ManageArgs()
    }
}

class TileCoordinates
