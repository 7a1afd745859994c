/*
 * Packs many unrelated adapters into one class: the constructor that is used sets an integer kind
 * and stores one collaborator in target, and each method casts target to the type its role needs.
 * The roles cover reading notification parameters from a Bundle, reading bytes from an
 * InputStream, filling a ContentInfo builder, answering payment calls, building form elements from
 * field specs, forwarding menu events, and logging profile-install results. Only onResult and
 * onError branch on kind. Every other method depends entirely on what target holds, so calling a
 * method meant for another role fails at its cast.
 */
package app.dispatch

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.os.HandlerCompat
import androidx.media3.common.util.Util

import animation.CurveSource

import apicompat.ContentInfoApi31

import app.compose.helpers.dismissIfAttached
import app.core.*
import app.flow.FlowSource
import app.paymentsheet2.ErrorFormatter

import audio.AudioEventTask
import audio.AudioRenderer

import billing.AddressCollectionMode
import billing.CollectionMode

import bridge.ResultCallback
import bridge.ResultMap


import compat.PlatformContent

import configs.SortCodeConfig

import connections.ConnectionsRepository

import contentinfo.ContentBuilder
import contentinfo.ContentPayload

import elements.CheckboxController
import elements.CheckboxElement
import elements.CountryConfig
import elements.CountryElement
import elements.DropdownController
import elements.FieldIdentifier
import elements.OtpController
import elements.OtpElement
import elements.Sections
import elements.SimpleTextElement
import elements.TextFieldController

import errors.ErrorPayloads

import events.ManageEvent



import fonts.TypefaceCallback

import forms.FormArguments

import imageio.ByteReader
import imageio.EndOfStreamException

import javax.inject.Provider

import injection.ServiceSource


import listeners.ResultListener


import mappers.ModelMappers



import media.Api32AudioSettings

import mediacompat.Api29AudioSettings

import menu.MenuCallback

import menus.MenuClickAdapter

import models.ResultModel

import ordering.SpecOrder

import parsers.TokenParser

import paymentflow.PaymentFlowFragment

import payments.PaymentIntentModel
import payments.PaymentMethodInfo
import payments.SessionToken


import profiles.InstallDiagnostics

import registry.Registry

import services.ServiceApi

import shared.DropdownConfig

import state.StateHolder

import resources.R

import tasks.TaskScope

import text.FormattedText

import textconfigs.AccountNumberConfig

import textlayout.TextLayoutHelper

import toolbars.ToolbarMenuListener

import android.content.ClipData
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver

import com.stripe.android.model.StripeIntent

import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Serializable
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.Objects

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements every listed interface at once, but an instance can only serve the ones whose methods
 * cast target to the type it actually holds.
 */
