/*
 * Routes each call to one of many small callbacks, chosen by the integer kind, and casts the
 * argument and the two stored values to the types that branch expects. Construction fixes kind,
 * chainA and chainB, and every call runs only the matching branch; a cast that does not fit throws
 * ClassCastException. Several branches take a disposable effect scope, register something and
 * return a DisposeAction holding what they registered. Others launch coroutine tasks on a scope
 * taken from chainA or from the owning component. Any kind not listed falls through to opening a
 * fixed support URI.
 */
package app.lambdas

import account.AccountPickerPayload
import account.AccountPickerState
import account.AccountViewModel
import account.ContentTypeProvider
import account.SelectionUpdateTask

import analytics.RequestExecutor

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.widget.TextView

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.core.ToggleController

import app.payments.PromptBridge
import app.payments.googlepay.GooglePayLauncherResult
import app.payments.PromptOutcome

import autofill.AutofillEntry
import autofill.AutofillHandler
import autofill.PlatformAutofill

import billing.BillingConfigMapper

import bridge.ErrorHandler


import cards.HeaderContent
import cards.RowContent

import challenge.ChallengeResult

import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.parsers.PaymentMethodJsonParser
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.view.CountryTextInputLayout

import composition.ComposableLambda

import config.LauncherRegistry



import countries.Country



import flow.MutableStateFlow


import forms.AccountFormField
import forms.ItemList

import googlepay.GooglePayLauncherConfig
import googlepay.GooglePayPaymentMethodArgs
import googlepay.GooglePayViewModel

import hosts.Host

import javax.inject.Provider

import keyboard.GlobalLayoutWatcher

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.DeserializationStrategy

import lang.ResultFailure

import launcher.ClientSecretSource
import launcher.SavedStateSource


import lazylist.LazyListBuilder

import link.LinkLauncher

import linkdata.SavedPaymentDetails

import linkresult.PaymentMethodDetails
import linkresult.PaymentMethodResult

import linkui.EmailController
import linkui.LaunchedTask
import linkui.LazyItemsHolder
import linkui.ResultHandler

import logging.ErrorReporterHolder

import model.PaymentMethodInfo

import navigation.BackStackItem
import navigation.LinkAccount
import navigation.NavigationRequest

import org.json.JSONObject



import provider.ValueProvider

import providers.ContextValueProvider

import relocation.ViewRequester

import reporting.EventReporter

import requests.AnalyticsRequestFactory

import routes.NavigationBackStack
import routes.NullRoute
import routes.StringRoute

import androidx.compose.runtime.MutableState

import saving.SaverTask



import starter.StarterArgs

import state.StateSaver


import text.AnnotatedText

import threeds.ChallengeCompletion

import ui.composables.DestinationObserver
import ui.composables.DisposeAction

import viewmodel.ViewModelState

import java.util.Objects

/**
 * One callback class for several small behaviours; [kind] picks the behaviour and
 * [chainA] and [chainB] hold the values it works on.
 */
