package shared

/** google_maps_flutter's tile `Worker`: one tile asked of the controller, at a zoom. */
class TileRequest(val tileProvider: Any?, val zoom: Int)
