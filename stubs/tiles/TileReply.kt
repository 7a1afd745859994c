package tiles

import shared.TileRequest

/**
 * google_maps_flutter's merged pigeon reply lambda for a tile; what the worker does with the tile
 * lies outside the code here, so the answer is taken and dropped.
 */
class TileReply(val kind: Int, val request: TileRequest, val channelName: String) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {}
}
