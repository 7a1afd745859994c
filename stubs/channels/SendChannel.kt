package channels

/** kotlinx.coroutines' SendChannel under the name app/render/compose uses. */
typealias SendChannel = kotlinx.coroutines.channels.SendChannel<Any?>