class DispatchingLambda(
  @JvmField val kind: Int,
  @JvmField val chainA: Any?,
  @JvmField val chainB: Any?,
) : (Any?) -> Any? {

  /**
   * Returns what the chosen branch yields: Unit for side-effect branches, a built object, a
   * nullable lookup result, or null for kind 23. The argument p is cast even where it is unused,
   * so a wrong argument type fails at once.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p: Any?): Any? = when (kind) {
    // Decodes a response body with the given strategy.
    0 -> {
      // chainA supplies the decoder and chainB the strategy; a decoding error propagates to the
      // caller.
      val body = p as String
      (chainA as BodyDecoderHolder).decoder.decode(chainB as DeserializationStrategy<Any?>, body)
    }

    // Writes the negated state value into the controller's secondary flow.
    1, 2 -> {
      // Kinds 1 and 2 share this code. The Boolean argument is ignored, and only the stored state
      // decides the written value: a state of true writes false.
      p as Boolean
      val toggled = !(chainB as MutableState<Boolean>).value
      val sharedStateFlow = (chainA as ToggleController).secondaryFlow as MutableStateFlow<Boolean>
      sharedStateFlow.updateState(null, toggled)
      Unit
    }

    // Configures the navigation request to launch single-top and pop up to the back stack's target route.
    3 -> {
      val event = p as NavigationRequest
      val backStack = chainA as NavigationBackStack
      // singleTop is set even when the back stack has no pop-up target.
      event.singleTop = true
      val popUpTo = backStack.popUpTo
      if (popUpTo != null) {
        // A NullRoute takes its route from chainB, which may be null, while a StringRoute uses its
        // own path. A null route leaves all pop-up fields untouched.
        val route: String? = when (popUpTo) {
          is NullRoute -> chainB as String?
          is StringRoute -> popUpTo.path
          else -> throw NoWhenBranchMatchedException()
        }
        if (route != null) {
          // Blank means empty or whitespace only, such as a route of two spaces, and is rejected
          // rather than used as a target.
          if (route.isBlank()) {
            throw IllegalArgumentException("Cannot pop up to an empty route")
          }
          event.popUpToRoute = route
          event.popUpToId = -1
          event.inclusive = false
          event.inclusive = popUpTo.inclusive()
          // The state of popped entries is not saved.
          event.saveState = false
        }
      }
      Unit
    }

    // Registers a destination observer and reports the current destination right away.
    4 -> {
      p as DisposableEffectScope
      // The observer writes each reported destination into the state held by chainB.
      val observer = DestinationObserver(chainB as MutableState<Any?>)
      val controller = chainA as LinkAccount
      controller.listeners.add(observer)
      val backQueue = controller.backQueue
      // With an empty back queue, nothing is reported until the controller next notifies its
      // listeners.
      if (!backQueue.isEmpty()) {
        val entry = backQueue.last() as BackStackItem
        val destination = entry.destination
        entry.arguments()
        // The newest entry is the current destination. Reporting it at once means the state does
        // not wait for the next change.
        observer.onDestinationChanged(controller, destination)
      }
      // The returned action holds the controller and the observer that was just added to its
      // listeners.
      DisposeAction(0, controller, observer)
    }

    // Parses the stored payment method JSON and builds the result.
    5 -> {
      val paymentMethod = p as PaymentMethod
      val savedDetails = chainB as SavedPaymentDetails
      val json = savedDetails.json
      val linkLauncher = chainA as LinkLauncher
      // A JSON or parse failure is logged and becomes null, so it does not fail the whole result.
      val parsed = try {
        PaymentMethodJsonParser().parse(JSONObject(json))
      } catch (error: Exception) {
        linkLauncher.logger.error("Failed to parse PaymentMethod", error)
        null
      }
      val details = parsed?.let {
        PaymentMethodDetails(it, savedDetails.label, savedDetails.description, savedDetails.isDefault)
      }
      // The argument payment method is always returned; the details are null when parsing failed.
      PaymentMethodResult(paymentMethod, null, details)
    }

    6 -> {
      p as Throwable?
      (chainA as Mutex).unlock(null)
      Unit
    }

    7 -> {
      p as DisposableEffectScope
      val state = chainB as MutableState<Boolean>
      val view = chainA as View
      // The watcher gets the view and the Boolean state. It is added to the view's tree observer
      // and held, together with the view, by the returned dispose action.
      val listener = GlobalLayoutWatcher(view, state)
      view.viewTreeObserver.addOnGlobalLayoutListener(listener)
      DisposeAction(1, view, listener)
    }

    8 -> {
      val challengeResult = p as ChallengeResult
      val activity = chainA as Stripe3ds2TransactionActivity
      // The completion runs in a coroutine tied to the activity's lifecycle, so it is cancelled if
      // the activity is destroyed; the branch returns that Job.
      val scope = activity.lifecycleScope
      val handler = chainB as ErrorHandler
      scope.launch(block = ChallengeCompletion(activity, challengeResult, handler, null))
    }

    // chainA holds a result value; a failure yields no match.
    9 -> {
      p as String?
      val methods = (if (chainA is ResultFailure) null else chainA) as List<*>?
      methods?.firstOrNull {
        (it as PaymentMethodInfo).id == (chainB as ValueProvider).selectedId()
      } as PaymentMethodInfo?
    }

    10 -> {
      // The launcher result argument is not used; the view model is built only from the fragment
      // and the config.
      p as GooglePayLauncherResult
      val parent = chainA as Fragment
      // requireActivity throws if the fragment is not attached to an activity.
      val application = parent.requireActivity().application
      val args = chainB as GooglePayLauncherConfig
      val environment = args.environment
      val billingAddressParameters = BillingConfigMapper.fromLauncherConfig(args.billingAddressConfig)
      val contextTag = "GooglePayLauncher"
      // The analytics factory gets a one-element set holding the launcher's name.
      val contextSet = setOf(contextTag)
      val context = application.applicationContext
      val bgDispatcher = Dispatchers.IO
      dagger.internal.Preconditions.checkNotNullFromProvides(bgDispatcher)
      val requestExecutor = RequestExecutor(ErrorReporterHolder.instance, bgDispatcher)
      val analyticsRequestFactory = AnalyticsRequestFactory(context, ContextValueProvider(context, 1), contextSet)
      val eventReporter = EventReporter(requestExecutor, analyticsRequestFactory)
      val existingPaymentMethodRequired = args.existingPaymentMethodRequired
      val allowCreditCards = args.allowCreditCards
      GooglePayViewModel(application, environment, billingAddressParameters, existingPaymentMethodRequired, allowCreditCards, eventReporter, null, 416)
    }

    11 -> {
      p as GooglePayLauncherResult
      val args = chainB as GooglePayPaymentMethodArgs
      val billingAddressConfig = args.billingAddressConfig
      val billingAddressParameters = BillingConfigMapper.fromPaymentMethodArgs(billingAddressConfig)
      val tagName = "GooglePayPaymentMethodLauncher"
      val contextSet = setOf(tagName)
      // Unlike kind 10, the context passed in goes to the view model as is, and only analytics
      // uses the application context.
      val context = chainA as Context
      val appContext = context.applicationContext
      val bgDispatcher = Dispatchers.IO
      dagger.internal.Preconditions.checkNotNullFromProvides(bgDispatcher)
      val requestExecutor = RequestExecutor(ErrorReporterHolder.instance, bgDispatcher)
      val analyticsRequestFactory = AnalyticsRequestFactory(appContext, ContextValueProvider(appContext, 1), contextSet)
      val eventReporter = EventReporter(requestExecutor, analyticsRequestFactory)
      val existingPaymentMethodRequired = args.existingPaymentMethodRequired
      val allowCreditCards = args.allowCreditCards
      val environment = args.environment
      GooglePayViewModel(context, environment, billingAddressParameters, existingPaymentMethodRequired, allowCreditCards, eventReporter, null, 416)
    }

    // Uses the registered result launcher when there is one, else starts through the host.
    12 -> {
      val host = p as Host
      // The provider is resolved on every call, so the check sees the registry's current launcher.
      val resultLauncher = ((chainA as Provider<*>).get() as LauncherRegistry).resultLauncher
      if (resultLauncher != null) {
        SavedStateSource(resultLauncher)
      } else {
        val args = chainB as StarterArgs
        ClientSecretSource(host, args)
      }
    }

    13 -> {
      // The Int argument is ignored and the index comes from the stored state. A value of 2.7
      // gives index 2, because toInt truncates.
      p as Int
      val index = (chainB as MutableState<Number>).value.toInt()
      (chainA as LazyItemsHolder).items.itemAt(index)
    }

    // Adds the height once.
    14 -> {
      val layoutCoordinates = p as LayoutCoordinates
      val measured = chainA as Ref.BooleanRef
      // The BooleanRef guards the IntRef so repeated layout passes do not add again. A first
      // height of 48 leaves the sum at 48 after any later call.
      if (!measured.element) {
        (chainB as Ref.IntRef).element += layoutCoordinates.size.height
        measured.element = true
      }
      Unit
    }

    15 -> {
      val focusState = p as FocusState
      // Only gaining focus launches the task; losing focus does nothing.
      if (focusState.isFocused) {
        val requester = chainB as ViewRequester
        val task = LaunchedTask(requester, null)
        (chainA as CoroutineScope).launch(block = task)
      }
      Unit
    }

    // Mirrors focus changes into the controller's flow.
    16 -> {
      val focusState = p as FocusState
      val focusedState = chainB as MutableState<Boolean>
      // The flow is updated only when focus changes, while the stored state is always synced
      // afterwards. The first differing event is therefore forwarded and repeats of it are
      // dropped.
      if (focusedState.value != focusState.isFocused) {
        val focused = focusState.isFocused
        (chainA as EmailController).focusFlow.updateState(null, focused)
      }
      focusedState.value = focusState.isFocused
      Unit
    }

    17 -> {
      p as Boolean
      // Unlike kinds 1 and 2, this writes to the primary flow. The Boolean argument is again
      // ignored.
      val cur = (chainB as MutableState<Boolean>).value
      val sharedStateFlow = (chainA as ToggleController).primaryFlow
      sharedStateFlow.updateState(null, !cur)
      Unit
    }

    18 -> {
      val value = p as String
      val handler = chainA as ResultHandler
      // When the handler has a current type, its name goes to the callback in chainB before the
      // new value is applied.
      handler.currentType()?.name?.let { key ->
        (chainB as (Any?) -> Any?).invoke(key)
      }
      handler.onValueChange(value)
      Unit
    }

    19 -> {
      val focusState = p as FocusState
      val focusedState = chainA as MutableState<Boolean>
      // This uses the same change filter as kind 16, but here chainA holds the state and chainB
      // the handler.
      if (focusedState.value != focusState.isFocused) {
        val focused = focusState.isFocused
        (chainB as ResultHandler).setFocused(focused)
      }
      focusedState.value = focusState.isFocused
      Unit
    }

    20 -> {
      p as Boolean
      // Writes the inverse of the stored state into the view model's toggle flow and ignores the
      // argument.
      val cur = (chainB as MutableState<Boolean>).value
      val sharedStateFlow = (chainA as ViewModelState).toggleFlow
      sharedStateFlow.updateState(null, !cur)
      Unit
    }

    // Tells the platform autofill service when a positioned field gains or loses focus.
    21 -> {
      val focusState = p as FocusState
      val entry = chainA as AutofillEntry
      // Nothing is sent until the entry has bounds and a handler exists.
      if (entry.boundingBox != null) {
        val handler = chainB as AutofillHandler?
        if (handler != null) {
          val focused = focusState.isFocused
          val id = entry.id
          if (focused) {
            val parent = handler as PlatformAutofill
            // The bounds are read again here. The exception fires only if they were cleared after
            // the check above.
            val bounds = entry.boundingBox
              ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
            val autofillManager = parent.autofillManager
            // The float bounds are rounded to whole pixels, with ties going up: a left of 10.5
            // becomes 11.
            val rect = Rect(
              bounds.left.roundToInt(),
              bounds.top.roundToInt(),
              bounds.right.roundToInt(),
              bounds.bottom.roundToInt(),
            )
            autofillManager.notifyViewEntered(parent.view, id, rect)
          } else {
            val parent = handler as PlatformAutofill
            parent.autofillManager.notifyViewExited(parent.view, id)
          }
        }
      }
      Unit
    }

    // Passes the "URL" annotations at the clicked offset on.
    22 -> {
      val offset = p as Int
      // Start and end are both the offset, so only annotations covering that single position are
      // found.
      val annotations = (chainB as AnnotatedText).annotationsAt(offset, offset, "URL")
      (chainA as (Any?) -> Any?).invoke(annotations)
      Unit
    }

    // Answers a JS prompt with the outcome, or reports the failure.
    23 -> {
      val promptResult = p as PromptOutcome
      val bridge = chainA as PromptBridge
      if (promptResult.failed) {
        // requireNonNull throws NullPointerException if a failed outcome carries no error.
        val errorHandler = bridge.host.errorHandler
        errorHandler.reject(Objects.requireNonNull(promptResult.error))
      } else {
        val answer = promptResult.value as String?
        val jsPromptResult = chainB as JsPromptResult
        // A null answer cancels the prompt instead of confirming it.
        if (answer != null) jsPromptResult.confirm(answer) else jsPromptResult.cancel()
      }
      null
    }

    24 -> {
      p as DisposableEffectScope
      val saver = chainB as StateSaver
      // The save task runs in chainA's scope, and the dispose action holds that same scope and the
      // saver.
      val task = SaverTask(saver, null)
      val scope = chainA as CoroutineScope
      scope.launch(block = task)
      DisposeAction(2, scope, saver)
    }

    25 -> {
      val group = p as ViewGroup
      // attachToRoot is false, so the parent only supplies layout parameters and the inflated view
      // is returned unattached. The cast fails unless the layout's root is a TextView.
      val view = LayoutInflater.from(chainA as Context)
        .inflate((chainB as CountryTextInputLayout).itemLayoutRes, group, false)
      view as TextView
    }

    26 -> {
      val country = p as Country?
      val code = country?.code
      val layout = chainA as CountryTextInputLayout
      layout.setSelectedCountryCode(code)
      if (country != null) {
        layout.setError(null)
        layout.setErrorEnabled(false)
      } else {
        layout.setError(chainB as String?)
        layout.setErrorEnabled(true)
      }
      Unit
    }

    // Mode 0 selects only the clicked account, mode 1 toggles it in the current selection.
    27 -> {
      val state = p as AccountPickerState
      // When the payload is a failure or absent, an error is logged and the state stays unchanged.
      val payload = state.payload.getOrNull() as AccountPickerPayload?
      val viewModel = chainA as AccountViewModel
      if (payload != null) {
        val ordinal = payload.selectionMode.ordinal
        val field = chainB as AccountFormField
        val previous = state.selectedAccountIds
        val selection = when (ordinal) {
          0 -> setOf(field.accountId)
          // In mode 1, clicking a selected id removes it: {a, b} clicked on b gives {a}, and
          // clicking c gives {a, b, c}.
          1 -> if (previous.contains(field.accountId)) previous - field.accountId else previous + field.accountId
          else -> throw NoWhenBranchMatchedException()
        }
        val stateFlow = viewModel.stateFlow
        // The compare-and-set loop retries until no other writer changed the state between the
        // read and the write. Only the selected ids are replaced.
        do {
          val current = stateFlow.value
          val currentState = current as AccountPickerState
        } while (!stateFlow.compareAndSet(current, currentState.copy(selectedAccountIds = selection)))
        // The task gets the new and previous selections, the view model and the payload's
        // skip-confirmation flag.
        viewModel.viewModelScope.launch(
          block = SelectionUpdateTask(selection, previous, viewModel, payload.skipConfirmation, null),
        )
      } else {
        viewModel.logger.error("account clicked without available payload.", null)
      }
      Unit
    }

    // Adds a header item and one item per row.
    28 -> {
      val builder = p as LazyListBuilder
      val itemList = chainA as ItemList
      val header = HeaderContent(itemList, 0)
      // The header is added as a single item ahead of all rows.
      LazyListBuilder.item(builder, null, ComposableLambda(-1236118734, header, true), 3)
      val rows = itemList.content.rows
      val size = rows.size
      val contentTypes = ContentTypeProvider(1, rows)
      val rowContent = RowContent(0, rows, chainB as (Any?) -> Any?)
      // Adds one item per row, with content types from the provider and row content that is given
      // chainB's callback.
      builder.items(size, null, contentTypes, ComposableLambda(-632812321, rowContent, true))
      Unit
    }

    else -> {
      // The String argument is cast but not used; the opened URI is always the same.
      p as String
      (chainA as UriHandler).openUri("https://support.link.co/contact/email?skipVerification=true")
      Unit
    }
  }
}
