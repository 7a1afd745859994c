/*
 * Runs a payment web page inside an abstract activity and talks to the page's JavaScript through a
 * shared WebViewModel. invokeAppIntent stores the redirect target and payload, then resolves an
 * ACTION_VIEW intent, which may be pinned to one package. It reports success or failure to the
 * page through sendBridgeCallback and launches the intent only when it resolves.
 * sendBridgeCallback turns its arguments into a javascript: call and posts it as a BridgeCall.
 * onCreate must run first, because it sets the lateinit objectFactory and webViewModel that both
 * methods use.
 */
package payment.web

import android.content.Intent
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backhandling.BackPressHelper
import bridge.BridgeCallback
import config.AppConfig
import app.core.BridgeResultLogger
import dialogs.BackPressCancelListener
import dialogs.BackPressListener
import errorcodes.ErrorCode
import errorformat.ErrorFormatter
import events.BridgeCall
import core.ObjectFactory
import factory.ParamsMap
import logging.Logger
import org.json.JSONException
import resources.R
import webbridge.WebViewModel
import java.io.File

abstract class WebPaymentActivity : AppCompatActivity(), BridgeCallback {

    //<editor-fold desc="Properties">
    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var objectFactory: ObjectFactory
    lateinit var webViewModel: WebViewModel

    /**
     * Holds the redirectUri of the latest invokeAppIntent call. It is set before the intent is
     * resolved, so it is set even when the launch fails.
     */
    var redirectTarget: String? = null

    /**
     * Holds the payload of the latest invokeAppIntent call and is set at the same point as
     * redirectTarget.
     */
    var pendingKey: String? = null

    private val backPressHelper = BackPressHelper()

