/*
 * Routes each value a flow emits to one of many handlers, chosen once per instance by the case
 * number passed to the constructor, with the receiver cast to whatever type that case needs. The
 * cases cover view-model state updates, activity results and finishes, form field input, card
 * widget flags, Compose interaction tracking, a data store refresh and folding-feature layout
 * changes. The collector keeps no state of its own, and every case works only on the receiver and
 * the emitted value. If the receiver or value has the wrong type for the chosen case, the cast
 * throws a ClassCastException out of emit, and so out of collect.
 */
package app.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.PathInterpolator
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import app.datastore.ExceptionHolder
import app.datastore.StoreImpl
import app.executor.ExecutorHolder
import app.payments.address.TextInputHolder
import app.payments.animation.AnimatedSlot
import app.payments.auth.ActionEvent
import app.payments.auth.FailureEvent
import app.payments.auth.ResetEvent
import app.payments.auth.ResultEvent
import app.payments.auth.SecretEvent
import app.payments.bankaccount.BankAccountEffect
import app.payments.bankaccount.FinishWithBankResult
import app.payments.bankaccount.OpenConnectionsFlow
import app.payments.bankaccount.result.BankAccountResultExtra
import app.payments.elements.FieldHolder
import app.payments.elements.FieldUiState
import app.payments.googlepay.GooglePayLauncherResult
import app.payments.googlepay.GooglePayResult
import app.payments.launcher.PaymentConfirmationResult
import app.payments.link.InputLookupHandler
import app.payments.mandate.MandateTextUpdater
import app.payments.mandate.SelectionHandler
import app.payments.model.PaymentMethodType
import app.payments.resources.R
import app.payments.result.ResultState
import app.payments.search.SearchFieldController
import app.payments.selection.LoadedSheetState
import app.payments.selection.SheetState
import app.payments.timer.CountdownViewModel
import app.payments.web.WebViewStateHolder
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import signup.form.ColorSpec
import signup.form.FormViewModel
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity

/**
 * Flow collector that hands each emitted value to one of several handlers,
 * chosen by [caseIndex] and acting on [receiver].
 */
