/*
 * Builds the start screen as a lazy list of three item objects and shows a thank-you dialog
 * whenever the shared flag is true.
 */
package lantaro.locklock

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.*
import androidx.compose.runtime.*
import lantaro.locklock.screens.*

// The settings screen, the app's start.
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This same state object is handed to DonateItem and read below, so setting it from
            // the item opens the dialog.
            val isDonationDialogVisible = remember { mutableStateOf(false) }
            LazyColumn {
                item { with(ChangePasscodeItem(this@MainActivity)) { invoke() } }
                item { with(DonateItem(isDonationDialogVisible)) { invoke() } }
                item { with(StarOnGithubItem(this@MainActivity)) { invoke() } }
            }
            if (isDonationDialogVisible.value) {
                // Used as both the dismiss request and the Close button action, so tapping
                // outside, pressing back or pressing Close all hide the dialog.
                val close = { isDonationDialogVisible.value = false }
                AlertDialog(close, { Button(close) { Text("Close") } }, title = { Text("Thank you") },
                    text = { Text("A donation helps LockLock grow.") })
            }
        }
    }
}
