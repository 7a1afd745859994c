package mapscallback

/** google_maps_flutter's pigeon `MapsCallbackApi`: the messenger and channel suffix it sends on. */
class MapsCallbacks(val messenger: Any?, val suffix: String?)
