/*
 * Shows one passcode field and a button. A boolean extra decides whether the button saves the
 * entry into the "app_lock" preferences or compares it with the stored value. Both paths use the
 * "passcode" key, and finishing the activity is the only sign of success.
 */
package lantaro.locklock

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.*
import androidx.compose.runtime.*

// The lock screen: with "is_change_pin" it stores a new passcode, else it closes on the stored one.
class AppLockActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to false, so a plain launch opens in unlock mode.
        val isChangePin = intent.getBooleanExtra("is_change_pin", false)
        val prefs = getSharedPreferences("app_lock", MODE_PRIVATE)
        setContent {
            var passcode by remember { mutableStateOf("") }
            var message by remember { mutableStateOf("") }
            Column {
                Text(if (isChangePin) "New passcode" else "Passcode")
                TextField(passcode, { passcode = it })
                Button({
                    when {
                        // This check runs first, so an empty entry is neither saved nor compared.
                        passcode.isEmpty() -> message = "The passcode cannot be empty"
                        isChangePin -> {
                            prefs.edit().putString("passcode", passcode).apply()
                            finish()
                        }
                        // With nothing stored, getString gives null, which a non-empty entry never
                        // equals, so every attempt shows the wrong-passcode message.
                        passcode == prefs.getString("passcode", null) -> finish()
                        else -> message = "Wrong passcode"
                    }
                }) { Text(if (isChangePin) "Save" else "Unlock") }
                Text(message)
            }
        }
    }
}
