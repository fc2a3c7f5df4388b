package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import kotlinx.coroutines.delay

/**
 * Counts timerState down once a second, restarting the count when resetTrigger gives another value;
 * at 0 it offers to send the code again through onTimerFinished, which sets timerState back.
 */
@Composable
fun Timing(resetTrigger: () -> Int, onTimerFinished: () -> Unit, timerState: MutableState<Int>) {
    LaunchedEffect(resetTrigger(), timerState.value) {
        if (timerState.value > 0) {
            delay(1000)
            timerState.value -= 1
        }
    }
    if (timerState.value > 0) {
        Text(text = stringResource(R.string.account_resend_in, timerState.value), color = Color.Gray)
    } else {
        Text(text = stringResource(R.string.account_resend), color = Color.Blue, modifier = Modifier.clickable(onClick = onTimerFinished))
    }
}

/** The login mode, whose change restarts the countdown. */
fun timerReset(passorOtpF: MutableState<Int>): () -> Int = { passorOtpF.value }

/** Sends the code of the mode again (3 the reset code, else the login code) and restarts at 30. */
fun timerFinished(
    mainActivity: MainActivity,
    timerState: MutableState<Int>,
    passorOtpF: MutableState<Int>,
    loginUsername: MutableState<String>,
): () -> Unit = {
    if (passorOtpF.value == 3) forgettenPasswordApi(mainActivity, loginUsername.value) else LoginotpVerification(mainActivity, loginUsername.value)
    timerState.value = 30
}
