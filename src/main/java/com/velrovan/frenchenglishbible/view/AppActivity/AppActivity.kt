/*
 * Builds the activity summary screen by pulling three view models from the activity's
 * ViewModelProvider and turning their list sizes into label-and-count pairs. Each pair becomes a
 * SettingRow inside BackTitleScreen, and every row navigates to the same library route.
 */
package com.velrovan.frenchenglishbible.view.AppActivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.BackTitleScreen
import com.velrovan.frenchenglishbible.view.SettingRow
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel

/** What the user has kept in the app: bookmarks, notes and highlights, each opening the library. */
@Composable
fun AppActivity(mainActivity: MainActivity, navController: NavController) {
    // A provider keyed on the activity hands back the view model instances that other screens of
    // this activity get, so the counts match their lists.
    val provider = ViewModelProvider(mainActivity)
    // The sizes are read while composing, and the string resource id is paired with its count, for
    // example R.string.notes to 3.
    val counts = listOf(
        R.string.bookmark to provider.get(Bookmark_viewModel::class.java).allData_Listdata.size,
        R.string.notes to provider.get(Note_viewModel::class.java).noteLiveData_list.size,
        R.string.highlights to provider.get(verseColorSaver_viewModel::class.java).allDatas.size
    )
    // Back pops the navigation stack rather than opening a named route.
    BackTitleScreen(mainActivity.getString(R.string.app_activity), { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding)) {
            counts.forEach { (label, count) ->
                SettingRow(mainActivity.getString(label), null, { navController.navigate(Screen.mylib.route) }) {
                    // The count is placed in the row's trailing slot, after the label.
                    Text(count.toString(), Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
