package com.velrovan.frenchenglishbible.view.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import billing.BillingService
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.BackTitleScreen
import com.velrovan.frenchenglishbible.view.ThemeButton
import com.velrovan.frenchenglishbible.view.utils

/** A label of the subscription and donation screens, in the app's font. */
@Composable
fun SharedTextComponent(text: String, color: Color) =
    Text(text, color = color, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))

/**
 * The ad-free subscription: its state, and subscribing through the store's billing. Its route
 * class passes the composer by hand, so this runs the screen's content with it; back goes through
 * the activity, as no controller is handed in.
 */
fun subscription(mainActivity: MainActivity, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val paid = remember { mutableStateOf(BillingService.isPaid()) }
        val message = remember { mutableStateOf("") }
        BackTitleScreen(mainActivity.getString(R.string.subscription), { mainActivity.onBackPressedDispatcher.onBackPressed() }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(R.drawable.dollar), null, Modifier.size(96.dp))
                SharedTextComponent(mainActivity.getString(R.string.subscription_text), Color.Black)
                SharedTextComponent(mainActivity.getString(if (paid.value) R.string.subscription_active else R.string.subscription_inactive), Color.Gray)
                if (!paid.value) ThemeButton(mainActivity.getString(R.string.subscribe), {
                    BillingService.purchase(mainActivity, "ad_free") {
                        paid.value = it
                        message.value = mainActivity.getString(if (it) R.string.purchase_completed else R.string.purchase_not_completed)
                    }
                })
                SharedTextComponent(message.value, Color.Black)
            }
        }
    }

    // A composable lambda takes the composer and its change flags as trailing arguments
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
