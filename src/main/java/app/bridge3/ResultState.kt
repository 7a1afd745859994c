/*
 * Bundles several unrelated behaviours in one class, chosen by the kind code that each constructor
 * sets. The three untyped slots primary, secondary and tertiary hold different objects for each
 * kind, and every method casts them back to the types its kind expects. Calling a method meant for
 * another kind fails with a ClassCastException. The upload callbacks a and b record the outcome of
 * network uploads. onMethodCall answers Flutter method channel calls for kinds 1 and 2, and every
 * other kind answers device-info queries. getLocaleList, logEvent and toString each read slots
 * filled by one particular constructor.
 */
package app.bridge3

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.util.Base64
import android.view.View
import androidx.compose.ui.text.intl.Locale
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.EncodedPayload
import io.flutter.view.FlutterCallbackInformation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import v7.G1_2
import v7.H1_2
import v7.N1_2
import v7.O0_2
import v7.Q0_2
import v7.T0_2
import v7.W_2
import v7.i1_2
import v7.o0_2
import v7.x1_2

/**
 * Each slot's meaning depends on kind, so a maintainer must find the constructor for a kind before
 * reading any cast of these fields.
 */
class ResultState : Ce.p_2, Q0_2, v7.U_2 {
    var primary: Any? = null
    var secondary: Any? = null
    /**
     * tertiary is fixed at construction, while primary and secondary can be replaced later, as
     * getLocaleList does.
     */
    val tertiary: Any?

    // Selects which of the behaviours held by this class an instance provides
    val kind: Int
    /**
     * General constructor that stores the three slots exactly as given. Both upload callbacks and
     * the device-info branch of onMethodCall rely on it.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }
    /**
     * Kind 11 is the layout b() reads: the app id in primary, the queued upload in secondary and
     * the service in tertiary.
     */
    constructor(service: G1_2, appId: String, upload: H1_2) {
        kind = 11
        primary = appId
        secondary = upload
        tertiary = service
    }

    constructor(state: Wc.e_2){
        kind = 0
        primary = state
        // The flow starts with the given state as its first value, so readers never see an empty
        // flow.
        val flow = MutableStateFlow<Any?>(state)
        secondary = flow
        // tertiary wraps the same flow that secondary holds, so both slots observe the same
        // emissions.
        tertiary = Bf.V_2(flow)

    }


    /**
     * Kind 1 registers this object as the channel's handler before the constructor returns, so
     * calls can arrive as soon as construction ends.
     */
    constructor(messenger: Ce.f_2, activity: Activity?) {
        kind = 1;
        primary = activity;
        // The !! throws a NullPointerException when no activity is given, even though the
        // parameter type allows null.
        tertiary = k5.d_2(activity!!)
        secondary = Ce.r_2(messenger, "plugins.example/flutter_paystack")
        (secondary as Ce.r_2).b(this)
    };
    /**
     * Kind 4 builds two parallel lists, so index i in primary and in secondary both come from list
     * element i. A null element throws at the !!.
     */
    constructor(list: List<u5.f_2?>) {
        kind = 4
        tertiary = list
        primary = ArrayList<Any?>(list.size)
        secondary = ArrayList<Any?>(list.size)
        var i = 0x0;
        // Example: a list of 3 entries produces 3 b.k() values in primary and 3 c.k() values in
        // secondary.
        while (i < list.size) {
            (primary as ArrayList<Any?>).add(list.get(i)!!.b.k())
            (secondary as ArrayList<Any?>).add(list.get(i)!!.c.k())
            i++
        }

    }

    /**
     * Kind 13 stores the dispatcher twice, once directly in primary and once inside the config
     * held in tertiary.
     */
    constructor(errorReporter: sd.e_2, workContext: CoroutineDispatcher){
        kind = 13
        val instance: xd.b_2 = xd.b_2.a
        val config = m3.m_2()
        config.a = errorReporter
        config.b = workContext
        primary = workContext
        secondary = instance
        tertiary = config
    }

