package signup.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import controls.EmailController
import controls.FormState
import controls.InputFieldState
import controls.MarkerElement
import controls.ResultHandler
import controls.ScrollState
import data.FormData
import dialog.DialogController
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import messages.ErrorMessage
import steps.ObjectFactory
import theme.ColorScheme

// The signup form's composables. The compiled bodies reach them through the generated names
// android.support.v4.media.session.h, com.bumptech.glide.d_2 and e_2. Arguments that nothing
// tells the use of are taken and left alone.

/** A text field for a controller: its label over the text, the IME action given (Done calls onDone), then the trailing content. */
@Composable
@JvmName("field")
fun SignupField(
    enabled: Boolean, controller: ResultHandler, modifier: Modifier = Modifier, onDone: (() -> Unit)? = null,
    readOnly: Boolean = false, singleLine: Boolean, focus: FocusRequester?, trailing: @Composable () -> Unit, imeAction: ImeAction,
) {
    Row(modifier) {
        // Edits write straight back to controller.value; the focus requester is attached only when
        // given, and only Done has a handler, so other IME actions keep their default behaviour.
        BasicTextField(
            controller.value, { controller.value = it }, if (focus != null) Modifier.focusRequester(focus) else Modifier,
            enabled = enabled, readOnly = readOnly, singleLine = singleLine, keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
            decorationBox = { inner -> Column { BasicText(controller.label); inner() } },
        )
        // trailing sits after the field in the same row.
        trailing()
    }
}

/** The expanded layout's primary field. */
@Composable
@JvmName("primaryField")
fun PrimaryField(
    enabled: Boolean, controller: ResultHandler, @Suppress("UNUSED_PARAMETER") step: ObjectFactory, imeAction: ImeAction, focus: FocusRequester?,
    trailing: @Composable () -> Unit = { FormLambdas.expandedContent.invoke(currentComposer, 0) },
) = SignupField(enabled, controller, singleLine = true, focus = focus, trailing = trailing, imeAction = imeAction)

/**
 * Shows the message text alone, with no styling of its own.
 */
@Composable
fun ErrorRow(error: ErrorMessage) = BasicText(error.message)

/** Fields one under the other (each Next, the last Done) and the error message below. */
@Composable
private fun SignupFields(enabled: Boolean, fields: List<ResultHandler>, error: ErrorMessage?, modifier: Modifier = Modifier) = Column(modifier) {
    // Every field but the last takes Next, e.g. three fields give Next, Next, Done.
    fields.forEachIndexed { i, field ->
        SignupField(enabled, field, singleLine = true, focus = null, trailing = {}, imeAction = if (i < fields.lastIndex) ImeAction.Next else ImeAction.Done)
    }
    // The error row goes below all fields, and only when there is an error.
    error?.let { ErrorRow(it) }
}

/**
 * The object must already be such a suspend block; the cast does not convert it.
 */
@Suppress("UNCHECKED_CAST")
private fun Any.effect() = this as suspend CoroutineScope.() -> Unit

/**
 * The signup form: on each state it hands the state to onStateChanged and clears focus on an error
 * of the primary field's step; it shows the form's fields in the given order and the state's error.
 */
@Composable
private fun Signup(form: FormLayout, enabled: Boolean, onStateChanged: (Any?) -> Any?, modifier: Modifier, fields: List<ResultHandler>) {
    // Reading form.state.value here makes this composable recompose when the form state changes.
    val state = form.state.value
    // A new DialogController is made on each recomposition, over the current focus manager.
    val dialogHost = DialogController(LocalFocusManager.current)
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on state: each new state cancels the running effect and starts it again.
    LaunchedEffect(state, LoadStateCoroutine(null, onStateChanged, form.state).effect())
    // Keyed on the same state, so it restarts together with the effect above.
    LaunchedEffect(state, FocusFieldCoroutine(dialogHost, keyboardController, form.state, null).effect())
    // The error shown comes from the same state read above.
    SignupFields(enabled, fields, state.errorMessage, modifier)
}

/** The signup form in its compact layout: the email first. */
@Composable
fun CompactSignup(form: FormLayout, enabled: Boolean, onStateChanged: (Any?) -> Any?, modifier: Modifier) =
    Signup(form, enabled, onStateChanged, modifier, listOf(form.email, form.primary, form.secondary))

/** The signup form in its expanded layout: the primary field first. */
@Composable
fun ExpandedSignup(form: FormLayout, enabled: Boolean, onStateChanged: (Any?) -> Any?, modifier: Modifier) =
    Signup(form, enabled, onStateChanged, modifier, listOf(form.primary, form.email, form.secondary))

/**
 * Same order as the compact form: email, primary, secondary.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CompactFields(
    enabled: Boolean, isError: Boolean, step: ObjectFactory, showDivider: Boolean, error: ErrorMessage?, data: FormData,
    primary: ResultHandler, email: EmailController, secondary: ResultHandler, focus: FocusRequester?,
) = SignupFields(enabled, listOf(email, primary, secondary), error)

/**
 * Same order as the expanded form: primary, email, secondary.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ExpandedFields(
    data: FormData, primary: ResultHandler, email: EmailController, secondary: ResultHandler, enabled: Boolean,
    step: ObjectFactory, isError: Boolean, showDivider: Boolean, error: ErrorMessage?, modifier: Modifier,
) = SignupFields(enabled, listOf(primary, email, secondary), error, modifier)

/** The form under a title that is its button: a click calls onAction. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TitledFields(
    title: String, data: FormData, primary: ResultHandler, email: EmailController, secondary: ResultHandler, step: ObjectFactory,
    enabled: Boolean, isError: Boolean, showDivider: Boolean, error: ErrorMessage?, onAction: () -> Any?, modifier: Modifier = Modifier,
) = Column(modifier) {
    // Only the title is clickable; the fields below have no click handler of their own.
    BasicText(title, Modifier.clickable(role = Role.Button) { onAction.invoke() })
    SignupFields(enabled, listOf(primary, email, secondary), error)
}

/**
 * Shows first, second and email in that order, and never an error row.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InputFields(
    enabled: Boolean, colors: ColorScheme, isError: Boolean, showDivider: Boolean, first: InputFieldState, second: InputFieldState,
    email: EmailController, scroll: ScrollState, formState: FormState, marker: MarkerElement,
) = SignupFields(enabled, listOf(first, second, email), null)
