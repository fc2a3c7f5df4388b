/*
 * Draws the login popup as one composable whose layout is picked from two values: apiLoaderLogin,
 * where 2 swaps the whole form for a success card and a Close link, and the integer mode held in
 * passorOtpF. Mode 0 shows the password field with links for OTP sign-in and password reset. Modes
 * 1 and 3 show a code field with a countdown, and mode 4 shows a new-password field with its own
 * button. invoke never writes the MutableState holders it was given; it reads them and hands them
 * on to the field, handler and timer objects.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp

/**
 * Internal, so the login route (loginscreen) can build this screen holder. All state comes in as
 * MutableState so changes recompose the caller too.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
internal class LoginScreenContent(
    private val closeappLast: () -> Unit,
    private val passorOtpF: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val closepopup: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val loginUsername: MutableState<String>,
    private val corfirmepassword: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val otpField: MutableState<String>,
) {
    /**
     * Reads passorOtpF.value during composition, so any write to it re-runs this function and
     * draws the matching mode.
     */
    @Composable
    fun invoke() {
        // Value 2 replaces the whole form with the success view, and every other value shows the
        // form.
        if (apiLoaderLogin == 2) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives this column all the height the Close link does not use, so the
                // green card sits centred in the free space and Close stays at the bottom.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The Int overload of RoundedCornerShape is a percentage, so 50 on this square
                    // 70 dp card makes a circle.
                    Card(
                        modifier = Modifier.size(70.dp),
                        shape = RoundedCornerShape(50),
                        backgroundColor = Color.Green,
                        content = LoginPopupContents.successCardContent,
                    )
                }

                // The tap calls closeappLast, not the closepopup used by the form's close button.
                Text(
                    text = "Close",
                    modifier =
                        Modifier
                            .height(70.dp)
                            .padding(top = 10.dp, bottom = 10.dp)
                            .clickable(onClick = closeappLast),
                    color = Color.Red,
                    textDecoration = TextDecoration.Underline,
                )
            }
        } else {
            // The form stacks from the top in a fixed order: header, username card, mode field,
            // links, action button, then the countdown.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The three children overlap in one full-width Box: back button pinned left, title
                // centred, close button top right. The title therefore stays centred whether or
                // not the back button is shown.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                ) {
                    if (passorOtpF.value == 1) {
                        // The back button appears only in mode 1. remember is keyed on the
                        // passorOtpF holder, not its value, so one handler survives recompositions
                        // and a new one is built only if a different state object is passed.
                        IconButton(onClick = remember(passorOtpF) { LoginScreenServerResetOtp(passorOtpF) }, modifier = Modifier.align(Alignment.CenterStart), content = LoginPopupContents.backIconContent)
                    }
                    // The title is read from mainActivity's resources on each recomposition.
                    Text(
                        text = mainActivity.resources.getString(R.string.login_in),
                        fontSize = getNonScaledSp(18),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        modifier = Modifier.align(Alignment.Center),
                    )
                    // The close button is offered in every form mode.
                    IconButton(
                        onClick = closepopup,
                        modifier = Modifier.align(Alignment.TopEnd),
                        content = LoginPopupContents.closeIconContent,
                    )
                }
                // padding(10.dp) on an empty Spacer adds 10 dp on each side, so this gap is 20 dp
                // tall.
                Spacer(Modifier.padding(10.dp))
                // Username TextField
                Card(
                    shape = RoundedCornerShape(10.dp),
                    elevation = 10.dp,
                    content =
                        usernameContent(
                            mainActivity,
                            keyboardController,
                            loginUsername,
                            passorOtpF,
                        ),
                )
                Spacer(Modifier.padding(10.dp))
                // Password TextField
                if (passorOtpF.value == 0) {
                    // In mode 0 the login password goes into corfirmepassword, the same holder
                    // mode 4 uses for the new password. IntrinsicSize.Min sizes the column to its
                    // content's minimum intrinsic height. LoginScreenServerField receives the
                    // ColumnScope as this and is invoked at once to emit the field.
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 10.dp,
                        content =
                            { Column(Modifier.height(IntrinsicSize.Min)) { LoginScreenServerField(this,
                                mainActivity,
                                keyboardController,
                                corfirmepassword,
                                passwordVisible,
                                passorOtpF,
                            )() } },
                    )
                    Spacer(Modifier.padding(5.dp))
                    // The OTP request handler is passed loginUsername and passorOtpF. It is not
                    // remembered, so a new instance is built on every recomposition, unlike the
                    // back handler.
                    Text(
                        text = "Sign in via OTP",
                        modifier =
                            Modifier
                                .clickable(
                                    onClick =
                                        LoginScreenServerOtpRequest(
                                            mainActivity,
                                            loginUsername,
                                            passorOtpF,
                                        ),
                                ),
                    )
                } else if (passorOtpF.value != 0) {
                    // Modes 1 and 3 take the code in this card, mode 4 the new password.
                    Card(shape = RoundedCornerShape(10.dp), elevation = 10.dp) { Column(Modifier.height(IntrinsicSize.Min)) { LoginScreenServerField(this, mainActivity, keyboardController, if (passorOtpF.value == 4) corfirmepassword else otpField, passwordVisible, passorOtpF)() } }
                    Spacer(Modifier.padding(5.dp))
                }
                Spacer(Modifier.padding(5.dp))
                // The reset link shows only in mode 0, and its handler gets the same username and
                // mode holders as the OTP link.
                if (passorOtpF.value == 0) {
                    Text(
                        text = "Forgot password?",
                        color = Color.Blue,
                        modifier =
                            Modifier
                                .clickable(
                                    onClick =
                                        LoginScreenServerForgotPassword(
                                            mainActivity,
                                            loginUsername,
                                            passorOtpF,
                                        ),
                                ),
                    )
                }
                Spacer(Modifier.padding(5.dp))
                // The button is picked by mode: 4 goes to the set-password handler with
                // corfirmepassword, and 3 goes to the OTP verify handler. Every other value, 0 and
                // 1 included, falls to the submit handler. For example, mode 1 fails the first
                // test, passes != 3, and shows the login button.
                if (passorOtpF.value == 4) {
                    Button(
                        onClick =
                            LoginScreenServerSetPassword(
                                mainActivity,
                                corfirmepassword,
                                loginUsername,
                                passorOtpF,
                            ),
                        shape = RoundedCornerShape(10.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                backgroundColor = Color(android.graphics.Color.parseColor("#00D100")),
                            ),
                        content = LoginPopupContents.passwordButtonContent,
                    )
                } else if (passorOtpF.value != 3) {
                    // The submit handler is passed both otpField and corfirmepassword, so this one
                    // button covers the password entered in mode 0 and the code entered in mode 1.
                    Button(
                        onClick =
                            LoginScreenServerSubmit(
                                mainActivity,
                                passorOtpF,
                                otpField,
                                loginUsername,
                                corfirmepassword,
                            ),
                        shape = RoundedCornerShape(10.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                backgroundColor = Color(android.graphics.Color.parseColor("#00D100")),
                            ),
                        content = LoginPopupContents.loginButtonContent,
                    )
                } else {
                    // Reached only in mode 3; the verify handler gets the code from otpField and
                    // the mode holder.
                    Button(
                        onClick =
                            LoginScreenServerVerifyOtp(
                                mainActivity,
                                otpField,
                                passorOtpF,
                            ),
                        shape = RoundedCornerShape(10.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                backgroundColor = Color(android.graphics.Color.parseColor("#00D100")),
                            ),
                        content = LoginPopupContents.otpButtonContent,
                    )
                }
                // The countdown is shown only in modes 1 and 3, the modes that ask for a code.
                if (passorOtpF.value == 1 || passorOtpF.value == 3) {
                    // The count is remembered inside this if block. Leaving modes 1 and 3 drops
                    // it, and coming back starts a fresh count. Switching straight between 1 and 3
                    // keeps the running count, because this call site stays in composition.
                    val timerState = remember { mutableStateOf(30) } // Countdown starting at 30

                    // resetTrigger is remembered on the passorOtpF holder, so it is built once per
                    // holder. onTimerFinished is rebuilt on each recomposition and shares
                    // timerState with Timing, so both act on the same count.
                    Timing(
                        resetTrigger = remember(passorOtpF) { timerReset(passorOtpF) },
                        onTimerFinished =
                            timerFinished(
                                mainActivity,
                                timerState,
                                passorOtpF,
                                loginUsername,
                            ),
                        timerState = timerState,
                    )
                    // The spacer belongs to the timer branch, so the extra gap appears only while
                    // the countdown is shown.
                    Spacer(Modifier.padding(5.dp))
                }
            }
        }
    }
}
