/*
 * Shows a button that opens AppLockActivity in change-passcode mode, marked by an is_change_pin
 * extra set to true. The click lambda is remembered per context.
 */
package lantaro.locklock.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lantaro.locklock.AppLockActivity

class ChangePasscodeItem(private val context: Context) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val action = remember(context) {
            {
                val intent = Intent(context, AppLockActivity::class.java).apply {
                    // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP brings an
                    // existing AppLockActivity in the task forward instead of stacking a second
                    // one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    putExtra("is_change_pin", true)
                }
                context.startActivity(intent)
            }
        }
        AnimatedActionButton("Change Passcode", Icons.Default.Lock, action, true)
    }
}