    /**
     * Kind 2 starts with an empty player map keyed by player id. The channel calls of kind 2 fill
     * it and empty it.
     */
    constructor(context: Context, messenger: Ce.f_2){
        kind = 2
        tertiary = HashMap<Any?, Any?>()
        primary = context
        secondary = messenger
    }

    /**
     * Kind 14 is the layout logEvent reads. The transformer argument is not stored.
     */
    constructor(destination: z6.i_2, encoding: Encoding, extra: Transformer<Any?, ByteArray>, runtime: z6.p_2) {
        kind = 14
        primary = destination
        secondary = encoding
        tertiary = runtime
    }

    constructor(view: View) {
        kind = 6
        primary = view
        // With LazyThreadSafetyMode.NONE the lazy value has no locking, so it must be read from a
        // single thread.
        secondary = lazy(LazyThreadSafetyMode.NONE, j4.q_2(this, 15))

        tertiary = Sd.e_2(view)
    }

    /**
     * Any kind value can be set here. Kind 7 fills only tertiary. Every other value also fills
     * primary and secondary, secondary with a config whose c field is 0.
     */
    constructor(i: Int) {
        kind = i

        when (i){
            // tertiary is the lock that getLocaleList synchronizes on, so both branches must
            // create it.
            7 ->  tertiary = a9.a_2()
            else ->{
                primary = B2.v_2()
                val config = r1.b_2()
                config.a = r1.a_2.a
                config.b = r1.a_2.b
                config.c = 0
                secondary = config
                tertiary = a9.a_2()
            }
        }
    }

    /**
     * Records the result of an upload, stores the outcome in the database, and wakes any thread
     * waiting on the shared AtomicReference.
     */
    override fun a(
        status: Int,
        finalException: IOException?,
        responseBody: ByteArray?
    ) {
        val uploader = primary as O0_2

        // uploader.E() runs before the outcome is decided and before the database is touched.
        uploader.E()
        val upload = tertiary as x1_2
        var uploadStatus : T0_2
        // 304 counts as a delivered upload as well
        if ((status == 200 || status == 204 || status == 304) && finalException == null) {
            // This branch is taken only for status 200, 204 or 304 with no exception. Any
            // exception marks the upload as failed even when the status is 200.
            val logger = (uploader.b as o0_2).f
            o0_2.l(logger)
            logger.o.b(upload.a, "[sgtm] Upload succeeded for row_id")
            uploadStatus = T0_2.SUCCESS
        } else {
            val logger = (uploader.b as o0_2).f
            o0_2.l(logger)
            logger.j.d("[sgtm] Upload failed for row_id. response, exception", upload.a, status, finalException)
            uploadStatus = T0_2.FAILURE
            // The list is read from v7.C_2.u as a comma-separated string. dropLastWhile drops
            // trailing empty entries, so "429,503," becomes [429, 503]. With that list, a failed
            // status 503 is recorded as BACKOFF, while a failed status 500 stays FAILURE.
            val statuses : List<String> = listOf(*(v7.C_2.u.a(null) as String).split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray())
            if (statuses.contains(status.toString())) {
                uploadStatus = T0_2.BACKOFF
            }
        }
        val result = secondary as AtomicReference<T0_2?>
        val database: i1_2 = (uploader.b as o0_2).o()
        val rowId = upload.a
        // The update carries the numeric code of the chosen status, the row id and the upload's f
        // value.
        val update = v7.d_2(uploadStatus.a, rowId, upload.f)
        database.E()
        database.F()
        val connection : N1_2 = database.U(true)
        // The update is handed to database.S together with the connection opened just before it,
        // so the connection must be obtained first.
        database.S(V6.i_2(database, connection, 16, update))

        val logger = (uploader.b as o0_2).f
        o0_2.l(logger)
        logger.o.c("[sgtm] Updated status for row_id", rowId, uploadStatus)
        // The value is set and notifyAll is called while holding the reference's monitor. A waiter
        // must also synchronize on this same object, or notifyAll throws
        // IllegalMonitorStateException.
        synchronized(result){
            result.set(uploadStatus)
            (result as java.lang.Object).notifyAll()
        }

    }


