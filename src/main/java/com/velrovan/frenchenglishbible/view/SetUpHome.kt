/*
 * Prepares the home screen's shared state before it is drawn. It seeds missing display preferences
 * and copies them into observable state. It restores the reading position and today's festival
 * popup, and fills the menu and popup lists the screen renders. Work sits behind three guards:
 * preference seeding runs on every call but only writes when a stored value is the empty string,
 * the onetimevariable flag loads settings into state once, and firsttimeinitDelegate gates
 * position, festival and offline-sync work. Menu lists are built only while empty, so later calls
 * leave them as they are, and the function ends by clearing progress.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils.Companion.APPTHEME
import com.velrovan.frenchenglishbible.view.utils.Companion.APPTYPE
import com.velrovan.frenchenglishbible.view.utils.Companion.DesignSixOldTestamentIsEnable
import com.velrovan.frenchenglishbible.view.utils.Companion.MUSIC_APP_ID
import com.velrovan.frenchenglishbible.view.utils.Companion.MUSIC_IS_ENABLE
import com.velrovan.frenchenglishbible.view.utils.Companion.booknum
import com.velrovan.frenchenglishbible.view.utils.Companion.booknum_key
import com.velrovan.frenchenglishbible.view.utils.Companion.chapternum
import com.velrovan.frenchenglishbible.view.utils.Companion.dark
import com.velrovan.frenchenglishbible.view.utils.Companion.fontis
import com.velrovan.frenchenglishbible.view.utils.Companion.letterlinespacing
import com.velrovan.frenchenglishbible.view.utils.Companion.lineHightspacing
import com.velrovan.frenchenglishbible.view.utils.Companion.sharedHelper
import com.velrovan.frenchenglishbible.view.utils.Companion.textcontent
import com.velrovan.frenchenglishbible.view.utils.Companion.tts_currentverse
import com.velrovan.frenchenglishbible.viewModel.BibleViewModel
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.local_festival_srotage_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Takes the caller's navigation arguments as strings; the literal text "null" in all four of
 * count, chap, name and verseCount means no explicit position was passed. chapterCount, versenum
 * and the three delegates are written back, so the caller sees the results through them, and
 * versenum is also read when restoring. The function can be called repeatedly because each block
 * checks its own guard before doing work.
 */
