/*
 * Turns a tap on one of the verse popup icons into an action: share, copy, bookmark, notes, the
 * verse editor or verse compare. The class keeps no state of its own. It reads and writes
 * screen-wide values such as the single-or-multiple selection flag, the current book, chapter and
 * verse indexes, the selected verse list and the active popup. Almost every branch first checks
 * whether several verses are selected, then either acts on the single current verse or on the
 * selected list.
 */
package com.velrovan.frenchenglishbible.view

import androidx.navigation.NavController

import com.velrovan.frenchenglishbible.Entity.roomEntity.Bookmarks
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.view.utils.Companion
import com.velrovan.frenchenglishbible.view.utils.Companion.APPTYPE
import com.velrovan.frenchenglishbible.view.utils.Companion.CopyText
import com.velrovan.frenchenglishbible.view.utils.Companion.USER_ID
import com.velrovan.frenchenglishbible.view.utils.Companion.addNotesPopup
import com.velrovan.frenchenglishbible.view.utils.Companion.booknum
import com.velrovan.frenchenglishbible.view.utils.Companion.bookmarkpopup
import com.velrovan.frenchenglishbible.view.utils.Companion.sharedHelper
import com.velrovan.frenchenglishbible.view.utils.Companion.verseCopyPopup
import com.velrovan.frenchenglishbible.view.versecompare.cencelbutton
import com.velrovan.frenchenglishbible.view.versecompare.dataList
import com.velrovan.frenchenglishbible.view.versecompare.selectedList
import com.velrovan.frenchenglishbible.view.versecompare.tempList
import com.velrovan.frenchenglishbible.view.verseeditor.apicallonetime
import com.velrovan.frenchenglishbible.view.verseeditor.verseeditorvalue
import com.velrovan.frenchenglishbible.viewModel.BibleViewModel
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel

import java.util.Calendar

