/*
 * Holds assorted SDK plumbing in one class: a companion with process-wide state, and instance
 * methods that satisfy many small interfaces. The companion's objectFactory must be set before
 * requireObjectFactory, syncConfig or any event logging can succeed; those paths catch the
 * resulting exception and carry on silently. Config sync runs syncConfig, which calls fetchConfig
 * on configInstance; fetchConfig skips the network while a stored expiry time is still ahead, and
 * otherwise fetches and stores settings. Native-library lookup uses getApkPaths, then either opens
 * each APK to find one library entry or scans all entries to list the ABIs that ship it.
 */
package app.sdk.setup

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.compose.ui.text.font.FontWeight
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import appcomm.AppCommRequest
import blocks.ApkEntry
import blocks.Block
import blocks.BlockFactory
import blocks.SizedBlock
import cards.ButtonSize
import cards.CardHolder
import cards.Store
import cardview.CardBackground
import cardview.CardInsets
import com.google.android.gms.internal.measurement.zzpt
import com.google.firebase.components.ComponentRegistrar
import logging.Logger
import common.ModuleSelectionPolicy
import common.ModuleVersionSource
import components.ComponentInfo
import config.ApiClient
import config.ConfigEnv
import config.ConfigManager
import core.AppCommHandler
import core.ObjectFactory
import diagnostics.DiagnosticsReporter
import environment.MerchantSdkEnv
import factories.ComponentFactory
import fonts.TypefaceResolver
import http.ClientFactory
import http.HttpRequests
import intents.IntentUris
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ResultReporter
import mandate.MandateType
import model.JsonModel
import models.SdkResponse
import modules.ResolveResult
import nativelib.NativeLibLogger
import org.json.JSONObject
import util.AddressMode
import payments.AuthOptions
import payments.ClientSecretRequest
import payments.OAuthConfig
import payments.PaymentMethodType
import payments.PaymentOptionGroup
import preferences.PreferenceSummaryProvider
import preferences.SummaryKeys
import profile.ProfileInstallCallback
import profiles.ProfileBlock
import scaling.ScaleProvider
import sdk.bridge.EventManager
import units.Units
import upi.NotInitializedException
import upi.UpiApp
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Several overrides here return fixed values or do nothing, so callers get identity scale, empty
 * lookups and no-op event handling from this type.
 */
