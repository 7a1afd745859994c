/*
 * Implements one three-argument composable content lambda in which the integer variant selects one
 * of several bodies, each taking a scope receiver, a SlotComposer and a changed-flags number. Most
 * bodies test the changed flags and skip their group when the composer allows it. Otherwise they
 * emit text from label, with a style or colour read from composition locals. Variant 1 instead
 * builds a row layout node by hand before its text. Every variant outside 0 to 7 renders a
 * success-pane message chosen by whether label is null, and every call returns Unit.
 */
package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import animation.ComposeSteps
import apptheme.AppTheme
import buttons.ButtonContent
import buttontheme.ButtonColors
import buttontheme.ButtonLocals
import buttontheme.ButtonStyles
import material.TextComposables
import measure.Layouts
import node.NodeOps
import res.StringResources
import resources.R
import rowlayout.RowMeasurePolicies
import runtime.NodeUpdater
import runtime.SlotComposer
import runtime.UpdaterScope
import successpane.SuccessText

// ── Lambdas de contenido de TextButton / Button / FinancialConnectionsButton / AnimatedVisibility / item ──

/** Lambda de contenido compartida; [variant] elige qué cuerpo se compone con [label]. */
class ButtonLambda(@JvmField val label: String?, @JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

	/**
	 * The casts fix the argument types: a receiver of the wrong scope type or a composer that is
	 * not a SlotComposer throws ClassCastException, and changedArg must be a Number.
	 */
	override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
		when (variant) {
			0 -> {
				receiver as RowScope
				val composer = composerArg as SlotComposer
				// The flags are masked with 0x11 below, and only a result of exactly 16 together
				// with canSkip() skips. For example, changed 17 masks to 17 and always recomposes.
				val changed = (changedArg as Number).toInt()
				// Se salta el grupo si nada cambió
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					// The text style comes from the Typography provided through LocalTypography,
					// so it follows the provider in scope.
					val style = (composer.consume(LocalTypography) as Typography).button
					TextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
						65534)
				}
				return Unit
			}
			1 -> {
				receiver as AnimatedVisibilityScope
				val composer = composerArg as SlotComposer
				(changedArg as Number).toInt()
				// This body has no skip test: the changed flags are read and dropped, so the row
				// is emitted on every invocation.
				val modifier = Modifier
					.fillMaxWidth(1.0f)
					.padding(top = 8.dp)
					.height(24.dp)
				val arrangement = Arrangement.Start
				// Emite a mano el nodo de la fila que contiene el texto
				composer.startReplaceableGroup(693286680)
				// The row measure policy is built from Start arrangement and Top alignment before
				// the node exists, then pushed into it through NodeUpdater below.
				val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, Alignment.Top, composer)
				composer.startReplaceableGroup(-1323940314)
				val keyHash = composer.compoundKeyHash
				val localMap = composer.currentLocalMap()
				val factory = NodeOps.nodeFactory
				val content = Layouts.materializerOf(modifier)
				composer.startReusableNode()
				// On insertion a fresh node comes from the factory; on recomposition the node
				// already at this slot is reused.
				if (composer.inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				NodeUpdater.update(measurePolicy, NodeOps.measurePolicySetter, composer)
				NodeUpdater.update(localMap, NodeOps.localMapSetter, composer)
				val keyHashSetter = NodeOps.keyHashSetter
				// The key hash is written only when inserting or when the remembered value differs
				// from the current compoundKeyHash.
				if (composer.inserting || composer.rememberedValue() != keyHash) {
					ComposeSteps.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
				}
				ComposeSteps.materialize(0, content, UpdaterScope(composer), composer, 2058660585)
				// A null label shows as an empty string here, whereas the other text bodies pass
				// label through unchanged.
				val text = label ?: ""
				TextComposables.Text(text, null, AppTheme.themeOf(composer).textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
					null, null, composer, 0, 3120, 120826)
				// Ends the node and groups started above, so it has to stay after the text call.
				ComposeSteps.endNodeGroups(composer, false, true, false, false)
				return Unit
			}
			2 -> {
				val scope = receiver as RowScope
				val composer = composerArg as SlotComposer
				var changed = (changedArg as Number).toInt()
				// When the scope bits are unset, they are filled from composer.changed(scope). For
				// example, changed 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18,
				// so the group may skip; changed 0 becomes 2, which never skips.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.changed(scope)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					val text = label
					// A null label falls back to the default button content, which receives the
					// scope bits (changed and 0xe). Each branch has its own replace group, so
					// switching between them replaces the content instead of reusing it.
					if (text == null) {
						composer.startReplaceGroup(2065963936)
						ButtonContent.defaultContent(scope, composer, changed and 0xe)
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(2066033748)
						ButtonContent.label(text, composer, 0)
						composer.endGroup(false)
					}
				}
				return Unit
			}
			3 -> {
				receiver as RowScope
				val composer = composerArg as SlotComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					// A null label is passed straight to Text; variants 4 and 7 compose the same
					// call.
					TextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
						131070)
				}
				return Unit
			}
			4 -> {
				receiver as RowScope
				val composer = composerArg as SlotComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					TextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
						131070)
				}
				return Unit
			}
			5 -> {
				receiver as LazyItemScope
				val composer = composerArg as SlotComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(1649734758)
					val styles = composer.consume(ButtonLocals.styles) as ButtonStyles
					composer.endGroup(false)
					// Variants 5 and 6 differ only in taking primaryStyle or secondaryStyle; both
					// take the text colour from ButtonColors.
					val style = styles.primaryStyle
					composer.startReplaceableGroup(-2124194779)
					val colors = composer.consume(ButtonLocals.colors) as ButtonColors
					composer.endGroup(false)
					val color = colors.textColor
					TextComposables.Text(label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
						65530)
				}
				return Unit
			}
			6 -> {
				receiver as LazyItemScope
				val composer = composerArg as SlotComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(1649734758)
					val styles = composer.consume(ButtonLocals.styles) as ButtonStyles
					composer.endGroup(false)
					val style = styles.secondaryStyle
					composer.startReplaceableGroup(-2124194779)
					val colors = composer.consume(ButtonLocals.colors) as ButtonColors
					composer.endGroup(false)
					val color = colors.textColor
					TextComposables.Text(label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
						65530)
				}
				return Unit
			}
			7 -> {
				receiver as RowScope
				val composer = composerArg as SlotComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					TextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
						131070)
				}
				return Unit
			}
			else -> {
				// Any variant not matched above, including negative values, lands here and expects
				// a RowScope receiver.
				receiver as RowScope
				val composer = composerArg as SlotComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					val text = label
					val doneText: String
					// Sin comercio se usa el texto genérico
					if (text == null) {
						composer.startReplaceableGroup(-139618298)
						doneText = StringResources.string(R.string.stripe_success_pane_done, composer)
						composer.endGroup(false)
					} else {
						composer.startReplaceableGroup(-139615742)
						// The label is the single format argument of the merchant-specific done
						// string.
						doneText = StringResources.formattedString(R.string.stripe_success_pane_done_with_merchant, arrayOf<Any>(text), composer)
						composer.endGroup(false)
					}
					SuccessText.render(doneText, null, 0L, 0L, 0L, null, 0L, false, null, null, '\u0000', 0, composer, 0, 65534)
				}
				return Unit
			}
		}
	}
}
