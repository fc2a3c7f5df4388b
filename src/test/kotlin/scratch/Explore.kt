package scratch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

fun shot(a: Activity, name: String) {
    val v = a.window.decorView
    val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    v.draw(Canvas(b))
    File("/tmp/shots").mkdirs()
    File("/tmp/shots/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

@RunWith(AndroidJUnit4::class)
class Explore {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun home() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        utils.sharedHelper.putBoolean(ctx, "onboarding_done", true)
        val sc = ActivityScenario.launch(MainActivity::class.java)
        lateinit var act: Activity
        sc.onActivity { act = it }
        rule.mainClock.advanceTimeBy(3000)
        rule.waitForIdle()
        shot(act, "home")
        rule.onRoot().printToLog("TREE")
        println(rule.onRoot().printToString(maxDepth = 40).take(6000))
    }
}