    /**
     * Handles the end of a queued batch upload for kind 11. Unlike a(), it counts only 200 and 204
     * as success, so 304 is treated as a failure here.
     */
    override  fun b(
        text : String?,
        status: Int,
        finalException: IOException?,
        responseBody: ByteArray?, map: Map<*, *>?
    ) {
        val service = tertiary as G1_2
        service.d().E()
        service.k0()
        // A null body becomes an empty array, so the failure branch's decoding and substring work
        // without null checks.
        val body = responseBody ?: ByteArray(0)

        val rowId = (secondary as H1_2).a
        val appId = primary as String
        try {
            // On success the row is removed from the store with L. Another batch for the same app
            // is sent only when network.Y() is true and the queue store's K reports more.
            // Otherwise service.L() runs.
            if ((status == 200 || status == 204) && finalException == null) {
                val store = service.c
                G1_2.S(store)
                store.L(rowId)
                service.c().o.c("Successfully uploaded batch from upload queue. appId, status", appId, status)
                val network: W_2 = service.b
                G1_2.S(network)
                // Keep uploading for this app while more batches are queued
                var sendMore = false
                if (network.Y()) {
                    val queueStore = service.c
                    G1_2.S(queueStore)
                    sendMore = queueStore.K(appId)
                }
                if (sendMore) {
                    service.t(appId)
                } else {
                    service.L()
                }
            } else {
                val bodyText = String(body, StandardCharsets.UTF_8)
                // Only the first 32 characters of the body are logged. A 100-character body logs
                // 32 characters, and a 10-character body logs all 10.
                val stringValue = bodyText.substring(0, Math.min(32, bodyText.length))
                // When an exception exists it is logged in place of the body text.
                service.c().l.d("Network upload failed. Will retry later. appId, status, error", appId, status, if (finalException == null) stringValue else finalException)
                val store = service.c
                G1_2.S(store)
                // On failure the row goes to Q instead of being removed, and service.L() runs
                // next.
                store.Q(rowId)
                service.L()
            }
        } finally {
            // The finally block resets the Q flag and calls M() after success, after failure, and
            // when either branch throws.
            service.Q = false
            service.M()
        }

    }


    /**
     * Disposes every player in the kind 2 map and then empties it.
     */
    fun clearPlayers() {
        val players = tertiary as HashMap<String, la.b_2>
        // The loop iterates over a copy of the values, so the map can change while it runs without
        // a ConcurrentModificationException.
        for (player : la.b_2 in ArrayList<la.b_2>(players.values)) {
            player.H()
        }
        players.clear()
    }

    // Rebuilds the cached list only when the default locale list has changed
    fun getLocaleList(): androidx.compose.ui.text.intl.LocaleList{
        val list = LocaleList.getDefault()
        // All reads and writes of the cached pair happen under the tertiary lock, so primary and
        // secondary never go out of step.
        synchronized(tertiary as a9.a_2){
            val cached = secondary as androidx.compose.ui.text.intl.LocaleList?
            if (cached == null || list !== primary as LocaleList?) {
                // The check compares references, not contents. A new platform list with the same
                // locales still triggers a rebuild.
                val size = list.size()
                val locales = ArrayList<Locale>(size)
                for (i in 0 until size) {
                    // Each platform locale is converted in order, so the Compose list keeps the
                    // platform's preference order.
                    locales.add(u1.a_2(i8.h(list.get(i), 10)))
                }
                val localeList = androidx.compose.ui.text.intl.LocaleList(locales)
                // The platform list and the converted list are stored together, so the next call
                // with the same list object returns the cache.
                primary = list
                secondary = localeList
                return localeList
            }

            return cached
        }
    }

