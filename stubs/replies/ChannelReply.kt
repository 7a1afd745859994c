package replies

import callbacks.ReplyCallback

/** The merged pigeon reply lambdas (picked by kind): each hands Dart's answer to its callback. */
class ChannelReply(val callback: ReplyCallback, val kind: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) = callback(reply)
}
