/*
 * Keeps every register and login field in remembered state on this screen and hands those holders
 * to shared field and click builders, which read and write them directly. Swiping is turned off,
 * so the page changes only through the pager and scope refs given to the click handlers. Setting
 * otpVerified to 1 is what starts the account request, through the effect keyed on it. The login
 * card is drawn last in the outer Box, so it covers the register column while openLogin is true or
 * apiLoaderLogin is 2.
 */
package com.velrovan.frenchenglishbible.view.loginscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.LoginPopupContents
import com.velrovan.frenchenglishbible.view.LoginScreenContent
import com.velrovan.frenchenglishbible.view.LoginViewButtonLogin
import com.velrovan.frenchenglishbible.view.PasswordFieldContent
import com.velrovan.frenchenglishbible.view.RegisterOtpMismatchClick
import com.velrovan.frenchenglishbible.view.RegisterPhoneField
import com.velrovan.frenchenglishbible.view.RegisterResendOtpClick
import com.velrovan.frenchenglishbible.view.RegisterSendOtpClick
import com.velrovan.frenchenglishbible.view.RegisterVerifyOtpClick
import com.velrovan.frenchenglishbible.view.Timing
import com.velrovan.frenchenglishbible.view.UserLoginApi
import com.velrovan.frenchenglishbible.view.apiLoaderLogin
import com.velrovan.frenchenglishbible.view.usernameContent
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The login route: registration in a two-page pager (the details, then the e-mail code), under the
 * login popup, which is open on arrival. A verified code makes the account; a login or a new account
 * shows the popup's success card, whose Close leaves the screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun loginscreen(mainActivity: MainActivity, navController: NavHostController) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // True on arrival, so the login card shows first; closepopup sets it false, and
    // LoginViewButtonLogin is given it for the login link below.
    val openLogin = remember { mutableStateOf(true) }
    // This state and the holders up to otpField go only to LoginScreenContent; passorOtpF starts
    // at 0 and this screen never reads it.
    val passorOtpF = remember { mutableStateOf(0) }
    val loginUsername = remember { mutableStateOf("") }
    val corfirmepassword = remember { mutableStateOf("") }
    // The same holder goes to the register password field and to the login card, so a toggle in
    // either changes the value both read.
    val passwordVisible = remember { mutableStateOf(false) }
    val otpField = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val mobilenumber = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Bound to the code field on page 1, and sent both to the verify handler and with the account
    // request.
    val registerOtp = remember { mutableStateOf("") }
    // Stays 0 until a handler sets it; the effect below sends the request only when it becomes 1.
    val otpVerified = remember { mutableStateOf(0) }
    // The register fields stay editable (mode 0).
    val editable = remember { mutableStateOf(0) }
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // The Ref object is remembered, but its element is reassigned on every composition, so
    // handlers built from it always reach the current pager state.
    val pager = remember { Ref.ObjectRef<PagerState>() }.apply { element = pagerState }
    // Same pattern as pager: the handlers get a stable holder whose element is the current
    // composition's scope.
    val scope = remember { Ref.ObjectRef<CoroutineScope>() }.apply { element = coroutineScope }
    // Here the element is set only inside remember, so the Timing widget and the resend handler
    // share one counter that starts at 30 and survives recomposition.
    val ticks = remember { Ref.ObjectRef<MutableState<Int>>().apply { element = mutableStateOf(30) } }
    // Read during composition because stringResource cannot be called inside the click lambda on
    // the login link.
    val loginLabel = stringResource(R.string.login_in)

    // Restarts whenever otpVerified changes. Setting it to 1 again while it is already 1 does not
    // re-run it, but going 1, 0, 1 sends a second request.
    LaunchedEffect(otpVerified.value) {
        if (otpVerified.value == 1) {
            // The arguments are "1", name, device id, e-mail, password, code and phone, with an
            // empty last argument.
            UserLoginApi(mainActivity, "1", username.value, utils.GetDevice_UDID(mainActivity), email.value,
                password.value, registerOtp.value, mobilenumber.value, "")
        }
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.fillMaxWidth()) {
                // Back pops this route off the stack whatever page is showing.
                IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.align(Alignment.CenterStart), content = LoginPopupContents.backIconContent)
                Text(stringResource(R.string.account_register), Modifier.align(Alignment.Center), fontSize = getNonScaledSp(utils.size18), fontWeight = FontWeight.Bold)
            }
            // Fixed at two pages, with user scrolling off; weight(1f) makes the pager fill the
            // height between the title row and the login link.
            HorizontalPager(count = 2, state = pagerState, userScrollEnabled = false, modifier = Modifier.weight(1f)) { page ->
                Column(Modifier.fillMaxSize().padding(top = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    if (page == 0) {
                        // The name, e-mail and code cards share editable, so one mode change
                        // affects all three fields; only the e-mail card gets no label resource.
                        Card(shape = RoundedCornerShape(10.dp), elevation = 10.dp, content = usernameContent(mainActivity, keyboardController, username, editable, R.string.account_name))
                        Card(shape = RoundedCornerShape(10.dp), elevation = 10.dp, content = usernameContent(mainActivity, keyboardController, email, editable))
                        Card(shape = RoundedCornerShape(10.dp), elevation = 10.dp) { Column(Modifier.height(IntrinsicSize.Min)) { RegisterPhoneField(this, mainActivity, keyboardController, mobilenumber)() } }
                        Card(shape = RoundedCornerShape(10.dp), elevation = 10.dp) { Column(Modifier.height(IntrinsicSize.Min)) { PasswordFieldContent(this, mainActivity, keyboardController, password, passwordVisible)() } }
                        // The send handler gets the pager and scope refs with the name, e-mail,
                        // code and verified holders.
                        Button(onClick = RegisterSendOtpClick(mainActivity, pager, scope, username, email, registerOtp, otpVerified)) { Text(stringResource(R.string.account_send_code)) }
                    } else {
                        // Shows the e-mail typed on page 0, read from the shared holder.
                        Text(stringResource(R.string.account_code_sent, email.value))
                        Card(shape = RoundedCornerShape(10.dp), elevation = 10.dp, content = usernameContent(mainActivity, keyboardController, registerOtp, editable, R.string.account_code))
                        Button(onClick = RegisterVerifyOtpClick(mainActivity, registerOtp, otpVerified)) { Text(stringResource(R.string.account_verify_code)) }
                        // resetTrigger returns page, which is always 1 on this branch; when the
                        // counter ends, the resend handler gets the shared ticks ref.
                        Timing(resetTrigger = { page }, onTimerFinished = RegisterResendOtpClick(mainActivity, pager, scope, ticks, registerOtp, otpVerified, email), timerState = ticks.element)
                        // The change-e-mail handler gets the pager and scope refs and the verified
                        // holder.
                        Text(stringResource(R.string.account_change_email), color = Color.Blue, modifier = Modifier.clickable(onClick = RegisterOtpMismatchClick(scope, pager, otpVerified)))
                    }
                }
            }
            // LoginViewButtonLogin returns a function, which is called at once with the label read
            // above.
            Text(loginLabel, color = Color.Blue, modifier = Modifier.padding(10.dp).clickable { LoginViewButtonLogin(mainActivity, openLogin)(loginLabel) })
        }
        // Even after closepopup sets openLogin to false, the card stays while apiLoaderLogin is 2.
        if (openLogin.value || apiLoaderLogin == 2) {
            Card(Modifier.fillMaxSize().padding(16.dp), elevation = 10.dp) {
                // closeappLast sets apiLoaderLogin back to 0 before popping, so the == 2 branch
                // above no longer holds on a later visit.
                LoginScreenContent(
                    closeappLast = { apiLoaderLogin = 0; navController.popBackStack() },
                    passorOtpF = passorOtpF,
                    mainActivity = mainActivity,
                    closepopup = { openLogin.value = false },
                    keyboardController = keyboardController,
                    loginUsername = loginUsername,
                    corfirmepassword = corfirmepassword,
                    passwordVisible = passwordVisible,
                    otpField = otpField,
                ).invoke()
            }
        }
    }
}
