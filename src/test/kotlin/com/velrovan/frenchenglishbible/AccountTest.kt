package com.velrovan.frenchenglishbible

import accountserver.AccountServer
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.Entity.roomEntity.Bookmarks
import com.velrovan.frenchenglishbible.Entity.roomEntity.Notes
import com.velrovan.frenchenglishbible.Entity.roomEntity.versecolorSaver
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Logging in, registering and syncing against the account server stand-in, which the
 * app reaches in-process; its mailbox gives the codes "sent by e-mail", its synced items what the
 * app sent. Nothing in the app opens the login route: the tests open it as a screen would.
 */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    @get:Rule
    val app = AppRule()

    /** An account on the server (made there, as by another device); its user id. */
    private fun account(email: String, password: String): String {
        AccountServer.registerCode(email)
        return AccountServer.login("Reader", email, password, AccountServer.mailbox.getValue(email), "").value
    }

    private fun userId() = utils.sharedHelper.getString(app.activity, utils.USER_ID).orEmpty()

    /** The text field showing this placeholder; the login popup's lies over the register form's. */
    private fun type(placeholder: String, text: String) {
        app.compose.onAllNodes(hasSetTextAction() and hasText(placeholder)).onLast().performTextInput(text)
    }

    /** The login popup's first control: its close icon, or in mode 1 its back arrow. */
    private fun popupCorner() = app.compose.onAllNodes(
        hasClickAction() and hasParent(hasAnyChild(hasText("Log in") and !hasClickAction()))
    ).onFirst().performClick().also { app.compose.waitForIdle() }

    private fun click(text: String) = app.waitForText(text).performClick().also { app.compose.waitForIdle() }

    private fun button(text: String) =
        app.compose.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    private fun pressButton(text: String) = button(text).performClick().also { app.compose.waitForIdle() }

    /** The login route opened signed out, with the e-mail typed in. */
    private fun openLogin(email: String) {
        utils.sharedHelper.putString(app.activity, utils.USER_ID, "")
        app.open(Screen.login.route)
        type("E-mail", email)
    }

    /** The success card, closed: the user id is kept. */
    private fun assertLoggedInAs(id: String) {
        click("Close")
        assertEquals(id, userId())
    }

    @Test
    fun logInWithAPasswordWithACodeAndResetAForgottenPassword() {
        val email = "reader18@example.org"
        val id = account(email, "first pass")
        openLogin(email)
        type("Password", "first pass")
        pressButton("Log in")
        assertLoggedInAs(id)
        // With a one-time code, mailed by the server.
        openLogin(email)
        click("Sign in via OTP")
        type("OTP", AccountServer.mailbox.getValue(email))
        pressButton("Log in")
        assertLoggedInAs(id)
        // A reset code, then the new password, which then logs in.
        openLogin(email)
        click("Forgot password?")
        type("Password", AccountServer.mailbox.getValue(email))
        pressButton("Verify")
        type("Password", "second pass")
        pressButton("Set password")
        pressButton("Log in")
        assertLoggedInAs(id)
        assertFalse(AccountServer.login("", email, "first pass", "", "").ok)
    }

    @Test
    fun loginModesAndTheirRefusals() {
        val email = "reader18b@example.org"
        account(email, "right pass")
        app.open(Screen.login.route)
        pressButton("Log in")
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast())
        type("E-mail", email)
        type("Password", "wrong pass")
        pressButton("Log in")
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast())
        assertEquals("", userId())
        // Mode 1 (a login code): a wrong code is refused; its back arrow returns to the password.
        click("Sign in via OTP")
        type("OTP", "wrong")
        pressButton("Log in")
        assertEquals("Please Enter Valid OTP", ShadowToast.getTextOfLatestToast())
        popupCorner()
        app.waitForText("Forgot password?")
        // Mode 3 (a reset code) verifies instead of logging in, and refuses a wrong code.
        click("Forgot password?")
        type("Password", "wrong")
        pressButton("Verify")
        assertEquals("Wrong Otp ", ShadowToast.getTextOfLatestToast())
        button("Log in").assertDoesNotExist()
        assertEquals("", userId())
    }

    @Test
    fun registerWithAnEmailCode() {
        val email = "reader19@example.org"
        app.open(Screen.login.route)
        // The login popup opens over the form.
        popupCorner()
        type("Name", "New Reader")
        type("E-mail", email)
        type("Phone number", "0612345678")
        type("Password", "my pass")
        app.compose.onNode(hasSetTextAction() and hasText("0612345678")).assertExists()
        click("Send code")
        app.waitForText("Enter the code sent to $email")
        // The wrong address: back to the form, then the code again.
        click("Change e-mail")
        app.waitForText("Send code").assertIsDisplayed()
        click("Send code")
        // The resend offer comes after 30 seconds and mails a new code.
        app.compose.mainClock.advanceTimeBy(31_000)
        AccountServer.mailbox.remove(email)
        click("Resend code")
        type("Code", AccountServer.mailbox.getValue(email))
        click("Verify")
        click("Close")
        assertTrue(userId().isNotEmpty())
        assertTrue(AccountServer.login("", email, "my pass", "", "").ok)
    }

    @Test
    fun signedInOfflineItemsAreSentAndRemovingOneDeletesItThere() {
        val id = account("reader20@example.org", "pass")
        utils.sharedHelper.putString(app.activity, utils.USER_ID, id)
        utils.sharedHelper.putBoolean(app.activity, "onboarding_done", true)
        val provider = ViewModelProvider(app.activity)
        provider[Note_viewModel::class.java].insertNote(Notes(0, 0, 0, 0, "A note", false))
        provider[verseColorSaver_viewModel::class.java].insertAllColor(versecolorSaver(0, "#CE93D8", 2, 0, 0, 0L, false))
        provider[Bookmark_viewModel::class.java].InsertBook(Bookmarks(0, 0, 0, 2, 0L, false))
        app.openHome()
        app.waitForText("Au tout début")
        assertEquals(setOf("3/0/0/0", "4/0/0/2", "2/0/0/2"), AccountServer.synced.getValue(id).keys)
        assertTrue(provider[Bookmark_viewModel::class.java].allData_Listdata.all { it.isOnline })
        // The bookmark removed from the verse's card is removed on the server too.
        click("Dieu parle")
        click("Bookmark")
        assertEquals(setOf("3/0/0/0", "4/0/0/2"), AccountServer.synced.getValue(id).keys)
        // So is its colour, removed by choosing it again (the card's last swatch) once the popup is closed.
        app.compose.onAllNodes(hasText("Dismiss")).onLast().performClick()
        app.compose.onAllNodes(hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)))
            .onLast().performClick()
        app.compose.waitForIdle()
        assertEquals(setOf("3/0/0/0"), AccountServer.synced.getValue(id).keys)
    }

    @Test
    fun offlineItemsWaitForASignedInUserAndANetwork() {
        val id = account("reader20b@example.org", "pass")
        utils.sharedHelper.putBoolean(app.activity, "onboarding_done", true)
        val bookmarks = ViewModelProvider(app.activity)[Bookmark_viewModel::class.java]
        bookmarks.InsertBook(Bookmarks(0, 0, 0, 2, 0L, false))
        app.openHome()
        app.waitForText("Au tout début")
        assertFalse(bookmarks.allData_Listdata.single().isOnline)
        utils.sharedHelper.putString(app.activity, utils.USER_ID, id)
        shadowOf(app.activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.openHome()
        app.waitForText("Au tout début")
        assertFalse(bookmarks.allData_Listdata.single().isOnline)
        assertNull(AccountServer.synced[id])
    }
}
