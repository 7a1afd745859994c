/*
 * Packs up to three captured values with an integer kind into a two-argument function, so one
 * class can stand in for many different callbacks. On invoke, kind picks a branch. Most branches
 * cast the captured values to the types their target expects, then call the target with the first
 * argument as the Compose Composer and a changed-flags value from updateChangedFlags. Kind 3 is
 * the exception: it merges field values into a FormStore, recomputes its validity and pushes the
 * result to a MarkerElement. Any kind without its own branch, including a negative one, falls
 * through to the footer.
 */
package app.paymentui.compose

import actions.SheetAction
import androidx.compose.runtime.Composer
import runtime.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import entries.FieldEntry
import formatting.ErrorFormatter
import forms.FieldKey
import forms.FormStore
import forms.MarkerElement
import forms.ResultHandler
import app.util.AppHelpers
import rows.DetailInfo
import rows.StatusInfo
import slots.SlotContent

// kind selects which captured call runs; the composer arrives as the first argument.
class DispatchFunction(
    val receiver: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind to 3, the form-validation branch. values becomes thirdArg, the map of expected
     * field values. If element is null, no controller is updated and invoke returns null.
     */
    constructor(store: FormStore, element: MarkerElement?, values: Map<*, *>?) : this(store, element, values, 3)

    /**
     * The fields are stored as Any?, so a mismatch between kind and the captured values' runtime
     * types only shows up here, as a ClassCastException from the casts, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> (receiver as ManageActivity).E(
                secondArg as CollectionMode,
                thirdArg as ManageScreen,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            // Composable branches pass the three captured values, the Composer and the flags. p2
            // is unused in every branch but kind 3.
            1 -> screens.SheetScreens.sheetScreen(
                receiver as model.ScreenModel,
                secondArg as widgets.WidgetTheme,
                thirdArg as layout.LayoutState,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            2 -> screens.SheetScreens.sheetScreenWithAction(
                receiver as model.ScreenModel,
                secondArg as widgets.WidgetTheme,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            3 -> {
                // In this branch p1 is an optional value for the primary field rather than a
                // Composer, and p2 is the list of keyed entries.
                val field = p1 as String?
                val fields = p2 as List<Pair<FieldKey, FieldEntry>>
                val store = receiver as FormStore
                // A null field leaves any earlier Primary value in place; nothing is ever removed
                // from the store here.
                if (field != null) store.fields[FieldKey.Primary] = field
                // Entries are merged over the existing map without clearing it, so values from
                // earlier calls stay and still count toward validity. If a key repeats in the
                // list, associate keeps the last entry's value.
                store.fields.putAll(fields.associate { it.first to it.second.value })
                // Valid when the store is empty or when each stored value equals the expected one
                // for its key. A missing or null expectation, or a null map, is treated as empty
                // text. Example: store {Primary="a"} against expected {Primary="a"} gives true;
                // against an empty map it compares "" with "a" and gives false.
                store.isValid =
                    store.fields.isEmpty() ||
                        store.fields.all { (k, v) -> (thirdArg as Map<*, *>?)?.get(k) as String? ?: "" == v }
                // Returns directly, so this branch yields Unit when an element is present and null
                // when it is not, unlike every other branch.
                return (secondArg as MarkerElement?)?.let {
                    // The controller receives the flag as the text "true" or "false".
                    it.controller.updateValue(store.isValid.toString())
                    Unit
                }
            }
            // Here the flags value comes first and the Composer last, the reverse of most
            // branches, so keep this argument order when editing.
            4 -> compat.UiHelpers.twoSlotLayout(
                updateChangedFlags(55),
                receiver as SlotContent,
                secondArg as SlotContent,
                thirdArg as Modifier,
                p1 as androidx.compose.runtime.Composer,
            )
            5 -> widgets.WidgetComposables.labeledField(
                receiver as String,
                secondArg as Modifier,
                thirdArg as ErrorFormatter,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(49),
            )
            6 -> AppHelpers.selectionRow(
                receiver as (Any?) -> Unit,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            7 -> controls.ControlComposables.itemWithActions(
                receiver as items.DisplayItem,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )
            8 -> components.SheetComponents.editableSection(
                receiver as sections.SectionModel,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )
            9 -> components.SheetComponents.resultSection(
                receiver as ResultHandler,
                secondArg as results.ResultStyle,
                thirdArg as graphics.IconSpec,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(7),
            )
            10 -> android.support.v4.media.session.h.a(
                receiver as banners.BannerModel,
                secondArg as String,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(7),
            )
            11 -> pickers.PickerComposables.selectionPicker(
                receiver as banners.BannerSelection,
                secondArg as (Any?) -> Unit,
                thirdArg as Modifier,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )
            12 -> dialogs.DialogComposables.confirmDialog(
                receiver as confirmations.ConfirmationModel,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            13 -> icons.IconComposables.labeledIcon(
                receiver as pickers.PickerItem,
                secondArg as images.ImageSource,
                thirdArg as String,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            14 -> com.bumptech.glide.d_2.l(
                receiver as unnamed.InputModel,
                secondArg as (Any?) -> Unit,
                thirdArg as Modifier,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(385),
            )
            15 -> com.bumptech.glide.d_2.i(
                receiver as unnamed.ChoiceModel,
                secondArg as Modifier,
                thirdArg as (Any?) -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )
            16 -> components.SheetComponents.actionSection(
                receiver as SheetAction,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            // Like kind 4, this target takes the flags value first.
            17 -> com.bumptech.glide.d_2.v(
                updateChangedFlags(1),
                receiver as String,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
            )
            // statusRow and detailRow take the same argument shapes and the same flags value; they
            // differ only in the type of the third value.
            18 -> widgets.WidgetComposables.statusRow(
                receiver as String,
                secondArg as String,
                thirdArg as StatusInfo,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(513),
            )
            19 -> widgets.WidgetComposables.detailRow(
                receiver as String,
                secondArg as String,
                thirdArg as DetailInfo,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(513),
            )
            // secondArg must be a boxed Boolean; a null or any other type fails the cast.
            20 -> controls.ControlComposables.toggleRow(
                receiver as Modifier,
                secondArg as Boolean,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(7),
            )
            21 -> dialogs.DialogComposables.promptDialog(
                receiver as prompts.PromptModel,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
            22 -> lists.ListComposables.editableList(
                receiver as listing.ListModel,
                secondArg as (Any?) -> Unit,
                thirdArg as (Any?) -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )

            23 -> cards.CardComposables.actionCard(
                receiver as cardmodels.CardModel,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )

            24 -> inputs.InputComposables.inputRow(
                receiver as inputmodels.InputRowModel,
                secondArg as () -> Unit,
                thirdArg as (Any?) -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )

            25 -> transitions.TransitionComposables.animatedPair(
                receiver as states.ScreenState,
                secondArg as states.ScreenState,
                thirdArg as Modifier,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )

            26 -> transitions.TransitionComposables.animatedPairWithCallback(
                receiver as steps.StepState,
                secondArg as steps.StepState,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )

            else -> footer.FooterComposables.footer(
                receiver as footer.FooterModel,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(9),
            )
        }
        // Reached by every branch except kind 3, so the function yields Unit whatever the called
        // target produces.
        return Unit
    }
}
