package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A list item: its label, which calls back when clicked. */
@Composable
fun ListItem(onClick: () -> Any?, label: String) = BasicText(label, Modifier.clickable(role = Role.Button) { onClick() })

/** A gap of the height given. */
@Composable
fun Gap(height: Float) = Spacer(Modifier.height(height.dp))
