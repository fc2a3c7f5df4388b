package com.velrovan.frenchenglishbible.view

import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.view.home.markusReadRefreshStop

// State shared by the reading screen's pieces.

// Chapter (0-based) and verse (0-based) on screen; the book is utils.booknum.
val chapernum = mutableStateOf(0)
val verseIndex = mutableStateOf(0)
var verseindex = 0
val text = mutableStateOf(AnnotatedString(""))
// True while the chapter is loading; LoadChapterVerses then refreshes the verse cache.
val progress = mutableStateOf(true)
var versevalues: List<verse> = emptyList()

// Verse popup: 0 when closed, utils.heightforcircleshapeforcolor when open.
val popUp_state = mutableStateOf(0)
val commonpopupvariable = mutableStateOf(utils.closeCommonPopup)
val textClickChecker = mutableStateOf(-1)
val verseContent = mutableStateOf("")
val bookmark_button = mutableStateOf(false)
val ticksetter = mutableStateOf<String?>("#000000")
var colorforNoteUpdateIcon = Color.White
val mutipleverseSelecte = mutableStateOf(false)
val mutipleSelectedVerses = mutableStateListOf<verse>()
val listofversecolors = mutableStateListOf<highlighterclass>()

// Sharing
val sharebottomimages = mutableStateOf(false)
val alerttoastValue = mutableStateOf(false)
val customShare = MutableTransitionState(false)
var contenttest = ""
var bitmaptest: Bitmap? = null

// Banner views that the screens keep; null lets a new one load.
@JvmField var adView_BannerAds_popup: View? = null
var adView_CollapsibleBannerAds_HomeScreen_BookList: View? = null
var adView_CollapsibleBannerAds_CustomShare: View? = null
@JvmField var adView_CollapsibleBannerAds_ShareBottomSheet: View? = null
@JvmField var readingScreenBottomAds: View? = null

fun setAdView_BannerAds_popup(adView: View?) { adView_BannerAds_popup = adView }
fun setAdView_CollapsibleBannerAds_ShareBottomSheet(adView: View?) { adView_CollapsibleBannerAds_ShareBottomSheet = adView }
fun setReadingScreenBottomAds(adView: View?) { readingScreenBottomAds = adView }
fun setMarkusReadRefreshStop(value: Int) { markusReadRefreshStop = value }

// Whether the chapter on screen is marked read.
@JvmField var markbutton = false
fun setMarkbutton(marked: Boolean) { markbutton = marked }

// Book list and chapter popups
val bookListPopup = MutableTransitionState(false)
val counter = mutableStateOf(false)
var objectForNavigationHelper = 0
var tempbooknumber = 0
var chaptercount = 0
var bookTitle: String? = ""

// Reading settings
val sliderPosition = mutableStateOf(utils.textcontent.toFloat())
val fontSpacing = mutableStateOf(utils.letterlinespacing.toFloat())
val lineheight = mutableStateOf(utils.lineHightspacing.toFloat())
val fontSizeValue = mutableStateOf(utils.textcontent.toFloat())
val share_pref_valueis = mutableStateOf("")
val theme = mutableStateOf("")
val darkmode = mutableStateOf(false)
var onetimevariable = 0
val startIndex = mutableStateOf(-1)
val tts_index = mutableStateOf(0)
val gettingOfflineDataLoader = mutableStateOf(false)
val loaderforcommentry = mutableStateOf(false)
val state = mutableStateOf(false)

// Menus
val iconsSettingmenusScreen = mutableStateListOf<SettingEntitys>()
val themefivemenucommonList = mutableStateListOf<SettingEntitys>()
val themefivemenulist = mutableStateListOf<SettingEntitys>()
val themefoursubfunctionoffeature = mutableStateListOf<SettingEntitys>()
val themefoursubfunctionoftestament = mutableStateListOf<SettingEntitys>()
val themefoursubfunctionofvisual_features = mutableStateListOf<SettingEntitys>()
val listofbottompopup = mutableStateListOf<bottompopup>()

// Reading plan day: position in the plan's entries and 1-based position within the day.
val indexvalue = mutableStateOf(0)
val dayTaskIncreament = mutableStateOf(1)
val plancompleted_all_home = mutableStateOf(false)
val showOnedayCompletedPopup = mutableStateOf(false)

// Calendar: the date whose note is to be deleted.
val delete = mutableStateOf(false)
var dater = ""
@JvmField var calenderAppinfocall = false
fun setCalenderAppinfocall(value: Boolean) { calenderAppinfocall = value }

// Menu screen
@JvmField var oneTimeCall = false
@JvmField var demourl = ""
fun setOneTimeCall(value: Boolean) { oneTimeCall = value }
fun setDemourl(url: String) { demourl = url }

// Login and registration
var apiLoaderLogin by mutableStateOf(0)
var otpvalue = ""
var loginType = ""
var registerOtpVertificationLoader = false
val source = MutableInteractionSource()
