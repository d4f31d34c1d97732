/*
 * Draws a clickable icon-and-label row whose scale animates from a pressed flag and whose touch
 * handling comes from a separate pointer block.
 */
package lantaro.locklock.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

// A full-width row of icon and text that shrinks while pressed; dimmed when disabled.
@Composable
fun AnimatedActionButton(text: String, icon: ImageVector, onClick: () -> Unit, enabled: Boolean) {
    val isPressed = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (isPressed.value) 0.95f else 1f)
    Row(
        Modifier.fillMaxWidth().scale(scale).alpha(if (enabled) 1f else 0.4f)
            .pointerInput(enabled, onClick, AnimatedActionButtonPointerBlock(enabled, onClick, isPressed))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null)
        Text(text, Modifier.padding(start = 16.dp))
    }
}