// Handles taps on the verse popup menu; the argument is the drawable id of the tapped icon.
internal class HomeShareMenuAction(
        private val vm: BibleViewModel,
        private val mainActivity: MainActivity,
        private val BookmarkObj: Bookmark_viewModel,
        private val navController: NavController
) : Function1<Int, Unit> {
  /**
   * The icon id is compared against drawable resource ids, and an id that matches none of the
   * branches does nothing.
   */
  override fun invoke(iconId: Int) {
    if (iconId == R.drawable.share) {
      // For a single verse, sharing only opens the share bottom sheet and closes the popup; the
      // verse position is stored in verseindex for the sheet to use.
      if (!mutipleverseSelecte.value) {
        popUp_state.value = 0
        textClickChecker.value = -1
        sharebottomimages.value = true
        setAdView_CollapsibleBannerAds_ShareBottomSheet(null)
        verseindex = verseIndex.value
      } else {
        popUp_state.value = 0
        textClickChecker.value = -1
        // Selected verses are sorted by their zero-based verse_num and shown one-based; for
        // example, verse_num values 4 and 2 give ": 3,5", because ": " is the prefix and "," the
        // separator.
        val sortedVerses: List<verse> = mutipleSelectedVerses.sortedBy { it.verse_num }
        val verseNumberString: String =
            sortedVerses.map { verse -> verse.verse_num + 1 }.joinToString(",", ": ")
        // The result is the verse texts separated by blank lines, then a reference line such as "
        // - Book 4 : 3,5" when the chapter index is 3.
        val stringconcat: String =
            sortedVerses.map { it.content }.joinToString("\n\n") + "\n\n" +
                " - ${vm.getBookname(booknum = booknum.value)}" + " ${chapernum.value + 1} $verseNumberString"
        ShareText(mainActivity, stringconcat, mainActivity)
        // After sharing, the selection is cleared and multi-select mode is turned off.
        mutipleSelectedVerses.clear()
        mutipleverseSelecte.value = false
      }
    } else if (iconId == R.drawable.n_copy) {
      if (!mutipleverseSelecte.value) {
        adchanger.value = false
        commonpopupvariable.value = verseCopyPopup
        setAdView_BannerAds_popup(null)
        // The chapter number is left out when APPTYPE is 2, so the reference reads "Book  : 7"
        // rather than "Book 4 : 7" for verse index 6 in chapter index 3.
        val stringconcat =
            "${vm.getBookname(booknum = booknum.value)} ${if (APPTYPE == 2) "" else chapernum.value + 1} : ${verseIndex.value + 1}" +
                "\n\n" + "${verseContent.value}"
        CopyText(mainActivity, stringconcat)
      } else {
        adchanger.value = false
        commonpopupvariable.value = verseCopyPopup
        setAdView_BannerAds_popup(null)

        // Unlike sharing, copying several verses leaves the selection and multi-select mode as
        // they are.
        val sortedVerses: List<verse> = mutipleSelectedVerses.sortedBy { it.verse_num }
        val verseNumberString: String =
            sortedVerses.map { verse -> verse.verse_num + 1 }.joinToString(",", ": ")
        val stringconcat: String =
            sortedVerses.map { it.content }.joinToString("\n\n") + "\n\n" +
                " - ${vm.getBookname(booknum = booknum.value)}" + " ${chapernum.value + 1} $verseNumberString"
        CopyText(mainActivity, stringconcat)
      }
    } else if (iconId == R.drawable.n_bookmark) {
      if (!mutipleverseSelecte.value) {
        // bookmark_button acts as a toggle: true means the current verse is already bookmarked, so
        // this tap removes the bookmark; false adds one.
        if (bookmark_button.value) {
          adchanger.value = false
          textClickChecker.value = -1
          Companion.ALERTCONTENT =
              mainActivity.resources.getString(R.string.label_remove_from_bookmark)

          bookmark_button.value = false
          commonpopupvariable.value = bookmarkpopup
          setAdView_BannerAds_popup(null)

          // The remote delete runs only when a stored user id exists, while the local bookmark
          // delete below always runs.
          val user_id = sharedHelper.getString(mainActivity, USER_ID)
          if (!user_id.isNullOrEmpty()) {
            DeleteDatasApi(
                mainActivity,
                "2",
                sharedHelper.getLong(mainActivity, "GLOBAL_APP_VERSION_ID").toString(),
                booknum.value.toString(),
                chapernum.value.toString(),
                verseIndex.value.toString(),
                sharedHelper.getString(mainActivity, USER_ID)!!,
            )
          }
          BookmarkObj.deleteBookmark(
              book = booknum.value, chapter = chapernum.value, verse = verseIndex.value
          )
        } else {
          adchanger.value = false
          val mCalendar = Calendar.getInstance()
          commonpopupvariable.value = bookmarkpopup
          setAdView_BannerAds_popup(null)
          Companion.ALERTCONTENT =
              mainActivity.resources.getString(R.string.label_bookmark_successfully)
          alerttoastValue.value = false
          bookmark_button.value = true
          // The id is passed as 0 and the creation time is the current epoch milliseconds from
          // Calendar.
          val bookMark = Bookmarks(
              0,
              book = booknum.value,
              chapter = chapernum.value,
              verse = verseIndex.value,
              utc_datetime = mCalendar.getTimeInMillis(),
              create_platform = checkForInternet(mainActivity)
          )
          BookmarkObj.InsertBook(bookMark)
        }
      } else {
        // A single Calendar reading gives every bookmark in the batch the same timestamp.
        val mcalendar = Calendar.getInstance()
        val bookMarkList = mutipleSelectedVerses.map {
          Bookmarks(
              0,
              book = it.book_num,
              chapter = it.chapter_num,
              verse = it.verse_num,
              utc_datetime = mcalendar.getTimeInMillis(),
              create_platform = checkForInternet(mainActivity)
          )
        }
        // Bookmarks for the selected verse numbers in the current book and chapter are deleted
        // before the new list is inserted, so this order must stay as it is.
        BookmarkObj.deleteListBookmark(
            book = booknum.value,
            chapter = chapernum.value,
            verse = mutipleSelectedVerses.map { it.verse_num })
        BookmarkObj.insertBookListofData(bookMarkList)
        alerttoastValue.value = false
        bookmark_button.value = true

        adchanger.value = false
        commonpopupvariable.value = bookmarkpopup
        setAdView_BannerAds_popup(null)
        Companion.ALERTCONTENT =
            mainActivity.resources.getString(R.string.label_bookmark_successfully)
      }
    } else if (iconId == R.drawable.n_notes) {
      // Notes and the verse editor work for one verse only; in multi-select mode they just show a
      // toast.
      if (!mutipleverseSelecte.value) {
        commonpopupvariable.value = addNotesPopup
      } else {
        Companion.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.notes_not_avilable))
      }
    } else if (iconId == R.drawable.n_verseeditor) {
      if (!mutipleverseSelecte.value) {
        // apicallonetime becomes 1 when verseeditorvalue already holds text, otherwise 0.
        apicallonetime = if (verseeditorvalue.isNotEmpty())1 else 0
        navController.navigate(Screen.quotesImagecategory.route +" /"+ verseIndex.value +" /"+ booknum.value +" /"+chapernum.value+" /"+vm)
      } else {
        Companion.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.verseedit_not_avilable))
      }
    } else if (iconId == R.drawable.n_versecompare) {
      // The verse compare screen's button flag and its three lists are reset before navigating, so
      // no data from an earlier comparison is carried over.
      cencelbutton.value = false
      dataList.clear()
      selectedList.clear()
      tempList.clear()
      // popUpTo removes every back stack entry above the home route that has four "null"
      // arguments, so going back from verse compare returns to that home entry.
      navController.navigate(Screen.versecompare.route) {
        popUpTo(
            Screen.home.route + "/null /null /null /null"
        )
      }
    }
  }
}