class ServiceLocator : ProfileInstallCallback,
    MandateType,
    ResultReporter,
    ModuleSelectionPolicy,
    PreferenceSummaryProvider,
    BlockFactory,
    ScaleProvider,
    DiagnosticsReporter,
    TypefaceResolver,
    ButtonSize,
    Store {

    /**
     * These fields are shared across the process; the three val instances are built eagerly when
     * the companion is first loaded.
     */
    companion object {
        @JvmField
        var primaryInstance: ServiceLocator? = null

        @JvmField
        var objectFactory: ObjectFactory? = null

        @JvmField
        var secondaryInstance: ServiceLocator? = null

        @Volatile
        @JvmField
        var cachedInstance: ServiceLocator? = null

        /**
         * syncConfig always runs fetchConfig on this instance.
         */
        @JvmField
        val configInstance = ServiceLocator()

        @JvmField
        val sharedInstance = ServiceLocator()

        @JvmField
        val defaultInstance = ServiceLocator()

        // base APK first, followed by any split APKs
        @JvmStatic
        fun getApkPaths(context: Context): Array<String?> {
            // With two splits the result is [sourceDir, split0, split1]; a null or empty split
            // array yields just [sourceDir].
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs != null && splitSourceDirs.size != 0) {
                val paths = arrayOfNulls<String>(splitSourceDirs.size + 1)
                paths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)
                return paths
            }
            return arrayOf<String?>(applicationInfo.sourceDir)
        }

        @JvmStatic
        fun getMerchantSdkEnv(objectFactory: ObjectFactory): MerchantSdkEnv {
            // The lookup goes through the static ObjectFactory.getParam, so the argument is not
            // consulted; a missing or null param yields RELEASE.
            return ObjectFactory.getParam("merchantSdkEnv") as MerchantSdkEnv? ?: MerchantSdkEnv.RELEASE
        }

        @JvmStatic
        fun requireObjectFactory(): ObjectFactory {
            // Every event-logging block in this class reaches EventManager through here and wraps
            // it in a catch, so an uninitialized SDK only drops the event.
            return objectFactory
                ?: throw NotInitializedException("PhonePe SDK is not initialized, have you called PhonePeKt.init(...) method before?")
        }

        /**
         * Any failure, including an uninitialized SDK or a missing merchant id, is logged and
         * swallowed, so the caller never sees an exception; whether a network call happens at all
         * is decided inside fetchConfig.
         */
        @JvmStatic
        suspend fun syncConfig() {
            try {
                Logger.log(null, "PpeInternal", "syncing config")
                val factory = requireObjectFactory()
                Logger.log(null, "APIHelperV2", "starting sync sdk config api call")
                configInstance.fetchConfig(factory)
            } catch (e: Exception) {
                Logger.log(e, "PpeInternal", "failure in sync config api")
            }
        }

        @JvmStatic
        fun startAppCommunication(objectFactory: ObjectFactory?, request: AppCommRequest, callback: (Any?) -> Unit) {
            // With no factory the callback is invoked synchronously with null and nothing is
            // launched; the SDK_EXCEPTION event is still attempted through the companion field.
            if (objectFactory == null) {
                val params = Collections.singletonMap("sdkExceptionType", "NULL_OBJECT_FACTORY")
                try {
                    val eventLogger = requireObjectFactory().get(EventManager::class.java)
                    val event = eventLogger.createEvent("SDK_EXCEPTION")
                    for ((key, value) in params) {
                        event.addParam(value, key)
                    }
                    eventLogger.logEvent(event)
                } catch (e: Exception) {
                }
                callback(null)
                return
            }
            // The request payload is logged with the start event before the work is queued, so the
            // event precedes any result.
            val params = mapOf("request" to request.data)
            try {
                val eventLogger = requireObjectFactory().get(EventManager::class.java)
                val event = eventLogger.createEvent("APP_COMM_STARTED")
                for ((key, value) in params) {
                    event.addParam(value, key)
                }
                eventLogger.logEvent(event)
            } catch (e: Exception) {
            }
            // The handler runs in a fresh coroutine on Dispatchers.IO with no returned Job, so
            // this method returns before the request finishes and the work cannot be cancelled
            // from here.
            CoroutineScope(Dispatchers.IO).launch {
                AppCommHandler.execute(objectFactory, request, callback)
            }
        }

        @JvmStatic
        fun getUpiApps(objectFactory: ObjectFactory): ArrayList<UpiApp> {
            // The intent carries only a data URI, so every activity that resolves it is listed.
            val upiIntent = Intent()
            upiIntent.setData(IntentUris.defaultUri)
            val resolvedActivities = AddressMode.queryIntentActivities(objectFactory, upiIntent)
            val list = ArrayList<UpiApp>()
            val context = ObjectFactory.context
            // A null context or a null query result gives an empty list; an app with several
            // matching activities appears once per activity.
            if (context != null && resolvedActivities != null) {
                val packageManager: PackageManager = context.packageManager
                for (resolveInfo in resolvedActivities) {
                    val activityInfo: ActivityInfo = resolveInfo.activityInfo
                    val packageName: String = activityInfo.packageName
                    // Each entry pairs the package name with its user-visible label and the
                    // version reported by AddressMode.
                    val label = packageManager.getApplicationLabel(activityInfo.applicationInfo).toString()
                    val appVersion = AddressMode.getPackageVersion(objectFactory, packageName)
                    list.add(UpiApp(packageName, label, appVersion))
                }
            }
            return list
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored and only IOException is swallowed; other exceptions from close still
            // propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun createClientSecretRequest(
            oAuthConfig: OAuthConfig,
            clientSecret: String,
            authOptions: AuthOptions? = null,
        ): ClientSecretRequest {
            // The two remaining constructor slots are always null here.
            return ClientSecretRequest(clientSecret, null, oAuthConfig, authOptions, null)
        }

        @JvmStatic
        fun isStageEnvironment(objectFactory: ObjectFactory): Boolean {
            // Only STAGE and STAGE_SIM count; SANDBOX and RELEASE both give false.
            return when (getMerchantSdkEnv(objectFactory)) {
                MerchantSdkEnv.STAGE, MerchantSdkEnv.STAGE_SIM -> true
                else -> false
            }
        }

        @JvmStatic
        fun findLibraryEntry(
            context: Context,
            abis: Array<String>,
            libraryName: String,
            logger: NativeLibLogger,
        ): ApkEntry? {
            // APKs are tried in getApkPaths order and ABIs in the given order, so the first ABI
            // found in the earliest APK wins.
            val apkPaths = getApkPaths(context)
            for (apkPath in apkPaths) {
                var zipFile: ZipFile? = null
                // up to 5 attempts to open the APK
                var attempt = 0
                // An IOException skips to the next attempt; a successful open breaks out, and five
                // failures leave zipFile null so this APK is skipped.
                while (attempt < 5) {
                    attempt++
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                    } catch (e: IOException) {
                        continue
                    }
                    break
                }
                if (zipFile != null) {
                    var pass = 0
                    while (pass < 5) {
                        pass++
                        for (abi in abis) {
                            val separatorChar = File.separatorChar
                            // With '/' as separator and ABI "arm64-v8a" the name looks like
                            // lib/arm64-v8a/ followed by libraryName.
                            val entryName = "lib" + separatorChar + abi + separatorChar + libraryName
                            NativeLibLogger.log("Looking for %s in APK %s...", entryName, apkPath)
                            val entry = zipFile.getEntry(entryName)
                            // On a hit the open ZipFile is handed to the ApkEntry and not closed
                            // here, so whoever receives the entry owns closing it.
                            if (entry != null) {
                                val apkEntry = ApkEntry(0)
                                apkEntry.zipFile = zipFile
                                apkEntry.entry = entry
                                return apkEntry
                            }
                        }
                    }
                    // Only APKs without a match are closed; a close failure is ignored.
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                    }
                }
            }
            // Null means no APK could be opened or none holds the library under any listed ABI.
            return null
        }

        @JvmStatic
        fun findPaymentMethodType(code: String): PaymentMethodType? {
            // Returns the first entry whose code matches exactly, or null when none does.
            return PaymentMethodType.entries.firstOrNull { it.code == code }
        }

        @JvmStatic
        fun findPaymentOptionGroup(code: String): PaymentOptionGroup? {
            // If a code sits in several groups, the one declared first wins; an unknown code gives
            // null.
            return PaymentOptionGroup.entries.firstOrNull { it.codes.contains(code) }
        }

        @JvmStatic
        fun getSupportedAbis(context: Context, libraryName: String): Array<String> {
            val separatorChar = File.separatorChar
            // Group 1 captures the single directory between lib and the library name, e.g.
            // lib/x86_64/ plus the name yields x86_64.
            val pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName)
            // A set removes ABIs repeated across the base and split APKs; the returned array has
            // no defined order.
            val abis = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                // Unlike findLibraryEntry, an APK that fails to open is skipped at once without
                // retries.
                val zipFile = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                val entries: Enumeration<out ZipEntry> = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher = pattern.matcher(entries.nextElement().name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }
            return abis.toTypedArray()
        }
    }

    /**
     * Each named component is rebuilt with a ComponentFactory wrapping it; unnamed ones pass
     * through unchanged, and input order is kept.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<ComponentInfo> {
        val list = ArrayList<ComponentInfo>()
        for (component in registrar.components as List<ComponentInfo>) {
            var current = component
            val name = current.name
            if (name != null) {
                val factory = ComponentFactory(14, name, current)
                current = current.withFactory(factory)
            }
            list.add(current)
        }
        return list
    }

    /**
     * The max elevation is stored as the background's padding together with the view's two padding
     * flags.
     */
    fun setMaxElevation(cardHolder: CardHolder, maxElevation: Float) {
        val background = cardHolder.background as CardBackground
        val cardView = cardHolder.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // Bounds are recomputed and a redraw requested only when one of the three stored values
        // differs, so repeated calls with the same settings stay cheap.
        if (maxElevation != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Padding is refreshed even when nothing changed above, so it always matches the current
        // card settings.
        updatePadding(cardHolder)
    }

    fun updatePadding(cardHolder: CardHolder) {
        // Without compat padding no shadow space is reserved and the insets are not computed.
        if (!(cardHolder.cardView as CardView).useCompatPadding) {
            cardHolder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background = cardHolder.background as CardBackground
        val elevation = background.padding
        val radius = background.radius
        val cardView = cardHolder.cardView as CardView
        // Fractional insets are rounded up, so 3.2 becomes 4 and the shadow is never clipped;
        // horizontal goes to left and right, vertical to top and bottom.
        val horizontalPadding = Math.ceil(
            CardInsets.horizontalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        val verticalPadding = Math.ceil(
            CardInsets.verticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        cardHolder.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun consume(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        // Code 9 and any unknown code map to an empty message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors, with data passed as the throwable;
        // everything else, including unknown codes, goes to debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun create(): ProfileBlock {
        throw IllegalStateException("not implemented")
    }

    override fun createBlock(size: Int): Block {
        val block = SizedBlock()
        // The size is doubled before conversion, so a request of 8 becomes Units.convert(16).
        block.setSize(Units.convert(size * 2))
        return block
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // The cast requires an EditTextPreference; a null or empty text shows the not_set string
        // instead of blank.
        val editTextPreference = preference as EditTextPreference
        if (TextUtils.isEmpty(editTextPreference.text)) {
            return editTextPreference.context.getString(SummaryKeys.not_set)
        }
        return editTextPreference.text
    }

    override fun accept(value: Float): Boolean {
        return false
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onEvent(value: Any?) {
    }

    /**
     * Returns null whatever key or fallback is passed, and isEmpty below always reports true, so
     * this store never yields a value.
     */
    override fun lookup(key: String, fallback: String): String? {
        return null
    }

    override fun isEmpty(): Boolean {
        return true
    }

    // prefers the remote module version, falls back to the local one
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersionSource): ResolveResult {
        // A remote version other than 0 selects 1 and returns without asking for the local
        // version.
        val result = ResolveResult()
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.getLocalVersion(context, moduleId)
        // Only when remote is 0 is the local version read; e.g. remote 0 and local 3 give
        // selection -1, while both 0 leave selection as ResolveResult set it.
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    /**
     * Scale 1 and offset 0 together leave any value they are applied to unchanged.
     */
    override fun getScale(): Float {
        return 1.0f
    }

    override fun getOffset(): Float {
        return 0.0f
    }

    override fun createTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface {
        // Normal weight with style 0 returns the shared default typeface directly.
        if (fontStyle == 0 && fontWeight == FontWeight.Normal) {
            return Typeface.DEFAULT
        }
        // Weights from SemiBold up count as bold, so Medium with style 1 gives ITALIC and SemiBold
        // with style 0 gives BOLD; any style other than 1 is treated as upright.
        val isBold = fontWeight.compareTo(FontWeight.SemiBold) >= 0
        val isItalic = fontStyle == 1
        val style = if (isItalic && isBold) {
            Typeface.BOLD_ITALIC
        } else if (!isBold) {
            if (isItalic) Typeface.ITALIC else Typeface.NORMAL
        } else {
            Typeface.BOLD
        }
        return Typeface.defaultFromStyle(style)
    }

    suspend fun fetchConfig(objectFactory: ObjectFactory) {
        val config = objectFactory.get(ConfigManager::class.java)
        // The stored expiry defaults to 0, so the first run always fetches; while now is at or
        // before the expiry nothing is requested.
        if (System.currentTimeMillis() <= config.store.getPreferences().getLong("sdk_config_valid_till_ms", 0L)) {
            Logger.log(null, "ConfigApi", "Config refresh not required")
            return
        }
        Logger.log(null, "ConfigApi", "sdk config sync is required")
        val apiClient: ApiClient = ClientFactory.create(objectFactory)
        // The cast fails when the merchant id param is missing, and syncConfig catches that.
        val merchantId = ObjectFactory.getParam("com.phonepe.android.sdk.MerchantId") as String
        val builder = StringBuilder()
        // SANDBOX, STAGE and STAGE_SIM each pick their own base URL; RELEASE and anything else use
        // production.
        val configEnv = when (getMerchantSdkEnv(objectFactory)) {
            MerchantSdkEnv.SANDBOX -> ConfigEnv.SIMULATOR_UAT
            MerchantSdkEnv.STAGE -> ConfigEnv.API_STAGE
            MerchantSdkEnv.STAGE_SIM -> ConfigEnv.SIMULATOR_STAGE
            else -> ConfigEnv.API_PRODUCTION
        }
        // The merchant id replaces the placeholder, and the path is appended after the
        // environment's base URL.
        val url = builder.append(configEnv.baseUrl).append("/apis/pg-meta")
            .append("/apis/sdk/v3/merchants/{merchantId}/config".replace("{merchantId}", merchantId))
            .toString()
        val response = HttpRequests.get(14, apiClient, url, null)
        val isSuccess = response.isSuccess
        val body = response.body
        // A successful HTTP result still updates stored settings only if the body parses and its
        // code is SUCCESS with non-null data.
        if (isSuccess) {
            Logger.log(null, "ConfigApi", "get sdk config success")
            try {
                val eventLogger = requireObjectFactory().get(EventManager::class.java)
                eventLogger.logEvent(eventLogger.createEvent("SDK_SYNC_CONFIG_SUCCESS"))
            } catch (e: Exception) {
            }
            val sdkResponse = JsonModel.fromJson(body, objectFactory, SdkResponse::class.java) as SdkResponse?
            if (sdkResponse != null) {
                val code = sdkResponse.get("code") as String?
                if (code == "SUCCESS") {
                    Logger.log(null, "ConfigApi", "updating config")
                    val data = sdkResponse.get("data") as JSONObject?
                    if (data != null) {
                        // Each setting is written only when its key is present, so absent keys
                        // keep their earlier stored values.
                        try {
                            if (data.has("sdkStartupConfig")) {
                                val startupConfig = data.getJSONObject("sdkStartupConfig")
                                if (startupConfig.has("eventBatching")) {
                                    val eventBatching = startupConfig.getJSONObject("eventBatching")
                                    if (eventBatching.has("enabled")) {
                                        val enabled = eventBatching.getBoolean("enabled")
                                        config.store.putBoolean("event_batching_enabled", enabled)
                                    }
                                    if (eventBatching.has("eventIngestionEnabled")) {
                                        val enabled = eventBatching.getBoolean("eventIngestionEnabled")
                                        config.store.putBoolean("event_batching_event_ingestion_enabled", enabled)
                                    }
                                    if (eventBatching.has("timeoutMs")) {
                                        val timeoutMs = eventBatching.getLong("timeoutMs")
                                        config.store.putLong("event_batching_timeout_ms", timeoutMs)
                                    }
                                    if (eventBatching.has("delayMs")) {
                                        val delayMs = eventBatching.getLong("delayMs")
                                        config.store.putLong("event_batching_delay_ms", delayMs)
                                    }
                                    if (eventBatching.has("batchSize")) {
                                        // The batch size goes straight through a preferences
                                        // editor with apply, which writes asynchronously.
                                        val batchSize = eventBatching.getInt("batchSize")
                                        config.store.getPreferences().edit()
                                            .putInt("event_batching_batch_size_int", batchSize).apply()
                                    }
                                    if (eventBatching.has("localEventSizeLimit")) {
                                        val sizeLimit = eventBatching.getLong("localEventSizeLimit")
                                        config.store.putLong("event_local_event_size_limit", sizeLimit)
                                    }
                                }
                                // The expiry becomes now plus validForMs, e.g. 3_600_000 at now
                                // 1_000 gives 3_601_000; a success without validForMs leaves the
                                // old, already passed expiry, so the next call fetches again.
                                if (startupConfig.has("validForMs")) {
                                    val validForMs = startupConfig.getLong("validForMs")
                                    config.store.putLong("sdk_config_valid_for_ms", validForMs)
                                    val validTillMs = startupConfig.getLong("validForMs") + System.currentTimeMillis()
                                    config.store.putLong("sdk_config_valid_till_ms", validTillMs)
                                }
                                if (startupConfig.has("sdk_config_is_should_show_enabled")) {
                                    val enabled = startupConfig.getBoolean("sdk_config_is_should_show_enabled")
                                    config.store.putBoolean("sdk_config_is_should_show_enabled", enabled)
                                }
                                if (startupConfig.has("paymentOptions")) {
                                    val paymentOptions = startupConfig.getJSONObject("paymentOptions")
                                    if (paymentOptions.has("enabled")) {
                                        val enabled = paymentOptions.getBoolean("enabled")
                                        config.store.putBoolean("payment_options_is_enabled", enabled)
                                    }
                                    if (paymentOptions.has("timeoutMs")) {
                                        val timeoutMs = paymentOptions.getLong("timeoutMs")
                                        config.store.putLong("payment_options_api_timeout", timeoutMs)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A JSON error stops the remaining writes, but settings stored before
                            // it stay; the error is reported as an event.
                            val params = HashMap<String, Any?>()
                            params["error"] = e.localizedMessage
                            try {
                                val eventLogger = requireObjectFactory().get(EventManager::class.java)
                                val event = eventLogger.createEvent("SDK_SYNC_CONFIG_STORE_FAILED")
                                for ((key, value) in params) {
                                    event.addParam(value, key)
                                }
                                eventLogger.logEvent(event)
                            } catch (e2: Exception) {
                            }
                        }
                    }
                }
            } else {
                // A body that fails to parse is only logged and leaves the expiry unchanged, so
                // the next sync retries.
                Logger.log(null, "ConfigApi", "not able to parse sdkConfigResponse")
            }
        } else {
            Logger.log(null, "ConfigApi", "get sdk config failed")
            // On failure the last stored validForMs is reused as a back-off window; if none was
            // ever stored it is 0 and the expiry becomes now.
            val validForMs = config.store.getPreferences().getLong("sdk_config_valid_for_ms", 0L)
            val validTillMs = System.currentTimeMillis() + validForMs
            config.store.putLong("sdk_config_valid_till_ms", validTillMs)
            // lastUpdateTimeStr is valid-till minus validForMs. Both were just written, so this is
            // the time taken just above. For example, till 5_000 and for 3_000 give 2_000.
            val params = hashMapOf<String, Any?>(
                "responseCode" to response.responseCode,
                "error" to (body ?: ""),
                "currentTimeStr" to Date(System.currentTimeMillis()),
                "expiresAtStr" to Date(config.store.getPreferences().getLong("sdk_config_valid_till_ms", 0L)),
                "lastUpdateTimeStr" to Date(
                    config.store.getPreferences().getLong("sdk_config_valid_till_ms", 0L) -
                        config.store.getPreferences().getLong("sdk_config_valid_for_ms", 0L)
                ),
            )
            try {
                val eventLogger = requireObjectFactory().get(EventManager::class.java)
                val event = eventLogger.createEvent("SDK_SYNC_CONFIG_FAILED")
                for ((key, value) in params) {
                    event.addParam(value, key)
                }
                eventLogger.logEvent(event)
            } catch (e: Exception) {
            }
        }
    }

    override fun get(): Any {
        return zzpt.zza()
    }
}
