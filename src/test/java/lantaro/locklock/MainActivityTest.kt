/*
 * Runs the screens under Robolectric. The rule starts MainActivity for each test, taps nodes by
 * their text, takes the intents the app started from its shadow, and checks the stored passcode
 * and finishing state.
 */
package lantaro.locklock

import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Pops the oldest recorded started intent, so each call consumes one; with none started it
     * gives null.
     */
    private fun started() = shadowOf(rule.activity.application).nextStartedActivity

    private fun typeAndClick(passcode: String, button: String) {
        // Matches the one node that accepts text and replaces its whole content rather than
        // appending.
        rule.onNode(hasSetTextAction()).performTextReplacement(passcode)
        click(button)
    }

    @Test
    fun startShowsTheThreeButtons() {
        for (text in listOf("Change Passcode", "Donate", "Star on Github")) rule.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun changePasscodeRefusesAnEmptyPasscodeAndStoresANewOne() {
        click("Change Passcode")
        // Relaunches with the captured intent, so the Save label appears only if that intent asked
        // for change mode.
        val scenario = ActivityScenario.launch<AppLockActivity>(started())
        click("Save")
        rule.onNodeWithText("The passcode cannot be empty").assertIsDisplayed()
        typeAndClick("1234", "Save")
        // finish() marks the activity as finishing, which is how a saved passcode shows up here.
        scenario.onActivity { assertTrue(it.isFinishing) }
        assertEquals("1234", rule.activity.getSharedPreferences("app_lock", 0).getString("passcode", null))
    }

    @Test
    fun lockScreenRefusesAWrongPasscodeAndClosesOnTheStoredOne() {
        // commit writes before returning, so the activity launched next reads 1234.
        rule.activity.getSharedPreferences("app_lock", 0).edit().putString("passcode", "1234").commit()
        // No extras are passed, so the activity opens in unlock mode.
        val scenario = ActivityScenario.launch(AppLockActivity::class.java)
        typeAndClick("9999", "Unlock")
        rule.onNodeWithText("Wrong passcode").assertIsDisplayed()
        typeAndClick("1234", "Unlock")
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun donateShowsTheDialogAndItsButtonClosesIt() {
        rule.onNodeWithText("Donate").performTouchInput { swipeDown() }
        rule.onNodeWithText("Thank you").assertDoesNotExist()
        click("Donate")
        click("Close")
        rule.onNodeWithText("Thank you").assertDoesNotExist()
    }

    @Test
    fun starOnGithubOpensTheRepository() {
        click("Star on Github")
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://github.com/example-user/example-repo", intent.dataString)
    }
}
