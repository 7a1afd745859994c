package support

/** google_maps_flutter's `TileProviderController`: the tile overlay's id and the callbacks it asks for tiles. */
class TileProviderController(val callbacks: Any?, val tileOverlayId: String?)