internal fun setUpHome(
    vm: BibleViewModel,
    mainActivity: MainActivity,
    festivalroomviewmodel: local_festival_srotage_viewmodel,
    count: String,
    chap: String,
    name: String,
    verseCount: String,
    chapterCount: Ref.IntRef,
    versenum: MutableState<Int>,
    verModel: verse_viewModel,
    fontSizeRange: FontSizeRange,
    firsttimeinitDelegate: MutableState<Int>,
    isopenobjectDelegate: MutableState<Boolean>,
    contentsDelegate: MutableState<newFestivalStorageClass>
): Unit {
    // Book names load from the view model only when the list is empty, so repeated calls do not
    // append duplicates.
    if (readName.isEmpty())
        readName.addAll(vm.readAllbylist())


    // Each of these blocks writes a default only when the stored value is the empty string, then
    // mirrors it into its state holder. An existing value is left alone here and loaded by the
    // onetimevariable block below. textsize is stored as text and parsed back with toFloat.
    if (sharedHelper.getString(mainActivity, "textsize") == "") {
        sharedHelper.putString(mainActivity, "textsize", textcontent.toString())
        sliderPosition.value = (sharedHelper.getString(mainActivity, "textsize"))!!.toFloat()
    }
    if (sharedHelper.getString(mainActivity, fontis) == "") {

        sharedHelper.putString(
            mainActivity,
            fontis,
            mainActivity.resources.getString(R.string.fontfamily_euphemia)
        )
        share_pref_valueis.value = (sharedHelper.getString(mainActivity, fontis))!!
    }
    if (sharedHelper.getString(mainActivity, utils.theme) == "")
    {
        // The default theme colour depends on the build: APPTYPE 1 with APPTHEME 5 stores
        // "#043153", APPTYPE 1 with any other theme stores "#3e54af", and every other APPTYPE
        // stores "#009000".
        sharedHelper.putString(mainActivity, utils.theme, if(APPTYPE == 1) if(APPTHEME == 5)   "#043153"  else    "#3e54af" else    "#009000")
        theme.value = (sharedHelper.getString(mainActivity, utils.theme))!!
    }

    if (sharedHelper.getString(mainActivity, "font_space") == "") {
        // Key names stay as they stand: "font_space" holds letterlinespacing and feeds
        // fontSpacing, while "letterspace" holds lineHightspacing and feeds lineheight. The
        // one-time block below reads them back with the same pairing, so any edit must keep both
        // places in step.
        sharedHelper.putString(mainActivity, "font_space", letterlinespacing.toString())
        fontSpacing.value = sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
    }
    if (sharedHelper.getString(mainActivity, "letterspace") == "") {
        sharedHelper.putString(mainActivity, "letterspace", lineHightspacing.toString())
        lineheight.value = sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()
    }

    // Runs while onetimevariable is 0 and sets it to 1 at the end, so stored settings are copied
    // into state once rather than on every call. It comes after the seeding above, so on a first
    // run it parses the defaults just written.
    if (onetimevariable == 0) {

        ticksetter.value = "#000000"
        // A font setting may be a file path or a plain value such as the default resource string.
        // When the stored text names an existing file, only its file name is shown; otherwise the
        // stored string is shown unchanged.
        share_pref_valueis.value =
            if (File(sharedHelper.getString(mainActivity, fontis)!!).exists()) File(
                sharedHelper.getString(
                    mainActivity,
                    fontis
                )!!
            ).name else sharedHelper.getString(
                mainActivity,
                fontis
            )!!


        lineheight.value = sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()
        // Dark mode is kept as a boolean preference, unlike the other settings, which are stored
        // as strings.
        darkmode.value = sharedHelper.getBoolean(mainActivity, dark)
        theme.value = (sharedHelper.getString(mainActivity, utils.theme))!!
        fontSpacing.value = sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
        sliderPosition.value = (sharedHelper.getString(mainActivity, "textsize"))!!.toFloat()
        onetimevariable = 1
    }
    // Runs until firsttimeinitDelegate is set to 1 at the end of this block, so position restore,
    // festival lookup and the offline-sync check happen once per that state rather than on each
    // call.
    if (firsttimeinitDelegate.value == 0) {
        // The patterns "M" and "d" give unpadded numbers: for the fifth day of the third month the
        // lookup compares against "5" and "3", not "05" and "03". Stored festival fields must use
        // that same form to match, and "yyyy" gives the four-digit year.
        val m: SimpleDateFormat = SimpleDateFormat("M")
        val d: SimpleDateFormat = SimpleDateFormat("d")
        val y: SimpleDateFormat = SimpleDateFormat("yyyy")
        // The popup opens only when today has an entry with festivel_type "1", is_holiday "1" and
        // is_popup_showed 0, and whose calendar_id is non-empty. No match, or a match with a null
        // or empty id, leaves it closed.
        isopenobjectDelegate.value = !festivalroomviewmodel.allfestivaldatas.find {
            it.date == d.format(Calendar.getInstance().getTimeInMillis())
                    &&
                    it.festivel_type == "1"
                    &&
                    it.is_holiday == "1"
                    &&
                    it.month == m.format(Calendar.getInstance().getTimeInMillis())
                    &&
                    it.year == y.format(Calendar.getInstance().getTimeInMillis())
                    &&
                    it.is_popup_showed == 0
        }?.calendar_id.isNullOrEmpty()
        // The content uses the same date and type match but skips the is_popup_showed test, so a
        // holiday already shown still fills contentsDelegate. With no match, a placeholder of
        // zeros and empty strings is stored instead of null.
        contentsDelegate.value = festivalroomviewmodel.allfestivaldatas.find {
            it.date == d.format(Calendar.getInstance().getTimeInMillis())
                    &&
                    it.festivel_type == "1"
                    &&
                    it.is_holiday == "1"
                    &&
                    it.month == m.format(Calendar.getInstance().getTimeInMillis())
                    &&
                    it.year == y.format(Calendar.getInstance().getTimeInMillis())
        }
            ?: newFestivalStorageClass(
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0
            )

        // When all four arguments are the text "null", the position comes from saved preferences.
        // The exception is while utils.readingplanScreenHandler holds the reading plan description
        // route; then the current booknum and chapernum values are kept. In both branches
        // startIndex follows versenum.
        if (count == "null" && chap == "null" && name == "null" && verseCount == "null") {

            if (utils.readingplanScreenHandler != Screen.readingplansdesc.route)
            {
                // Book and chapter are read back as ints under booknum_key and chapternum.
                booknum.value = sharedHelper.getInt(mainActivity, booknum_key)
                chapernum.value = sharedHelper.getInt(mainActivity, chapternum)
            }
            bookTitle = bookTitle
            // chapterCount is a Ref, so the caller's IntRef receives the chapter count of the
            // restored book.
            chapterCount.element = vm.getChapterCount(booknum.value)
            startIndex.value = versenum.value
        } else {
            chapernum.value = chapernum.value
            booknum.value = booknum.value
            bookTitle = bookTitle
            chapterCount.element = vm.getChapterCount(booknum.value)
            // This branch runs when any one argument differs from "null", so verseCount itself
            // must still parse as an integer; toInt throws NumberFormatException otherwise.
            versenum.value = verseCount.toInt()
            startIndex.value = versenum.value


        }
        tempbooknumber = booknum.value
        // chaptercount falls back to 0 when biblebooks has no entry whose book_num matches the
        // current book.
        chaptercount = biblebooks.find { it.book_num == booknum.value }?.chapter_count ?: 0
        // The saved speech position chooses which verse of the restored chapter fills the preview
        // text below.
        tts_index.value = sharedHelper.getInt(mainActivity, tts_currentverse)
        val list = verModel.versebybook(booknum.value, chapernum.value)
        // The saved verse, or the first one when the saved index is past the chapter's end.
        text.value = AnnotatedString(
            if (list.isNotEmpty())
                list[if (tts_index.value >= list.size) 0 else tts_index.value].content
            else ""
        )
        // The font size state starts at the top of fontSizeRange.
        fontSizeValue.value = fontSizeRange.max.value
        // bookTitle is set to the gensis string here, whichever book was restored above.
        bookTitle = mainActivity.resources.getString(R.string.gensis)

        //Preloader
        if (checkForInternet(mainActivity))
        {
            val userId = utils.sharedHelper.getString(mainActivity, utils.USER_ID)
            if (!userId.isNullOrEmpty()) {
                // These view models come from the activity's ViewModelProvider, so they are the
                // instances scoped to mainActivity rather than new ones.
                val colorsaver = ViewModelProvider(mainActivity).get(verseColorSaver_viewModel::class.java)
                val bookmark = ViewModelProvider(mainActivity).get(Bookmark_viewModel::class.java)

                val notes = ViewModelProvider(mainActivity).get(Note_viewModel::class.java).noteLiveData_list.find { !it.isOnline }?.note
                val verseColor=  colorsaver.allDatas.find { !it.isOnline }?.verseColor
                val bookmarkChapter = bookmark.allData_Listdata.find { !it.isOnline }?.chapternum

                if (!notes.isNullOrEmpty() || !verseColor.isNullOrEmpty() || bookmarkChapter != null)
                {

                    gettingOfflineDataLoader.value = true
                    insert_OfflineDatas(mainActivity,  utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!)

                }
            }
        }
        firsttimeinitDelegate.value = 1
    }
    // Theme 5 builds its own menu lists here. themefivemenucommonList is filled first because both
    // branches of the main menu below append it at their end.
    if(APPTHEME == 5) {
        if (themefivemenucommonList.isEmpty())

            themefivemenucommonList.addAll(listOf(
                SettingEntitys(8, icon = R.drawable.n_mylibrary, text = mainActivity.getString(R.string.mylibrary)),
                SettingEntitys(9, icon = R.drawable.n_dailyverse, text = mainActivity.getString(R.string.daily_verse)),
                SettingEntitys(10, icon = R.drawable.n_calendar, text = mainActivity.getString(R.string.festivalcalendar_without_newline)),
                SettingEntitys(11, icon = R.drawable.visual_features, text = mainActivity.getString(R.string.visual_Features)),
                SettingEntitys(12, icon = R.drawable.ic_feedback, text = mainActivity.getString(R.string.feedback)),
                SettingEntitys(13, icon = R.drawable.ic_rate_us, text = mainActivity.getString(R.string.label_rate_us)),
                SettingEntitys(14, icon = R.drawable.theme5_app_share, text = mainActivity.getString(R.string.label_share)),
                SettingEntitys(15, icon = R.drawable.about_us, text = mainActivity.getString(R.string.about_us_title))
                ))

        // Feature sub-list choice: with both videocatid and imagecatid set, it holds quotes (16)
        // and wallpapers (17). With only imagecatid set, it holds quotes when wallcatid is empty
        // and wallpapers otherwise. With imagecatid empty, it holds wallpapers alone. For example,
        // an empty videocatid with imagecatid and wallcatid set gives just wallpapers.
        if (themefoursubfunctionoffeature.isEmpty())
        {
            val videoCatId = utils.sharedHelper.getString(mainActivity, "videocatid")
            val imageCatId = utils.sharedHelper.getString(mainActivity, "imagecatid")

            themefoursubfunctionoffeature.addAll(
                if (!videoCatId.isNullOrEmpty() && !imageCatId.isNullOrEmpty()) {
                    listOf(
                        SettingEntitys(16, icon = R.drawable.n_image_quote, text = mainActivity.getString(R.string.quotes)),
                        SettingEntitys(17, icon = R.drawable.n_wallpaper, text = mainActivity.getString(R.string.wallpapers))
                    )
                } else {
                    val secondImageCatId = utils.sharedHelper.getString(mainActivity, "imagecatid")
                    if (!secondImageCatId.isNullOrEmpty()) {
                        val wallCatId = utils.sharedHelper.getString(mainActivity, "wallcatid")
                        if (wallCatId.isNullOrEmpty()) {
                            listOf(SettingEntitys(16, icon = R.drawable.n_image_quote, text = mainActivity.getString(R.string.quotes)))
                        } else {
                            listOf(SettingEntitys(17, icon = R.drawable.n_wallpaper, text = mainActivity.getString(R.string.wallpapers)))
                        }
                    } else {
                        listOf(SettingEntitys(17, icon = R.drawable.n_wallpaper, text = mainActivity.getString(R.string.wallpapers)))
                    }
                }

            )
        }

        // Testament sub-list, IDs 18 and 19, filled once while empty.
        if(themefoursubfunctionoftestament.isEmpty())
            themefoursubfunctionoftestament.addAll(listOf(
                SettingEntitys(18, icon = R.drawable.n_newtestament, text = mainActivity.getString(R.string.label_newtestment)),
                SettingEntitys(19, icon = R.drawable.n_oldtestament, text = mainActivity.getString(R.string.label_oldtestment)),
            ))

        // Visual features sub-list (dark mode, themes, notification, reset), IDs 20 to 23, filled
        // once while empty.
        if(themefoursubfunctionofvisual_features.isEmpty())
            themefoursubfunctionofvisual_features.addAll(listOf(
                SettingEntitys(20, icon = R.drawable.ic_night_mode, text = mainActivity.getString(R.string.darkmode)),
                SettingEntitys(21, icon = R.drawable.ic_theme, text = mainActivity.getString(R.string.themes)),
                SettingEntitys(22, icon = R.drawable.ic_notification, text = mainActivity.getString(R.string.notification)),
                SettingEntitys(23, icon = R.drawable.ic_reset_1, text = mainActivity.getString(R.string.reset)),
                ))

        // Main theme-5 menu, built only while empty. IDs belong to each list: here 16 is bible
        // stories and 18 is nearby church, while the sub-lists above use 16 for quotes and 18 for
        // the New Testament.
        if (themefivemenulist.isEmpty()) {
            if(APPTYPE == 1) {
                val bible = SettingEntitys(
                    1,
                    icon = R.drawable.n_bible,
                    text = mainActivity.getString(R.string.bible)
                )
                val testament = SettingEntitys(
                    2,
                    icon = R.drawable.themefive_testament,
                    text = mainActivity.getString(R.string.Testament)
                )
                val miracleprayres = SettingEntitys(
                    5,
                    icon = R.drawable.ic_miracle_prayers,
                    text = mainActivity.getString(R.string.label_miracle_prayers)
                )
                val readinplan = SettingEntitys(
                    24,
                    icon = R.drawable.n_readingplans,
                    text = mainActivity.getString(R.string.reading_plan)
                )
                val imageQuote = SettingEntitys(
                    6,
                    icon = R.drawable.n_image_quote,
                    text = mainActivity.getString(R.string.label_Quotes)
                )
                val videos = SettingEntitys(
                    7,
                    icon = R.drawable.n_videos,
                    text = mainActivity.getString(R.string.videos)
                )
                val biblestorys = SettingEntitys(
                16,
                icon = R.drawable.n_biblestory,
                text = mainActivity.resources.getString(R.string.bible_storys)
                )
                val nearbychurch = SettingEntitys(
                18,
                icon = R.drawable.n_nearbychurch,
                text = mainActivity.resources.getString(R.string.module_title)
                )


                // Insertion order is display order: bible, testament, miracle prayers, then
                // reading plans when readingplanisenable is 1. Next come quotes when imagecatid or
                // wallcatid is set, videos when videocatid is set, and bible stories when
                // BibleStoryAppId is neither empty nor "0". Nearby church follows, and the common
                // entries come last.
                if (!themefivemenulist.contains(bible))
                    themefivemenulist.add(bible)


                if (!themefivemenulist.contains(testament))
                    themefivemenulist.add(testament)

                if (!themefivemenulist.contains(miracleprayres))
                    themefivemenulist.add(miracleprayres)

                if (!themefivemenulist.contains(readinplan))
                    if (sharedHelper.getInt(mainActivity, "readingplanisenable") == 1)
                        themefivemenulist.add(readinplan)

                if(!sharedHelper.getString(mainActivity, "imagecatid").isNullOrEmpty()|| !sharedHelper.getString(mainActivity, "wallcatid").isNullOrEmpty())
                    if (!themefivemenulist.contains(imageQuote))
                        themefivemenulist.add(imageQuote)

                if (!sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty())
                    if (!themefivemenulist.contains(videos))
                        themefivemenulist.add(videos)
                if (!sharedHelper.getString(mainActivity, "BibleStoryAppId").isNullOrEmpty() && sharedHelper.getString(mainActivity, "BibleStoryAppId") != "0")
                    if (!themefivemenulist.contains(biblestorys))
                        themefivemenulist.add(biblestorys)
                if (!themefivemenulist.contains(nearbychurch))
                        themefivemenulist.add(nearbychurch)

                themefivemenulist.addAll(themefivemenucommonList)
            }
            else{
                // In builds other than APPTYPE 1, the menu is Quran, Quran books, then quotes and
                // videos under the same preference tests as above, followed by the common entries.
                val quran = SettingEntitys(
                    3,
                    icon = R.drawable.n_bible,
                    text = mainActivity.getString(R.string.quran)
                )
                val quranBooks = SettingEntitys(
                    4,
                    icon = R.drawable.themefive_testament,
                    text = mainActivity.getString(R.string.QuranBooks)
                )
                val imageQuote = SettingEntitys(
                    6,
                    icon = R.drawable.n_image_quote,
                    text = mainActivity.getString(R.string.label_Quotes)
                )
                val videos = SettingEntitys(
                    7,
                    icon = R.drawable.n_videos,
                    text = mainActivity.getString(R.string.videos)
                )
                if (!themefivemenulist.contains(quran))
                    themefivemenulist.add(quran)
                if (!themefivemenulist.contains(quranBooks))
                    themefivemenulist.add(quranBooks)

                if(!sharedHelper.getString(mainActivity, "imagecatid").isNullOrEmpty()|| !sharedHelper.getString(mainActivity, "wallcatid").isNullOrEmpty())
                    if (!themefivemenulist.contains(imageQuote))
                        themefivemenulist.add(imageQuote)
                if (!sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty())
                    if (!themefivemenulist.contains(videos))
                        themefivemenulist.add(videos)


                themefivemenulist.addAll(themefivemenucommonList)
            }
        }
    }
    // Icon menu, built only while empty. Each branch collects its tiles in newList and adds them
    // to iconsSettingmenusScreen with one addAll at its end. The library, festival calendar and
    // alarm tiles in list are shared by both branches and placed after search and daily verse.
    if (iconsSettingmenusScreen == null || iconsSettingmenusScreen.isEmpty()) {
        val newList = mutableListOf<SettingEntitys>()
        val list = listOf(SettingEntitys(8, icon = R.drawable.n_mylibrary, text = mainActivity.resources.getString(R.string.label_mylibrary)),
            SettingEntitys(9, icon = R.drawable.n_calendar, text = mainActivity.resources.getString(R.string.festival_cal)),
            SettingEntitys(10, icon = R.drawable.n_biblealarm, text = mainActivity.resources.getString(R.string.alarmclock)), )

        if (APPTYPE == 1) {
            val music = SettingEntitys(
                11,
                icon = R.drawable.musicplayericon,
                text = mainActivity.resources.getString(R.string.music)
            )

            val search = SettingEntitys(
                6,
                icon = R.drawable.n_search,
                text = mainActivity.resources.getString(R.string.label_search)
            )

            val dailyverse = SettingEntitys(
                7,
                icon = R.drawable.n_dailyverse,
                text = mainActivity.resources.getString(R.string.label_dailyverse)
            )

            val oldTestament = SettingEntitys(
                1,
                icon = R.drawable.n_oldtestament,
                text = mainActivity.resources.getString(R.string.label_oldtestment)
            )

            val newTestament = SettingEntitys(
                2,
                icon = R.drawable.n_newtestament,
                text = mainActivity.resources.getString(R.string.label_newtestment)
            )

            val imageQuotes = SettingEntitys(
                3,
                icon = R.drawable.n_image_quote,
                text = mainActivity.resources.getString(R.string.label_Quotes)
            )

            val videoList = SettingEntitys(
                4,
                icon = R.drawable.n_videos,
                text = mainActivity.resources.getString(R.string.label_Videos)
            )

            val wallpapers = SettingEntitys(
                5,
                icon = R.drawable.n_wallpaper,
                text = mainActivity.resources.getString(R.string.label_wallpapers)
            )

            val miraclePrayers = SettingEntitys(
            12,
            icon =R.drawable.ic_miracle_prayers,
            text = mainActivity.resources.getString(R.string.label_miracle_prayers))
            val readingplan = SettingEntitys(
            13,
            icon =R.drawable.n_readingplans,
            text = mainActivity.resources.getString(R.string.reading_plan_menu))

            val biblestorys = SettingEntitys(
                16,
                icon = R.drawable.n_biblestory,
                text = mainActivity.resources.getString(R.string.bible_storys)
            )
            val nearbychurch = SettingEntitys(
                18,
                icon = R.drawable.n_nearbychurch,
                text = mainActivity.resources.getString(R.string.module_title)
            )
            val subscription = SettingEntitys(
                subscriptionTileId,
                icon = R.drawable.dollar,
                text = mainActivity.resources.getString(R.string.subscription)
            )

                // Old Testament shows only when APPTHEME is not 6 and
                // DesignSixOldTestamentIsEnable is not 1; that same flag equal to 1 also hides
                // daily verse below.
                if (APPTHEME != 6) {
                    if (DesignSixOldTestamentIsEnable != 1) {
                        if (!iconsSettingmenusScreen.contains(oldTestament)) {
                            newList.add(oldTestament)
                        }
                    }
                }
                if (!iconsSettingmenusScreen.contains(newTestament)) {
                    newList.add(newTestament)
                }

                // One quotes tile is added when either imagecatid or textcatid is set. Wallpapers
                // depend only on wallcatid here, whereas in the theme-5 menu wallcatid also turns
                // on quotes.
                if (!sharedHelper.getString(mainActivity, "imagecatid").isNullOrEmpty()) {
                    newList.add(imageQuotes)
                } else if (!sharedHelper.getString(mainActivity, "textcatid").isNullOrEmpty()) {
                    newList.add(imageQuotes)
                }

                if (!sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty()) {
                    newList.add(videoList)
                }
                if (!sharedHelper.getString(mainActivity, "wallcatid").isNullOrEmpty()) {
                    newList.add(wallpapers)
                }

                if (!iconsSettingmenusScreen.contains(search)) {
                    newList.add(search)
                }
                if (!iconsSettingmenusScreen.contains(dailyverse)) {
                    if (DesignSixOldTestamentIsEnable != 1) {
                        newList.add(dailyverse)
                    }
                }

                newList.addAll(list)


                if (!iconsSettingmenusScreen.contains(miraclePrayers)) {
                    newList.add(miraclePrayers)
                }
                // The reading plan tile needs readingplanisenable stored as exactly 1, the same
                // test the theme-5 menu uses.
                if (sharedHelper.getInt(mainActivity, "readingplanisenable") == 1) {

                    if (!iconsSettingmenusScreen.contains(readingplan)) {
                        newList.add(readingplan)
                    }
                }

                if (!iconsSettingmenusScreen.contains(nearbychurch)) {
                    newList.add(nearbychurch)
                }
            if (!sharedHelper.getString(mainActivity, "BibleStoryAppId").isNullOrEmpty() && sharedHelper.getString(mainActivity, "BibleStoryAppId") != "0") {
                if (!iconsSettingmenusScreen.contains(biblestorys)) {
                    newList.add(biblestorys)
                }
            }
            // Music needs both MUSIC_IS_ENABLE equal to 1 and a non-empty MUSIC_APP_ID.
            if(sharedHelper.getInt(mainActivity, MUSIC_IS_ENABLE) == 1){
                        if(!sharedHelper.getString(mainActivity, MUSIC_APP_ID).isNullOrEmpty()){
                            if(!iconsSettingmenusScreen.contains(music)){
                                newList.add(music)
                            }
                        }
            }

                // Subscription takes subscriptionTileId as its ID and is appended last in both
                // branches.
                if (!iconsSettingmenusScreen.contains(subscription)) {
                    newList.add(subscription)
                }

            iconsSettingmenusScreen.addAll(newList)
        }
        else {
            val search = SettingEntitys(
                6,
                icon = R.drawable.n_search,
                text = mainActivity.resources.getString(R.string.label_search)
            )

            val dailyverse = SettingEntitys(
                7,
                icon = R.drawable.n_dailyverse,
                text = mainActivity.resources.getString(R.string.label_dailyverse)
            )

             // This branch starts with a Quran Books tile whose label is fixed text, not taken
             // from resources. It uses ID 11, which the other branch gives to music, and this
             // branch adds no testament, miracle prayer, reading plan, story, church or music
             // tiles.
             val listQuran = SettingEntitys(
            11,
            icon =R.drawable.n_bible,
            text = "Quran Books")

            val imageQuotes = SettingEntitys(
                3,
                icon = R.drawable.n_image_quote,
                text = mainActivity.resources.getString(R.string.label_Quotes)
            )

            val videoList = SettingEntitys(
                4,
                icon = R.drawable.n_videos,
                text = mainActivity.resources.getString(R.string.label_Videos)
            )

            val wallpapers = SettingEntitys(
                5,
                icon = R.drawable.n_wallpaper,
                text = mainActivity.resources.getString(R.string.label_wallpapers)
            )


            val subscription = SettingEntitys(
                subscriptionTileId,
                icon = R.drawable.dollar,
                text = mainActivity.resources.getString(R.string.subscription)
            )

            if (!iconsSettingmenusScreen.contains(listQuran)) {
                newList.add(0, listQuran)
            }

            if (!sharedHelper.getString(mainActivity, "imagecatid").isNullOrEmpty()) {
                newList.add(imageQuotes)
            } else if (!sharedHelper.getString(mainActivity, "textcatid").isNullOrEmpty()) {
                newList.add(imageQuotes)
            }

            if (!sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty()) {
                newList.add(videoList)
            }
            if (!sharedHelper.getString(mainActivity, "wallcatid").isNullOrEmpty()) {
                newList.add(wallpapers)
            }

            if (!iconsSettingmenusScreen.contains(search)) {
                newList.add(search)
            }
            if (!iconsSettingmenusScreen.contains(dailyverse)) {
                if (DesignSixOldTestamentIsEnable != 1) {
                    newList.add(dailyverse)
                }
            }

            newList.addAll(list)

            if (!iconsSettingmenusScreen.contains(subscription)) {
                newList.add(subscription)
            }
            iconsSettingmenusScreen.addAll(newList)
        }
    }

    // The verse action popup holds six entries in this order: share, copy, bookmark, notes,
    // editor, verse compare. It is filled once while empty.
    if (listofbottompopup.isEmpty())
        listofbottompopup.addAll(
            listOf(
                bottompopup(icons = R.drawable.share, text = mainActivity.resources.getString(R.string.label_share)),
                bottompopup(icons = R.drawable.n_copy, text = mainActivity.resources.getString(R.string.label_copy)),
                bottompopup(icons = R.drawable.n_bookmark, text = mainActivity.resources.getString(R.string.bookmark)),
                bottompopup(icons = R.drawable.n_notes, text = mainActivity.resources.getString(R.string.notes)),
                bottompopup(icons = R.drawable.n_verseeditor, text = mainActivity.resources.getString(R.string.editor)),
                bottompopup(icons = R.drawable.n_versecompare, text = mainActivity.resources.getString(R.string.versecompare)),

                )
        )

    // Cleared after all setup on every call that returns normally, since the function has no early
    // return.
    progress.value = false

}