    /**
     * Builds and schedules one transport event from a kind 14 instance. The send runs on the
     * scheduler's executor, so this method returns before delivery.
     */
    fun logEvent(event : w6.a_2){
        val callback = q3.c_2(15)
        val destination = primary as z6.i_2
        val encoding = secondary as Encoding
        val runtime = tertiary as z6.p_2
        val defaultPriority = Priority.DEFAULT
        // The transport context takes the destination's a and b fields and always uses the DEFAULT
        // priority.
        val builder = z6.i_2.a()
        builder.m(destination.a)
        builder.d = defaultPriority
        builder.c = destination.b
        val context = builder.a()
        // The event gets an empty metadata map and two values read from runtime.a.c() and
        // runtime.b.c().
        val eventBuilder = Ka.t_2(0)
        eventBuilder.f = HashMap()
        eventBuilder.d = runtime.a.c()
        eventBuilder.e = runtime.b.c()
        eventBuilder.a_3 = "FCM_CLIENT_EVENT_LOGGING"
        val payload = event.a
        // The encoder writes the event payload into an in-memory stream, and the bytes are then
        // wrapped with the configured encoding.
        val encoder: f5.m_2 = e9.q_2.a

        val outputStream = ByteArrayOutputStream()
        try {
           encoder.E(outputStream, payload)
        } catch (e: IOException) {
        }

        val bytes = outputStream.toByteArray()


        eventBuilder.c = EncodedPayload(encoding, bytes)
        eventBuilder.b = null
        val transportEvent = eventBuilder.l()
        val scheduler = runtime.c as E6.a_2
        // The task captures the scheduler, context, callback and event, so all four must be ready
        // before execute is called.
        val task = B2.n_2(scheduler, context, callback, transportEvent)
        scheduler.b.execute(task)
    }

