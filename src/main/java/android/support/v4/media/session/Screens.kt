package android.support.v4.media.session

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of the height given. */
@Composable
fun Gap(height: Float) = Spacer(Modifier.height(height.dp))
