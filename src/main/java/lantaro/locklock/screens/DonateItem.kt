/*
 * Shows a Donate button whose click only sets the shared isDonationDialogVisible state to true.
 * Whoever owns that state decides how the dialog is shown and dismissed.
 */
package lantaro.locklock.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DonateItem(val isDonationDialogVisible: MutableState<Boolean>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val action = remember { { isDonationDialogVisible.value = true } }
        AnimatedActionButton("Donate", Icons.Default.Favorite, action, true)
    }
}
