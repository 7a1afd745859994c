package fields

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import elements.ElementState
import fieldstate.FieldState
import input.InputConfig
import layouts.ContentScope
import y0.compose
import y0.o_2

/**
 * A text field labelled for accessibility, showing its value, or its hint while empty: each change
 * goes to onValueChange, gaining focus calls onFocus and the done key onDone.
 */
@Composable
fun SheetField(label: String, value: String, hint: String?, onValueChange: (Any?) -> Any?, onFocus: () -> Any?, onDone: () -> Any?, modifier: Modifier) {
    // The field is controlled: typed text shows only once the caller passes it back as value. The
    // label reaches accessibility only, as no visible label is drawn. onFocus runs on gaining
    // focus, not on losing it. The hint is drawn only while value is empty and a hint is given.
    BasicTextField(
        value, { onValueChange.invoke(it) },
        modifier.semantics { contentDescription = label }.onFocusChanged { if (it.isFocused) onFocus.invoke() },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone.invoke() }),
        decorationBox = { field -> if (value.isEmpty() && hint != null) BasicText(hint); field() },
    )
}

/** A field row in its column: the field, then the trailing content it is given. */
@Composable
fun ContentScope.FieldRow(label: String, onValueChange: (Any?) -> Any?, field: FieldState, trailing: (Any?, Any?) -> Any?, config: InputConfig, onFocus: () -> Any?, onDone: () -> Any?) {
    Row {
        // weight(1f) gives the field the width left after the trailing content.
        SheetField(label, field.value, config.hint, onValueChange, onFocus, onDone, Modifier.weight(1f))
        // trailing gets o_2.of(currentComposer) and 0, so no changed flags are passed on.
        trailing.invoke(o_2.of(currentComposer), 0)
    }
}

/** Two fields side by side in their column, and the element's error below them. */
@Composable
fun ContentScope.FieldPair(first: FieldState, second: FieldState, onFirst: (Any?) -> Any?, onFirstDone: () -> Any?, onSecond: (Any?) -> Any?, onSecondDone: () -> Any?, element: ElementState) {
    Row {
        // Paired fields have no hint and an empty focus action; only done and value changes reach
        // the caller.
        SheetField(first.label, first.value, null, onFirst, {}, onFirstDone, Modifier.weight(1f))
        SheetField(second.label, second.value, null, onSecond, {}, onSecondDone, Modifier.weight(1f))
    }
    // The error is drawn below both fields, only when it is non-null.
    element.error?.let { BasicText(it) }
}

/** The field row under the name the compiled glue calls. */
object FieldComposables {
    /**
     * composer.compose supplies the composer that FieldRow then reads as currentComposer.
     */
    @JvmStatic
    fun fieldRow(scope: ContentScope, label: String, onValueChange: (Any?) -> Any?, field: FieldState, trailing: (Any?, Any?) -> Any?, config: InputConfig, onFocus: () -> Any?, onDone: () -> Any?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { scope.FieldRow(label, onValueChange, field, trailing, config, onFocus, onDone) }
}