    /**
     * Answers Flutter channel calls. Kind 1 and kind 2 each have their own method names, and every
     * other kind takes the device-info branch.
     */
    override  fun onMethodCall(call: Ce.o_2, result: Ce.q_2) {
        val state = tertiary
        when (kind){
           1 -> { when (call.a) {
                "getAuthorization" -> {
                    val authorizer = state as k5.d_2?
                    if (authorizer != null) {
                        // Only one authorization may be pending. A second request is refused
                        // and the earlier one stays pending.
                        val pendingResult : Be.l_2? = authorizer.c
                        if (pendingResult != null) {
                            result.error("pending_authorization", "Authentication is already pending", null)
                        } else {
                            // The result is stored before the background task starts, so a second
                            // request arriving meanwhile is refused.
                            authorizer.c = result

                            val activity = authorizer.b
                            // Only weak references are handed to the task, so it does not keep the
                            // activity or the callback in memory.
                            val activityReference: WeakReference<Activity> = WeakReference<Activity>(activity)
                            val authCallback = authorizer.d
                            val callbackReference: WeakReference<k5.c_2> = WeakReference<k5.c_2>(authCallback)
                            // The task receives the call's authUrl argument as its only execute
                            // parameter.
                            k5.b_2(activityReference, callbackReference).execute(*arrayOf(call.a("authUrl") as String?))
                        }
                    }
                }
                "getDeviceId" -> {
                    val activity = primary as Activity?
                    val androidId: String? = Settings.Secure.getString(activity?.contentResolver, "android_id")

                    // Kotlin string concatenation turns a null id into the text "null" after the
                    // prefix.
                    val deviceId = "androidsdk_" + androidId
                    result.success(deviceId)
                }
                "getEncryptedData" -> {
                    // The stringData argument is converted with toString, so a non-string argument
                    // is encrypted as its text form.
                    val data = call.a<Any?>("stringData").toString()

                        val publicKey: PublicKey
                        try {

                            // The key is an X.509 SubjectPublicKeyInfo in Base64. Flag 2 is
                            // Base64.NO_WRAP. Key errors are thrown as SecurityException instead
                            // of being sent through result.error.
                            publicKey =
                                KeyFactory.getInstance("RSA")
                                    .generatePublic(
                                        X509EncodedKeySpec(
                                            Base64.decode(
                                                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANIsL+RHqfkBiKGn/D1y1QnNrMkKzxWP2wkeSokw2OJrCI+d6YGJPrHHx+nmb/Qn885/R01Gw6d7M824qofmCvkCAwEAAQ==",
                                                2
                                            )
                                        )
                                    )
                        } catch (e: InvalidKeySpecException) {
                            val message = "Invalid public key: " + e.message
                            throw SecurityException(message)
                        } catch (e: NoSuchAlgorithmException) {
                            val message = "Invalid public key: " + e.message
                            throw SecurityException(message)
                        }

                        var encrypted: ByteArray? = null
                        try {
                            // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes
                            // minus 11. Any failure, including input that is too long, is printed
                            // and answered with an error.
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            cipher.init(1, publicKey)
                            val bytes = data.toByteArray(Charsets.UTF_8)
                            encrypted = cipher.doFinal(bytes)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            result.error("encryption_failed", e.message, null)
                            return
                        }

                    // The ciphertext is returned as Base64 without line breaks.
                    val encoded = String(Base64.encode(encrypted, 2), Charsets.UTF_8)


                    result.success(encoded)
                }
                else -> {
                    result.notImplemented()
                }
            }
            }
            2 -> { when (call.a) {
                "init" -> {
                    val id = call.a("id") as String
                    // An existing id is refused with an error whose message includes the id, and
                    // the existing player stays untouched.
                    if (((state as HashMap<*, *>).containsKey(id))) {
                        result.error("Platform player " + id + " already exists", null, null)
                    } else {
                        val audioEffects = call.a("androidAudioEffects") as List<MutableMap<String, Any>>?
                        la.b_2.c0
                        val loadConfiguration = call.a("audioLoadConfiguration") as Map<String, Any>?
                        val offloadSchedulingEnabled = call.a("androidOffloadSchedulingEnabled") as Boolean?
                        (state as HashMap<String, la.b_2>).put(id, la.b_2(primary as Context, secondary as Ce.f_2, id, loadConfiguration, audioEffects, offloadSchedulingEnabled))
                        // The new player is stored under its id before success is sent.
                        result.success(null)
                    }
                }
                "disposePlayer" -> {
                    val id = call.a("id") as String
                    // An unknown id is not an error. The call still answers with an empty map.
                    val player = (state as HashMap<String, la.b_2?>).get(id)
                    if (player != null) {
                        player.H()
                        state.remove(id)
                    }
                    result.success(HashMap<String, Any?>())
                }
                "disposeAllPlayers" -> {
                    clearPlayers()
                    result.success(HashMap<String, Any?>())
                }
                else -> {
                    result.notImplemented()
                }
            }
            }
            else -> {
                // Here primary must be a PackageManager, secondary an ActivityManager and tertiary
                // a ContentResolver, as supplied through the general constructor.
                if (call.a == "getDeviceInfo") {
                    val deviceInfo = HashMap<String, Any?>()
                    deviceInfo["board"] = Build.BOARD
                    deviceInfo["bootloader"] = Build.BOOTLOADER
                    val brand = Build.BRAND
                    deviceInfo["brand"] = brand
                    val device = Build.DEVICE
                    deviceInfo["device"] = device
                    deviceInfo["display"] = Build.DISPLAY
                    val fingerprint = Build.FINGERPRINT
                    deviceInfo["fingerprint"] = fingerprint
                    val hardware = Build.HARDWARE
                    deviceInfo["hardware"] = hardware
                    deviceInfo["host"] = Build.HOST
                    deviceInfo["id"] = Build.ID
                    val manufacturer = Build.MANUFACTURER
                    deviceInfo["manufacturer"] = manufacturer
                    val model = Build.MODEL
                    deviceInfo["model"] = model
                    val product = Build.PRODUCT
                    deviceInfo["product"] = product
                    // The name entry is added only on API 25 and above, so callers on older
                    // releases get no name key.
                    if (Build.VERSION.SDK_INT >= 25) deviceInfo["name"] =
                        Settings.Global.getString(
                            state as ContentResolver?,
                            "device_name"
                        )
                    // Each ABI array is turned into a list so the channel codec can send it.
                    val abis32: Array<String> = Build.SUPPORTED_32_BIT_ABIS
                    deviceInfo["supported32BitAbis"] = listOf(*abis32)
                    val abis64: Array<String> = Build.SUPPORTED_64_BIT_ABIS
                    deviceInfo["supported64BitAbis"] = listOf(*abis64)
                    val abis: Array<String> = Build.SUPPORTED_ABIS
                    deviceInfo["supportedAbis"] = listOf(*abis)
                    deviceInfo["tags"] = Build.TAGS
                    deviceInfo["type"] = Build.TYPE
                    // Well-known emulator build signatures
                    val isEmulator: Boolean =
                        brand.startsWith("generic", false) && device.startsWith("generic", false) || (fingerprint.startsWith(
                            "generic",
                            false
                        ) || fingerprint.startsWith("unknown", false) || (hardware.contains("goldfish", false) || hardware.contains(
                            "ranchu",
                            false
                        )) || (model.contains("google_sdk", false) || model.contains(
                            "Emulator",
                            false
                        ) || model.contains(
                            "Android SDK built for x86",
                            false
                        ))) || (manufacturer.contains("Genymotion", false) || product.contains("sdk", false) || (product.contains(
                            "vbox86p",
                            false
                        ) || product.contains("emulator", false) || product.contains("simulator", false)))
                    // && binds tighter than ||, so brand and device must both start with
                    // "generic". Any one of the other checks alone is enough. For example, a model
                    // containing "Emulator" gives isPhysicalDevice false.
                    deviceInfo["isPhysicalDevice"] = if (!isEmulator) java.lang.Boolean.TRUE else java.lang.Boolean.FALSE
                    val systemAvailableFeatures: Array<FeatureInfo> =
                        (primary as PackageManager).getSystemAvailableFeatures()
                    val features = ArrayList<FeatureInfo>()
                    val length = systemAvailableFeatures.size
                    var i = 0
                    while (i < length) {
                        val feature = systemAvailableFeatures[i]
                        // Features with a null name are skipped, so systemFeatures holds only
                        // names.
                        if (feature.name != null) {
                            features.add(feature)
                        }
                        i++
                    }
                    val featureNames = ArrayList<String?>(features.size)
                    for (featureInfo: FeatureInfo in features) {
                        featureNames.add(featureInfo.name)
                    }
                    deviceInfo["systemFeatures"] = featureNames
                    val versionInfo = HashMap<String, Any?>()
                    val sdkInt = Build.VERSION.SDK_INT
                    versionInfo["baseOS"] = Build.VERSION.BASE_OS
                    versionInfo["previewSdkInt"] = Build.VERSION.PREVIEW_SDK_INT
                    versionInfo["securityPatch"] = Build.VERSION.SECURITY_PATCH
                    versionInfo["codename"] = Build.VERSION.CODENAME
                    versionInfo["incremental"] = Build.VERSION.INCREMENTAL
                    versionInfo["release"] = Build.VERSION.RELEASE
                    versionInfo["sdkInt"] = Integer.valueOf(sdkInt)
                    deviceInfo["version"] = versionInfo
                    // Values go in as boxed objects so the map can be sent over the channel.
                    deviceInfo["isLowRamDevice"] =
                        (secondary as ActivityManager).isLowRamDevice()
                    // On API 26 and above the serial is read with getSerial. A SecurityException
                    // leaves the value "unknown". Older releases read Build.SERIAL.
                    if (sdkInt >= 26) {
                        var serial = "unknown"
                        try {
                            serial = Build.getSerial()
                        } catch (securityException: SecurityException) {
                        }
                        deviceInfo["serialNumber"] = serial
                    } else {
                        deviceInfo["serialNumber"] = Build.SERIAL
                    }
                    result.success(deviceInfo)
                } else {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Only kind 8 gets a custom form, with tertiary as the callback information and secondary as
     * the bundle path, for example "DartCallback( bundle path: p, library path: l, function: f )".
     * Every other kind uses the default toString.
     */
    override fun toString(): String {
       return when (kind) {
            8 -> {
                val sb = StringBuilder("DartCallback( bundle path: ")
                sb.append(secondary as String?)

                val callbackHandle = tertiary as FlutterCallbackInformation
                sb.append(", library path: ")
                sb.append(callbackHandle.callbackLibraryPath)
                sb.append(", function: ")
                sb.append(callbackHandle.callbackName)
                sb.append(" )")
                sb.toString()
            }
            else -> super.toString()
        }
    }


}
