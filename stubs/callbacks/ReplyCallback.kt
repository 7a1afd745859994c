package callbacks

/**
 * The merged pigeon callback lambdas of webview_flutter_android's proxies (picked by kind): the
 * proxies that send these messages ignore Dart's answer, so each takes it and does nothing.
 */
class ReplyCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {}
}