internal class FlowEventCollector(
    private val receiver: Any,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * The flow calls emit once per value. Any case number outside 0 to 22 falls to the final
     * folding-feature branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0: a reset sets status to IdleStatus, a secret or failure event reloads
                // with one named argument, and a result event merges into the per-key session map.
                val event = value as ActionEvent
                val viewModel = receiver as MandateType
                when (event) {
                    ResetEvent -> viewModel.state.update { it.copy(status = IdleStatus) }
                    is SecretEvent -> viewModel.reload(clientSecret = event.clientSecret)
                    is FailureEvent -> viewModel.reload(error = event.error)
                    is ResultEvent -> {
                        val result = event.update
                        // A key with no stored entry starts from sessionDefaults, so the first
                        // update for a new key is applied on top of the defaults.
                        val screenState = viewModel.sessionStates.value[result.key] ?: viewModel.sessionDefaults.value
                        // Null enabled or error values in the update keep the key's current ones
                        // (the session defaults for a new key), while data and completed always
                        // take the update's values, even when null.
                        val updatedScreenState = screenState.copy(
                            enabled = result.enabled ?: screenState.enabled,
                            data = result.data,
                            completed = result.completed,
                            error = result.error ?: screenState.error,
                        )
                        // Adding the pair replaces any existing entry for the same key and leaves
                        // other keys untouched. For example, {a→S1} plus (a, S2) gives {a→S2}.
                        val pair = Pair(result.key, updatedScreenState)
                        viewModel.sessionStates.update { it + mapOf(pair) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // Case 1: OpenUrl starts the browser launch intent. FinishWithResult returns
                // RESULT_OK with the result under the "result" extra and then finishes the
                // activity.
                val action = value as ViewEffect
                val activity = receiver as FinancialConnectionsSheetNativeActivity
                when (action) {
                    is OpenUrl -> {
                        val browserManager = activity.browserManager
                        activity.startActivity(
                            browserManager.createLaunchIntent(Uri.parse(action.url)),
                        )
                    }
                    is FinishWithResult -> {
                        val result = Intent()
                            .putExtra(
                                "result",
                                action.result,
                            )
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This runs after either branch, even after finish(), and resets viewEffect to
                // null in the state.
                val vm = activity.G()
                vm.state.update { it.copy(viewEffect = null) }
            }
            2 -> {
                // Case 2: OpenConnectionsFlow calls present with the client secret, publishable
                // key, account id and session context, in that order. FinishWithBankResult wraps
                // the result in BankAccountResultExtra under the contract's extra key and finishes
                // with RESULT_OK.
                val result = value as BankAccountEffect
                val activity = receiver as CollectBankAccountActivity
                when (result) {
                    is OpenConnectionsFlow -> {
                        val fcProxy = activity.financialConnectionsPaymentsProxy
                        fcProxy.present(
                            result.clientSecret,
                            result.publishableKey,
                            result.accountId,
                            result.sessionContext,
                        )
                    }
                    is FinishWithBankResult -> {
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtras(
                                bundleOf("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result" to BankAccountResultExtra(result.result)),
                            ),
                        )
                        activity.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // Cases 3 to 5 skip a null value. Each non-null result is passed to the activity's
                // finishWithResult.
                val result = value as GooglePayLauncherResult?
                if (result != null) (receiver as GooglePayLauncherActivity).finishWithResult(result)
            }
            4 -> {
                val result = value as GooglePayResult?
                if (result != null) (receiver as GooglePayPaymentMethodLauncherActivity).finishWithResult(result)
            }
            5 -> {
                val result = value as PaymentConfirmationResult?
                if (result != null) (receiver as PaymentLauncherConfirmationActivity).finishWithResult(result)
            }
            6 -> {
                // Case 6 passes the sheet state to the handler unchanged, including null.
                val fn = receiver as SelectionHandler
                fn.onSelected(value as SheetState?)
            }
            7 -> {
                // Case 7: the mandate text is null when the state is null. The second argument is
                // true only for a LoadedSheetState whose payment method type is SepaDebit, so null
                // or any other state gives false.
                val sheetState = value as SheetState?
                val viewModel = receiver as MandateTextUpdater
                viewModel.updateMandate(
                    sheetState?.mandateText(
                        viewModel.merchantName, viewModel.isSetupFlow(),
                    ),
                    sheetState is LoadedSheetState && sheetState.paymentMethod.type == PaymentMethodType.SepaDebit,
                )
            }
            // Case 8: because of type erasure, the Consumer<Any?> cast checks only that the
            // receiver is a Consumer. A consumer of another element type fails later, inside
            // accept.
            8 -> (receiver as Consumer<Any?>).accept(value)
            9 -> {
                val query = value as String
                val holder = receiver as SearchFieldController
                // Case 9: only an empty query clears the trailing icon. Any other query, even " ",
                // shows the clear icon, and clicking it calls clearQuery.
                if (query.length == 0) holder.field.trailingIcon.update { null }
                else holder.field.trailingIcon.update {
                    FieldUiState(
                        refreshIcon = R.drawable.stripe_ic_clear,
                        onTrailingIconClicked = { holder.clearQuery() },
                    )
                }
            }
            10 -> {
                val input = value as String
                val holder = receiver as FieldHolder?
                val remainder = holder?.controller?.let {
                    it.rawValue.value.removePrefix(
                        it.config.textProvider.invoke().currentText(),
                    )
                }
                // The input is forwarded only when the holder exists and nothing non-blank lies
                // beyond the current text. A field with more content keeps its value.
                if ((remainder == null || remainder.isBlank()) && holder != null) {
                    holder.controller?.field?.onValueChange(input)
                }
            }
            // Cases 11 and 12 copy the emitted Boolean straight into the brand view's CBC
            // eligibility.
            11 -> (receiver as CardInputWidget).cardBrandView.isCbcEligible = value as Boolean
            12 -> (receiver as CardMultilineWidget).cardBrandView.isCbcEligible = value as Boolean
            13 -> {
                // Case 13 hides the progress bar only on true. On false, the bar's visibility is
                // left as it was.
                if (value as Boolean) {
                    (receiver as PaymentAuthWebViewActivity).G().progressBar.visibility = View.GONE
                }
            }
            14 -> {
                // Case 14 passes the ColorSpec as the first positional copy parameter and keeps
                // the rest of the state.
                val colorSpec = value as ColorSpec
                val viewModel = receiver as FormViewModel
                viewModel.state.update { it.copy(colorSpec) }
            }
            15 -> {
                // Cases 15 and 16 ignore null strings and forward every non-null one, including
                // empty strings.
                val text = value as String?
                if (text != null) (receiver as TextInputHolder).controller.field.onValueChange(text)
            }
            16 -> {
                val s = value as String?
                if (s != null) (receiver as InputLookupHandler).onInput(s)
            }
            17 -> {
                // Case 17 inverts the flag: true hides the retry control and false shows it.
                val event = value as Boolean
                val holder = receiver as WebViewStateHolder
                holder.state.update { it.copy(pageLoadFailedRetryVisible = !event) }
            }
            18 -> {
                // Case 18 passes the Duration as the first positional copy parameter of the
                // countdown state.
                val event = value as Duration
                val holder = receiver as CountdownViewModel
                holder.state.update { it.copy(event) }
            }
            // Case 19 accepts any Number and narrows it to Float. An Int 3 becomes 3.0f, and a
            // Double may lose precision.
            19 -> (receiver as AnimatedSlot).animation.updateValue(
                (value as Number).toFloat(),
            )
            // Case 20: because of erasure, only the value's cast to ResultState is checked here.
            // The function type of the receiver is not.
            20 -> (receiver as (ResultState) -> Unit).invoke(value as ResultState)
            21 -> {
                // Case 21: each start interaction is added, and each end interaction removes the
                // start object it carries. For example, Press followed by its Release leaves the
                // list as it was. Unrelated interactions are ignored.
                val event = value as Interaction
                val interactions = receiver as SnapshotStateList<Interaction>
                when (event) {
                    is HoverInteraction.Enter -> interactions.add(event)
                    is HoverInteraction.Exit -> interactions.remove(event.enter)
                    is FocusInteraction.Focus -> interactions.add(event)
                    is FocusInteraction.Unfocus -> interactions.remove(event.focus)
                    is PressInteraction.Press -> interactions.add(event)
                    is PressInteraction.Release -> interactions.remove(event.press)
                    is PressInteraction.Cancel -> interactions.remove(event.press)
                    else -> {}
                }
            }
            22 -> {
                // Case 22 ignores the emitted value. It calls readAndUpdate(true) unless the
                // cache's current state is an ExceptionHolder.
                val viewModel = receiver as StoreImpl
                if (viewModel.cache.currentState() !is ExceptionHolder) viewModel.readAndUpdate(true)
            }
            else -> {
                // If the holder's callback is null, the feature is dropped. Otherwise the pane
                // stores it, and a 300 ms ChangeBounds transition is begun before requestLayout,
                // so bounds changes in the following layout pass are animated.
                val feature = value as FoldingFeature
                val holder = (receiver as ExecutorHolder).callback
                if (holder != null) {
                    val pane = holder.owner as SlidingPaneLayout
                    pane.foldingFeature = feature
                    val transition = ChangeBounds().apply {
                        setDuration(300L)
                        setInterpolator(PathInterpolator(0.2f, 0f, 0f, 1f))
                    }
                    TransitionManager.beginDelayedTransition(pane, transition)
                    pane.requestLayout()
                }
            }
        }
    }
}
