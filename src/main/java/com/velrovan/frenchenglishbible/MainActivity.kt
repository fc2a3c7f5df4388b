package com.velrovan.frenchenglishbible

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.velrovan.frenchenglishbible.data.loadBundledData
import com.velrovan.frenchenglishbible.navigation.SetUpNavigation
import com.velrovan.frenchenglishbible.view.checkForInternet
import com.velrovan.frenchenglishbible.view.utils

/**
 * The app's one activity: loads the bundled data on the first run, then shows the navigation host.
 * The screens get this activity as `mainActivity` (it is also their ViewModelStoreOwner).
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utils.activity = this
        loadBundledData(this)
        setContent { SetUpNavigation(this) }
    }

    fun checkForInternet(): Boolean = checkForInternet(this)
}