class MultiTypeHolder : ByteReader, ServiceSource, TypefaceCallback, MenuCallback,
    com.google.android.gms.common.internal.e_2, ContentBuilder, CurveSource,
    ResultListener, InstallDiagnostics {

    // Selects which role this instance plays; each constructor sets it.
    val kind: Int
    /**
     * Holds the single collaborator for the chosen role. It is public and mutable, and the (kind,
     * flag) constructor leaves it null, so in that case it must be assigned before any method that
     * casts it is called.
     */
    var target: Any? = null

    /**
     * Stores only kind. flag plays no part in the state, so two instances that differ only in flag
     * behave the same.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fails at construction with NullPointerException on a null client, instead of later at a
     * cast.
     */
    constructor(client: com.google.android.gms.common.api.internal.E_2) {
        kind = 15
        Objects.requireNonNull(client)
        target = client
    }

    constructor(connectionsRepository: ConnectionsRepository) {
        kind = 9
        target = connectionsRepository
    }

    /**
     * Of the four arguments, only the map is kept as target; the scopes and the source are not
     * retained.
     */
    constructor(scope: TaskScope, source: FlowSource, otherScope: TaskScope, linkedHashMap: LinkedHashMap<*, *>) {
        kind = 5
        target = linkedHashMap
    }

    /**
     * Chooses target by kind: 20, 26 and 28 each get their own fresh object, and any other kind,
     * including unknown ones, gets an async Handler on the main looper.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            // Passing false as the access-order flag keeps the map in insertion order rather than
            // access order.
            20 -> LinkedHashMap<Any?, Any?>(5, 1.0f, false)
            26 -> Registry()
            28 -> StateHolder()
            else -> HandlerCompat.createAsync(Looper.getMainLooper())
        }
    }

    constructor(arguments: FormArguments) {
        kind = 24
        target = arguments
    }

    /**
     * Copies content type, flags and usage from the media3 attributes into a platform
     * AudioAttributes, which becomes target.
     */
    constructor(settings: androidx.media3.common.AudioAttributes) {
        kind = 2
        val builder = AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkInt = Util.SDK_INT
        // The two SDK checks are independent and run in this order. On SDK 32 and above both run;
        // on SDK 29 to 31 only the first runs; below 29 neither runs.
        if (sdkInt >= 29) {
            Api29AudioSettings.apply(builder)
        }
        if (sdkInt >= 32) {
            Api32AudioSettings.apply(builder)
        }
        target = builder.build()
    }

    /**
     * Stores a shallow copy made with the Bundle copy constructor, so later puts or removes on the
     * caller's bundle do not change what the notification getters read.
     */
    constructor(bundle: Bundle?) {
        kind = 16
        if (bundle == null) {
            // A null bundle is rejected with the message "data" before kind-specific state is
            // built.
            throw NullPointerException("data")
        }
        target = Bundle(bundle)
    }

    /**
     * target holds whatever ContentInfoApi31.newBuilder returns; setLinkUri, f, a and build later
     * cast it to ContentInfo.Builder.
     */
    constructor(data: ClipData, source: Int) {
        kind = 17
        target = ContentInfoApi31.newBuilder(data, source)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 18
        // The third FloatSpringSpec argument is the visibility threshold, which is fixed at 0.01
        // whatever the damping ratio and stiffness.
        target = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    companion object {
        @JvmStatic
        fun stripGcmPrefix(paramKey: String): String {
            // Removes only a leading prefix: "gcm.n.title" becomes "title", while "title" and
            // "x.gcm.n.title" come back unchanged. The result is used only to shorten keys in log
            // messages.
            return if (paramKey.startsWith("gcm.n.")) paramKey.substring("gcm.n.".length) else paramKey
        }

        @JvmStatic
        fun hasEventFlag(bundle: Bundle): Boolean {
            val value = bundle.getString("gcm.n.e")
            // Builds the long-form key "gcm.notification.e" so that payloads using either prefix
            // are recognized.
            val value2 = bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
            // Only the exact string "1" counts. "true", "01" or a missing key under both names all
            // give false.
            return "1" == value || "1" == value2
        }

        @JvmStatic
        fun fromCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): MultiTypeHolder {
            // Wraps a non-hierarchical CollectionInfo as target with kind 19.
            return MultiTypeHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 19)
        }
    }

    /**
     * Sends one map to the EventSink held in target. For example, (640, 480, 5000, 0) sends event,
     * width, height and duration, and leaves out rotationCorrection.
     */
    fun reportInitialized(width: Int, height: Int, duration: Long, rotationCorrection: Int) {
        val all = mutableMapOf<String, Any>("event" to "initialized")
        all["width"] = width
        all["height"] = height
        all["duration"] = duration
        // A rotation of 0 is left out of the map, so receivers must treat a missing key as no
        // rotation.
        if (rotationCorrection != 0) all["rotationCorrection"] = rotationCorrection
        val eventSink = target as EventSink
        eventSink.success(all)
    }

    /**
     * Returns a copy holding only the "from" key and keys that start with "google.c.a."; target
     * itself is not changed.
     */
    fun copyGoogleKeys(): Bundle {
        val bundle = target as Bundle
        val copy = Bundle(bundle)
        for (key in bundle.keySet()) {
            // The loop reads the key set of the original bundle and removes keys from the copy, so
            // no key set is changed while it is being iterated.
            if (key.startsWith("google.c.a.") || key == "from") continue
            copy.remove(key)
        }
        return copy
    }

    /**
     * Works in three steps. First it filters the given specs against the collection configuration.
     * Then it adds placeholder specs for any of name, email, phone and billing address that no
     * spec covered. Finally it sorts everything and turns each spec into zero or more form
     * elements. The formSpecs argument and requireFields are passed only to
     * ErrorFormatter.specFor.
     */
    fun collectFormSpecs(specs: List<FieldSpec>, formSpecs: List<*>): ArrayList<Any?> {
        val arguments = target as FormArguments
        val configuration = arguments.configuration
        // Tracks which of the four standard fields still lack a spec. Each matching spec below
        // removes its entry, and whatever is left gets a generated spec after the loop.
        val elements = mutableListOf<PlaceholderField>(
            PlaceholderField.Name,
            PlaceholderField.Email,
            PlaceholderField.Phone,
            PlaceholderField.BillingAddress
        )
        val result = ArrayList<FieldSpec>()
        val orDefault = arguments.requireFields
        // A spec removes its field from the pending list even when the configuration drops it. For
        // example, an EmailSpec with email set to Never is excluded, and no placeholder email is
        // generated in its place either.
        for (spec in specs) {
            var included: FieldSpec? = null
            if (spec is NameSpec) {
                elements.remove(PlaceholderField.Name)
                if (configuration.name != CollectionMode.Never) {
                    included = spec
                }
            } else if (spec is EmailSpec) {
                elements.remove(PlaceholderField.Email)
                if (configuration.email != CollectionMode.Never) {
                    included = spec
                }
            } else if (spec is PhoneSpec) {
                elements.remove(PlaceholderField.Phone)
                if (configuration.phone != CollectionMode.Never) {
                    included = spec
                }
            } else if (spec is AddressSpec) {
                elements.remove(PlaceholderField.BillingAddress)
                if (configuration.address != AddressCollectionMode.Never) {
                    included = spec
                }
            } else if (spec is SepaMandateSpec) {
                elements.remove(PlaceholderField.SepaMandate)
                included = spec
            } else if (spec is PlaceholderSpec) {
                // BillingAddressWithoutCountry also counts as covering BillingAddress, so a full
                // billing address is not added a second time.
                when (val key = spec.field) {
                    PlaceholderField.BillingAddressWithoutCountry -> elements.remove(PlaceholderField.BillingAddress)
                    else -> elements.remove(key)
                }
                // The placeholder is replaced by whatever specFor returns for its field; a null
                // result drops it.
                included = ErrorFormatter.specFor(spec.field, formSpecs, orDefault, configuration)
            } else {
                included = spec
            }
            included?.let { result.add(it) }
        }
        val placeholderSpecs = ArrayList<FieldSpec>()
        // Generates specs for fields still pending, in list order. For example, if the input held
        // only a NameSpec, specFor is asked for Email, Phone and BillingAddress, and any null
        // answers are skipped.
        for (value in elements) {
            ErrorFormatter.specFor(value, formSpecs, orDefault, configuration)
                ?.let { placeholderSpecs.add(it) }
        }
        val combined = result + placeholderSpecs
        val order = SpecOrder(5)
        // Kotlin's sortedWith is stable, so specs that the comparator from SpecOrder(5) ranks as
        // equal keep their order: input specs first, then generated ones.
        val sorted = combined.sortedWith(compareBy(order))
        val formElements = ArrayList<Any?>()
        for (spec in sorted) {
            val items: List<*>
            if (spec is StaticTextSpec) {
                items = listOf(StaticTextElement(spec.textRes, spec.identifier))
            } else if (spec is HeaderSpec) {
                items = listOf(HeaderElement(spec.identifier))
            } else if (spec is InfoSpec) {
                items = listOf(InfoElement(spec.identifier))
            } else if (spec is EmptySpec) {
                items = listOf(EmptyElement())
            } else {
                // merchantName is read only for specs that are not static text, header, info or
                // empty.
                val merchantName = arguments.merchantName
                if (spec is MerchantTextSpec) {
                    items = listOf(spec.transform(merchantName))
                } else if (spec is MerchantNoticeSpec) {
                    items = listOf(MerchantNoticeElement(spec.identifier, merchantName))
                } else {
                    val initialValues = arguments.initialValues
                    if (spec is BacsAccountSpec) {
                        val sortCodeConfig = SortCodeConfig(2, 0.toByte())
                        val sortCodeIdentifier = spec.sortCodeIdentifier
                        // Sort code and account number become two text fields in one titled
                        // section. Each starts from initialValues under its own identifier, which
                        // is null when absent.
                        val sortCodeController = TextFieldController(
                            sortCodeConfig,
                            initialValue = initialValues[sortCodeIdentifier]
                        )
                        val sortCodeField = SimpleTextElement(sortCodeIdentifier, sortCodeController)
                        val accountNumberConfig = AccountNumberConfig()
                        accountNumberConfig.label = R.string.stripe_bacs_account_number
                        accountNumberConfig.visualTransform = VisualTransformation.None
                        accountNumberConfig.trailingIcon = MutableStateFlow(null)
                        accountNumberConfig.loading = MutableStateFlow(false)
                        val accountNumberIdentifier = spec.accountNumberIdentifier
                        val accountNumberController = TextFieldController(
                            accountNumberConfig,
                            initialValue = initialValues[accountNumberIdentifier]
                        )
                        val accountNumberField = SimpleTextElement(accountNumberIdentifier, accountNumberController)
                        val fields = arrayOf(sortCodeField, accountNumberField)
                        items = listOf(
                            Sections.withTitle(fields.asList(), R.string.stripe_bacs_bank_account_title)
                        )
                    } else if (spec is BacsConfirmSpec) {
                        val mandateText = FormattedText(
                            R.string.stripe_bacs_confirm_mandate_label,
                            arrayOf<Any>(merchantName)
                        )
                        val identifier = spec.identifier
                        // Boolean.parseBoolean is true only for "true" in any letter case, so a
                        // missing or "1" initial value leaves the checkbox unchecked.
                        val checked = java.lang.Boolean.parseBoolean(initialValues[identifier])
                        val controller = CheckboxController(mandateText, checked)
                        items = listOf(CheckboxElement(identifier, controller))
                    } else if (spec is OptionListSpec) {
                        val options = OptionLists.defaults
                        val identifier = spec.identifier
                        items = listOf(OptionListElement(identifier, options, initialValues[identifier]))
                    } else if (spec is OtpSpec) {
                        // The OTP element always uses the identifier "otp" and ignores any
                        // identifier on the spec.
                        val identifier = FieldIdentifier.of("otp")
                        items = listOf(OtpElement(identifier, OtpController()))
                    } else if (spec is NameSpec) {
                        items = listOf(spec.textSpec.transform(initialValues))
                    } else if (spec is EmailSpec) {
                        items = listOf(spec.transform(initialValues))
                    } else if (spec is PhoneSpec) {
                        items = listOf(spec.transform(initialValues))
                    } else if (spec is TextInputSpec) {
                        items = listOf(spec.transform(initialValues))
                    } else if (spec is CodeFieldSpec) {
                        val identifier = spec.identifier
                        val controller = TextFieldController(CodeFieldConfig(), initialValue = initialValues[identifier])
                        items = listOf(Sections.of(SimpleTextElement(identifier, controller), null))
                    } else if (spec is NumberFieldSpec) {
                        val identifier = spec.identifier
                        val controller = TextFieldController(NumberFieldConfig(), initialValue = initialValues[identifier])
                        items = listOf(Sections.of(NumberFieldElement(identifier, controller), null))
                    } else if (spec is KlarnaHeaderSpec) {
                        items = listOf(
                            StaticTextElement(R.string.stripe_klarna_buy_now_pay_later, spec.identifier)
                        )
                    } else if (spec is DropdownSpec) {
                        val config = DropdownConfig(spec.label.resId, spec.items)
                        val identifier = spec.identifier
                        val controller = DropdownController(config, initialValues[identifier])
                        items = listOf(Sections.of(DropdownElement(identifier, controller), null))
                    } else if (spec is CountrySpec) {
                        val config = CountryConfig(spec.countries)
                        val identifier = spec.identifier
                        val controller = DropdownController(config, initialValues[identifier])
                        items = listOf(Sections.of(CountryElement(identifier, controller), null))
                    } else if (spec is AddressSpec) {
                        // An address spec may contribute several elements at once, and it also
                        // receives the shipping values.
                        items = spec.transform(initialValues, arguments.shippingValues)
                    } else if (spec is SepaMandateSpec) {
                        items = listOf(spec.textSpec.transform(merchantName))
                    } else if (spec is PlaceholderSpec) {
                        // Placeholder specs produce no element. They have already done their work
                        // by steering which specs were generated.
                        items = emptyList<Any?>()
                    } else if (spec is MandateSpec) {
                        items = listOf(spec.textSpec.transform(merchantName, merchantName))
                    } else {
                        if (spec !is AuthorizationSpec) {
                            // Any spec type not handled above ends the whole build with this
                            // exception, so a new spec type needs its own branch.
                            throw NoWhenBranchMatchedException()
                        }
                        items = listOf(spec.textSpec.transform(merchantName, merchantName))
                    }
                }
            }
            formElements.addAll(items)
        }
        return formElements
    }

    /**
     * Returns true only when some handler consumed the item. A null W or two declining handlers
     * give false.
     */
    override fun onItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val actionMenuView = target as ActionMenuView
        val clickListener = actionMenuView.W
        if (clickListener != null) {
            val toolbar = (clickListener as ToolbarMenuListener).toolbar as Toolbar
            // The toolbar's f0 handler gets the item first, and h0's owner callback is asked only
            // when f0 declines.
            var handled = toolbar.f0.onMenuItemSelected(menuItem)
            if (!handled) {
                val toolbarListener = toolbar.h0
                if (toolbarListener != null) {
                    val owner = (toolbarListener as MenuClickAdapter).owner as ManageEvent
                    handled = owner.delegate.callback.onMenuItemSelected(0, menuItem)
                }
            }
            if (handled) return true
        }
        return false
    }

    /**
     * Sets the given extras bundle on the ContentInfo builder held in target.
     */
    override fun a(bundle: Bundle?) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi31.setExtras(builder, bundle)
    }

    /**
     * Logs first, then hands the error to the renderer's event dispatcher. When the dispatcher has
     * no handler, the error is only logged.
     */
    fun reportAudioSinkError(e: Exception) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, e, 4))
        }
    }

    /**
     * Turns the result code into a constant name for the log. Code 9 and any unlisted code log an
     * empty message.
     */
    override fun onInstallResult(resultCode: Int, throwable: Serializable?) {
        val resultMsg = when (resultCode) {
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
        // Only codes 6, 7 and 8 are logged as errors with the throwable attached; the rest go to
        // debug without it. The code is stored on the receiver either way.
        when (resultCode) {
            6, 7, 8 -> Log.e("ProfileInstaller", resultMsg, throwable as Throwable?)
            else -> Log.d("ProfileInstaller", resultMsg)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Any link URI, flags and extras must be set through the other builder methods before this
     * call to appear in the payload.
     */
    override fun build(): ContentPayload {
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }

    override fun onResult(result: ResultModel) {
        when (kind) {
            // Kind 22 answers a PaymentFlowFragment by intent status; any other kind treats the
            // result as a payment method and resolves a ResultCallback held in target.
            22 -> {
                val paymentManageResult = result as PaymentIntentModel
                val outcome = paymentManageResult.status
                val fragment = target as PaymentFlowFragment
                val lastError = paymentManageResult.lastError
                // Succeeded, Processing, RequiresConfirmation and RequiresCapture all resolve with
                // the serialized intent under "paymentIntent". RequiresAction does so only when
                // the fragment accepts that next-action type.
                when (outcome) {
                    StripeIntent.Status.Succeeded,
                    StripeIntent.Status.Processing,
                    StripeIntent.Status.RequiresConfirmation,
                    StripeIntent.Status.RequiresCapture -> {
                        val callback = fragment.callback
                        val serialized = ModelMappers.mapPaymentIntent(paymentManageResult)
                        val map = ResultMap()
                        map.put("paymentIntent", serialized)
                        callback.resolve(map)
                    }
                    StripeIntent.Status.RequiresAction -> {
                        val type = paymentManageResult.nextActionType()
                        val callback = fragment.callback
                        if (fragment.returnsIntentFor(type)) {
                            val serialized = ModelMappers.mapPaymentIntent(paymentManageResult)
                            val map = ResultMap()
                            map.put("paymentIntent", serialized)
                            callback.resolve(map)
                        } else if (lastError != null) {
                            callback.resolve(ErrorPayloads.fromPaymentError("Canceled", lastError))
                        } else {
                            callback.resolve(
                                ErrorPayloads.create(
                                    "Canceled", "The payment has been canceled",
                                    "The payment has been canceled", null, null, null
                                )
                            )
                        }
                    }
                    StripeIntent.Status.RequiresPaymentMethod -> {
                        // lastError may be null here; it is passed to fromPaymentError as it is.
                        fragment.callback.resolve(ErrorPayloads.fromPaymentError("Failed", lastError))
                    }
                    StripeIntent.Status.Canceled -> {
                        fragment.callback.resolve(ErrorPayloads.fromPaymentError("Canceled", lastError))
                    }
                    else -> {
                        // Any other status, for example RequiresAction's neighbours not listed
                        // above, resolves as "Unknown" with the status named in the message.
                        val message = "unhandled error: $outcome"
                        fragment.callback.resolve(ErrorPayloads.create("Unknown", message, message, null, null, null))
                    }
                }
                // Runs after every status branch, so the callback is always resolved before the
                // fragment is dismissed.
                fragment.dismissIfAttached(fragment.hostContext)
            }
            else -> {
                // On non-22 kinds, the result is wrapped under "paymentMethod".
                val paymentMethod = result as PaymentMethodInfo
                val serialized = ModelMappers.mapPaymentMethod(paymentMethod)
                val map2 = ResultMap()
                map2.put("paymentMethod", serialized)
                val caller = target as ResultCallback
                caller.resolve(map2)
            }
        }
    }

    // Big-endian: high byte first.
    @Throws(IOException::class)
    override fun readUInt16(): Int = (readUInt8().toInt() shl 8) or readUInt8().toInt()

    /**
     * Puts the link URI on the ContentInfo builder in target; build reads it later.
     */
    override fun setLinkUri(uri: Uri?) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi31.setLinkUri(builder, uri)
    }

    /**
     * Puts flags on the ContentInfo builder in target.
     */
    override fun f(flags: Int) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi31.setFlags(builder, flags)
    }

    override fun onCompressedProfile() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Ignores index and always returns the same spring spec built by the (dampingRatio, stiffness)
     * constructor.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return target as FloatSpringSpec
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // Kotlin evaluates the two reads in readUInt16 left to right, so bytes 0x01 then 0x02 give
        // 0x0102, or 258.
        val stream = target as InputStream
        val value = stream.read()
        // InputStream.read gives -1 only at end of stream, so callers receive 0 to 255 or an
        // exception, never -1.
        if (value == -1) throw EndOfStreamException()
        return value.toShort()
    }

    fun getBooleanParam(key: String): Boolean {
        val param = getRawParam(key)
        // True for "1" or for "true" in any letter case; a missing key gives false.
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * Forwards mode changes to R when it is set and does nothing otherwise.
     */
    override fun onModeChange(menu: MenuBuilder) {
        val actionMenuView = target as ActionMenuView
        val listener = actionMenuView.R
        if (listener != null) {
            listener.onMenuModeChange(menu)
        }
    }

    /**
     * Returns null both when the key is missing or empty and when the value does not parse. For
     * example, "12" gives 12, while "12a" logs a warning and gives null.
     */
    fun getIntParam(key: String): Int? {
        val value = getRawParam(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${stripGcmPrefix(key)}($value) into an int")
                return null
            }
        }
        return null
    }

    override fun onTypefaceRetrieved(typeface: Typeface) {
        val helper = target as TextLayoutHelper
        // Layout is recalculated only when the helper reports that the typeface actually changed,
        // which avoids a needless pass for the same typeface.
        if (helper.setTypefaceIfChanged(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * Same contract as getIntParam: missing, empty or malformed JSON all give null, and only the
     * malformed case is logged.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val value = getRawParam(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripGcmPrefix(key)}: $value, falling back to default"
                )
                return null
            }
        }
        return null
    }

    /**
     * Accepts only an array of exactly three entries. Entry 0 is parsed as a color string, and
     * entries 1 and 2 are read with optInt, which yields 0 for values it cannot convert.
     */
    fun getLightSettings(): IntArray? {
        val jsonArray = getJsonArrayParam("gcm.n.light_settings") ?: return null
        val lightSettings = IntArray(3)
        try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val colorStr = jsonArray.optString(0)
            // Color.parseColor throws IllegalArgumentException for unknown color strings, which
            // the second catch turns into a logged null.
            val color = Color.parseColor(colorStr)
            if (color == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettings[0] = color
            lightSettings[1] = jsonArray.optInt(1)
            lightSettings[2] = jsonArray.optInt(2)
        } catch (e: JSONException) {
            Log.w("NotificationParams",
                "LightSettings is invalid: $jsonArray. Skipping setting LightSettings")
            return null
        } catch (e: IllegalArgumentException) {
            val msg = "LightSettings is invalid: $jsonArray. ${e.message}. Skipping setting LightSettings"
            Log.w("NotificationParams", msg)
            return null
        }
        return lightSettings
    }

    /**
     * Reads key + "_loc_args"; for example, "gcm.n.body" looks up "gcm.n.body_loc_args". Each
     * entry goes through optString, so numbers become their text form.
     */
    fun getLocalizedArgs(key: String): Array<String>? {
        val jsonArray = getJsonArrayParam("${key}_loc_args") ?: return null
        val all = Array<String>(jsonArray.length()) { i ->
            jsonArray.optString(i)
        }
        return all
    }

    /**
     * Mirrors onResult: kind 22 resolves the fragment's callback and then dismisses the fragment,
     * and other kinds resolve the ResultCallback in target.
     */
    override fun onError(exception: Exception) {
        when (kind) {
            22 -> {
                val fragment = target as PaymentFlowFragment
                val callback = fragment.callback
                callback.resolve(ErrorPayloads.fromException(exception))
                fragment.dismissIfAttached(fragment.hostContext)
            }
            else -> {
                val error = ErrorPayloads.fromException(exception)
                val callback = target as ResultCallback
                callback.resolve(error)
            }
        }
    }

    /**
     * Appends "_loc_key" to the key and reads it with the same prefix fallback as every other
     * parameter.
     */
    fun getLocalizationKey(key: String): String? {
        return getRawParam("${key}_loc_key")
    }

    /**
     * Parses the event time as a Long, with the same null-on-missing and null-on-malformed rules
     * as getIntParam.
     */
    fun getEventTime(): Long? {
        val value = getRawParam("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripGcmPrefix("gcm.n.event_time")}($value) into a long"
                )
                return null
            }
        }
        return null
    }

    /**
     * A literal value under the key wins. Only when it is missing or empty is the "_loc_key"
     * resource looked up and formatted with the "_loc_args" values.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val string = getRawParam(key)
        if (!TextUtils.isEmpty(string)) return string

        val locKey = getLocalizationKey(key)
        if (!TextUtils.isEmpty(locKey)) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            // Resources.getIdentifier returns 0 when no string resource has that name, so an
            // unknown localization key gives null and not an exception.
            if (identifier == 0) {
                Log.w("NotificationParams",
                    "${stripGcmPrefix("${key}_loc_key")} resource not found: $key Default value will be used.")
                return null
            }
            // Without an args array the resource is returned unformatted. With one, the args fill
            // its format placeholders.
            val array = getLocalizedArgs(key)
            if (array == null) {
                return resources.getString(identifier)
            }
            return try {
                // Too few args for the resource's placeholders throws
                // MissingFormatArgumentException, which is logged and turned into null.
                resources.getString(identifier, *array)
            } catch (e: MissingFormatArgumentException) {
                Log.w("NotificationParams",
                    "Missing format argument for ${stripGcmPrefix(key)}: ${Arrays.toString(array)} Default value will be used.", e)
                null
            }
        }
        return null
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val stream = target
        // A negative count skips nothing and returns 0. Zero also returns 0 without touching the
        // stream.
        if (n < 0L) return 0L
        var remain = n

        while (remain > 0L) {
            val skipped = (stream as InputStream).skip(remain)
            // InputStream.skip may return 0 before end of stream, so one byte is read to tell a
            // pause from the end. A -1 read stops the loop early.
            if (skipped <= 0L) {
                if (stream.read() == -1) break
                remain -= 1L
            } else {
                remain -= skipped
            }
        }
        // Reports the bytes actually skipped. For example, asking for 10 with only 4 left gives 4.
        return n - remain
    }

    /**
     * Calls get on the Provider held in target on every call and casts the result to ServiceApi.
     */
    override fun provide(): ServiceApi {
        return (target as Provider<*>).get() as ServiceApi
    }

    // Falls back to the "gcm.notification." prefix when a "gcm.n." key is absent.
    fun getRawParam(key: String): String? {
        val bundle = target as Bundle
        // The exact key is preferred. For example, if "gcm.n.title" is absent but
        // "gcm.notification.title" is present, the latter is read; if neither is present, the
        // original key is read and yields null.
        val resolvedKey = if (bundle.containsKey(key)) {
            key
        } else {
            val replacement = if (key.startsWith("gcm.n.")) {
                key.replace("gcm.n.", "gcm.notification.")
            } else key
            if (bundle.containsKey(replacement)) replacement else key
        }
        return bundle.getString(resolvedKey)
    }

    /**
     * Needs at least two entries; a single value or an empty array is logged and rejected. Entries
     * are read with optLong, so values it cannot convert become 0.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArrayParam("gcm.n.vibrate_timings") ?: return null
        return try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            LongArray(jsonArray.length()) { i ->
                jsonArray.optLong(i)
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings.")
            null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings.")
            null
        }
    }

    /**
     * Suspends while the repository fetches the session, then parses its token JSON. Malformed
     * JSON propagates as JSONException, and a missing token or a null parse result throws
     * IllegalArgumentException.
     */
    @Throws(JSONException::class)
    suspend fun resolveSessionToken(clientSecret: String): Serializable {
        val repository = target as ConnectionsRepository
        val session = repository.getSession(clientSecret)
        val tokenJson = session.tokenJson
        val token: SessionToken? = if (tokenJson != null) {
            TokenParser.parse(JSONObject(tokenJson))
        } else {
            null
        }
        if (token == null) {
            throw IllegalArgumentException("Could not extract Token from FinancialConnectionsSession.")
        }
        // The result pairs the fetched session with its parsed token.
        return Ye.KeyValue(session, token)
    }

}