    /**
     * Registered as a field initializer, so registration happens before the activity starts. The
     * returned result is only logged and is never sent back to the page.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            Logger.log(
                null, "WebPaymentActivity",
                "ActivityResult, resultCode = "
                        + result.resultCode
            )
        }

    //</editor-fold>

    //<editor-fold desc="PUBLIC APIS">
    @Throws(JSONException::class)
    fun invokeAppIntent(
        payloadToSend: String,
        uriString: String,
        packageName: String?,
        redirectUri: String?
    ) {
        Logger.log(null, "WebPaymentActivity", "invoking app intent, url=$uriString")

        try {
            redirectTarget = redirectUri
            pendingKey = payloadToSend
            val uri = Uri.parse(uriString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null or blank package leaves the intent implicit, so any app that matches the URI
            // may handle it.
            packageName?.let {
                if (!it.isBlank()) {
                    intent.setPackage(packageName)
                }
            }
            // While the activity is finishing, nothing is launched and the page gets no callback
            // at all.
            if (!isFinishing) {
                if (intent.resolveActivity(packageManager) != null) {
                    // Success goes to the page before launch, in the fourth slot. If launch then
                    // throws, the catch sends a second callback that carries the error.
                    sendBridgeCallback(
                        redirectUri,
                        null,
                        null,
                        payloadToSend,
                        ErrorFormatter.format(
                            ErrorCode.APP_INTENT_LAUNCH_SUCCESS,
                            null
                        ).also { BridgeResultLogger.logStatus("SUCCESS", it) }
                    )
                    intentLauncher.launch(intent, null)
                } else {
                    Logger.log(null, "WebPaymentActivity", "no pkg found to launch intent")
                    sendBridgeCallback(
                        redirectUri,
                        ErrorFormatter.format(
                            ErrorCode.APP_INTENT_LAUNCH_FAILED,
                            "INTENT_RESOLVE_ACTIVITY_NULL"
                        ).also {
                            BridgeResultLogger.logStatus(
                                "FAILED",
                                "INTENT_RESOLVE_ACTIVITY_NULL"
                            )
                        },
                        null,
                        payloadToSend,
                        null
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception in the block ends here. The page gets a GENERIC_EXCEPTION error in the
            // err slot.
            Logger.log(e, "WebPaymentActivity", "error in invokeAppIntent")
            sendBridgeCallback(
                redirectUri,
                ErrorFormatter.format(ErrorCode.GENERIC_EXCEPTION, e.localizedMessage).also {
                    BridgeResultLogger.logStatus("FAILED", e.localizedMessage)
                },
                null,
                payloadToSend,
                null
            )

        }
    }

    //</editor-fold>

    fun sendBridgeCallback(
        path: String?,
        err: String?,
        res: String?,
        payLoadKey: String?,
        requestid: String?
    ) {

        objectFactory.get(AppConfig::class.java)
        // Example: path "onResult", err null, res null, payload "k'1", requestid null gives
        // javascript:onResult('null'  , 'null' , 'k\'1' , 'null'). A null becomes the quoted text
        // 'null', not a JavaScript null.
        val js =
            String.format(
                "javascript:%s('%s'  , '%s' , '%s' , '%s')",
                path,
                escapeJsString(err),
                escapeJsString(res),
                escapeJsString(payLoadKey),
                escapeJsString(requestid)
            )

        if (!isFinishing) {
            // Delivered through the shared view model rather than through a direct reference to a
            // WebView.
            webViewModel.bridgeEvents.setValue(
                BridgeCall(
                    js
                )
            )
        }
    }

    /**
     * Escapes a value so it fits inside a single-quoted JavaScript string literal.
     */
    private fun escapeJsString(value: String?): String {
        val s = value ?: return "null"
        // Sixteen extra characters of capacity leave room for a few escapes before the builder
        // grows.
        val sb = StringBuilder(s.length + 16)
        for (c in s) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                else -> if (c < ' ' || c == '%' || c == '<' || c == '>' ||
                    c == '\u2028' || c == '\u2029'
                ) {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    /**
     * The helper runs, and then a confirmation dialog is always shown. super.onBackPressed is
     * never called here, so back does not finish the activity by itself.
     */
    override fun onBackPressed() {
        backPressHelper.handleBackPress()
        val builder =
            AlertDialog.Builder(
                this
            )
        // Yes and No share one listener class and are told apart by its second argument.
        // Cancelling the dialog goes to a separate listener.
        builder
            .setOnCancelListener(
                BackPressCancelListener(
                    this
                )
            )
            .setMessage(getString(R.string.payment_cancel_confirmation))
            .setPositiveButton(
                getString(R.string.yes),
                BackPressListener(this, 0)
            )
            .setNegativeButton(
                getString(R.string.no),
                BackPressListener(this, 1)
            )
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_web_payment)
        // The launching intent must carry a parcelable ObjectFactory under "data_factory". Without
        // it, !! throws and onCreate fails.
        objectFactory = intent.getParcelableExtra("data_factory")!!
        val vmProvider = ViewModelProvider(this)
        webViewModel = vmProvider.get(WebViewModel::class.java)
        // The static context must be set before the cache block below reads
        // ObjectFactory.context.cacheDir.
        ObjectFactory.context = applicationContext
        val paramsMap = objectFactory.get(ParamsMap::class.java)
        paramsMap["ObjectFactory"] = objectFactory


        //adding http cache dir
        if (ObjectFactory.getSingleton(HttpResponseCache::class.java.canonicalName) == null) {
            try {
                val installed = HttpResponseCache.getInstalled()
                if (installed == null) {
                    objectFactory.get(AppConfig::class.java)
                    val cacheDir = File(
                        ObjectFactory.context.cacheDir,
                        "samplesdkcache"
                    )
                    objectFactory.get(AppConfig::class.java)
                    // Creates a cache of 1048576 bytes (1 MiB) in the app's cache directory.
                    HttpResponseCache.install(cacheDir, 1048576)
                }
                // If install throws, this step is skipped and the exception is dropped, so the
                // next onCreate tries again.
                ObjectFactory.putSingleton(
                    HttpResponseCache.getInstalled(),
                    HttpResponseCache::class.java.canonicalName
                )
            } catch (ex: Exception) {
            }
        }
    }
}
