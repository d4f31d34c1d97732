/*
 * Shows a button that opens a fixed repository web page through an ACTION_VIEW intent, so the
 * system picks a handler such as a browser.
 */
package lantaro.locklock.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class StarOnGithubItem(private val context: Context) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val action = remember(context) {
            {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://github.com/example-user/example-repo")
                )
                // Throws ActivityNotFoundException when no installed app can handle ACTION_VIEW
                // for this address.
                context.startActivity(intent)
            }
        }
        AnimatedActionButton("Star on Github", Icons.Default.Star, action, true)
    }
}
