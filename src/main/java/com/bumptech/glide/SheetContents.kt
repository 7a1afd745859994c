package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sections.ActionRow
import unnamed.FeatureItem

/** The financial-connections native sheet: its top bar above its content. */
@Composable
fun NativeSheet(topBar: @Composable () -> Unit, content: @Composable () -> Unit) = Column {
    // The top bar sits above the content in one column; neither gets a modifier of its own.
    topBar()
    content()
}

/** A feature: its title (a tap hands the feature to onClick) and its two actions. */
@Composable
fun FeatureRow(item: FeatureItem, modifier: Modifier, onPrimary: () -> Any?, onSecondary: () -> Any?, onClick: (Any?) -> Any?) = Column(modifier) {
    // A title tap hands the item itself to onClick; the two actions take no argument. All three
    // rows are always enabled.
    ActionRow(Modifier, true, item.title) { onClick(item) }
    Row {
        ActionRow(Modifier, true, item.primaryLabel, onPrimary)
        ActionRow(Modifier, true, item.secondaryLabel, onSecondary)
    }
}
