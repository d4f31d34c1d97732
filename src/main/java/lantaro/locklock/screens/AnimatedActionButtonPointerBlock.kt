package lantaro.locklock.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// Marks the button as pressed while held and fires onClick once it is let go.
class AnimatedActionButtonPointerBlock(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val isPressed: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        with(scope) {
            detectTapGestures(
                onPress = {
                    if (enabled) {
                        // A disabled button never sets isPressed, so it shows no pressed state.
                        isPressed.value = true
                        // Suspends until the pointer lifts (true) or the gesture is cancelled (false).
                        val released = tryAwaitRelease()
                        // Cleared before onClick so the pressed look ends before the action runs.
                        isPressed.value = false
                        if (released) onClick()
                    }
                }
            )
        }
    }
}
