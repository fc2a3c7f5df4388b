/*
 * Shows the donation page: an image, a short text, a button to the about screen and a Donate
 * button. Donate starts a store purchase of the "donation" product through BillingService. The
 * purchase reports back with a boolean, and that result is turned into a message held in
 * remembered state under the buttons. The message is empty until a result arrives.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import billing.BillingService
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen

/** Donation: "About Bible" opens the about screen, "Donate" buys a donation through the store's billing. */
@Composable
fun fundDonation(mainActivity: MainActivity, navController: NavHostController) {
    // Empty until a purchase result arrives. remember keeps the message across recompositions, but
    // it starts empty again when the screen is reopened.
    val message = remember { mutableStateOf("") }
    BackTitleScreen(mainActivity.getString(R.string.donation_title), { navController.popBackStack() }, DonationBackIcon) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.dollar), null, Modifier.size(96.dp))
            Text(mainActivity.getString(R.string.donation_text), Modifier.padding(vertical = 16.dp), fontSize = getNonScaledSp(utils.default_fontSize))
            Row {
                // Navigates forward, so the donation screen stays on the back stack and back
                // returns to it.
                OutlinedButton({ navController.navigate(Screen.AboutUs.route) }, Modifier.weight(1f).padding(4.dp), content = AboutBibleButtonLabel)
                Button({
                    // The callback gets true for a completed purchase and false otherwise, and
                    // picks the matching string for the message.
                    BillingService.purchase(mainActivity, "donation") {
                        message.value = mainActivity.getString(if (it) R.string.purchase_completed else R.string.purchase_not_completed)
                    }
                }, Modifier.weight(1f).padding(4.dp), colors = ButtonDefaults.buttonColors(backgroundColor = themeColor()), content = DonateButtonLabel)
            }
            // Draws an empty line while no result has come back.
            Text(message.value, fontSize = getNonScaledSp(utils.default_fontSize))
        }
    }
}
