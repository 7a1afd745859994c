package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import unnamed.FeatureItem

/** The financial-connections native sheet: its top bar above its content. */
@Composable
fun NativeSheet(topBar: @Composable () -> Unit, content: @Composable () -> Unit) = Column {
    topBar()
    content()
}

/** A feature: its title (a tap hands the feature to onClick) and its two actions. */
@Composable
fun FeatureRow(item: FeatureItem, modifier: Modifier, onPrimary: () -> Any?, onSecondary: () -> Any?, onClick: (Any?) -> Any?) = Column(modifier) {
    BasicText(item.title, Modifier.clickable(role = Role.Button) { onClick(item) })
    Row {
        BasicText(item.primaryLabel, Modifier.clickable(role = Role.Button) { onPrimary() })
        BasicText(item.secondaryLabel, Modifier.clickable(role = Role.Button) { onSecondary() })
    }
}
