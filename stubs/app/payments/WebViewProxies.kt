package app.payments

import android.webkit.WebViewClient
import channels.Messenger
import io.flutter.plugin.common.MessageCodec
import replies.ChannelReply

/**
 * webview_flutter_android's pigeon proxies: the registrar holds the codec and messenger its APIs
 * send on; `WebViewClientProxy` is the WebViewClient it hands to the WebView, and
 * `JavaScriptChannelProxy` the object behind a JavaScript channel. Their reply lambdas are the
 * same merged class as `replies.ChannelReply`.
 */
class ProxyRegistrar(val messenger: Messenger?, @get:JvmName("codec") val codec: MessageCodec<Any?>?) {
    fun getCodec(): MessageCodec<Any?>? = codec
}

class ProxyApi(val registrar: ProxyRegistrar)

class WebViewClientProxy(val api: ProxyApi) : WebViewClient()

class JavaScriptChannelProxy(val api: ProxyApi)

typealias ReplyHandler = ChannelReply

typealias ReplyForwarder = ChannelReply
