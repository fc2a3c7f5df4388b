/*
 * Builds the app's navigation graph and keeps one shared interval timer. SetUpNavigation first
 * stores an activity-scoped TimerViewModel in the top-level timerViewModel, then declares a
 * NavHost that starts at the splash route and maps each route pattern to a route or destination
 * class, or composes a screen directly. Segments in braces become string arguments that the route
 * classes read from the back stack entry, and where they are read with toString a missing one
 * arrives as the text "null". Route objects are constructed inside each content lambda, so a new
 * one is made on every composition; they carry nothing between compositions except what they write
 * into utils.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.Home
import com.velrovan.frenchenglishbible.view.readingplans.readingplansdesc
import com.velrovan.frenchenglishbible.view.verseeditor.verseeditor

/**
 * Times the span since the last interstitial: the ad listeners restart it when an ad is loaded,
 * dismissed or fails, and pause it (null) when one is clicked.
 */
class TimerViewModel : ViewModel() {
    /**
     * Starts at construction time, so a new view model counts from its creation and not from an ad
     * event. As Compose state, reads of it during composition recompose when it changes.
     */
    val startedAt = mutableStateOf<Long?>(System.currentTimeMillis())

    /**
     * Overwrites any earlier start, and also ends a pause, since it replaces null with the current
     * time.
     */
    fun resetTime() {
        startedAt.value = System.currentTimeMillis()
    }

    /**
     * Null marks the paused state, and because the type is Long?, any reader must check for null
     * before it can subtract.
     */
    fun pauseTimer() {
        startedAt.value = null
    }
}

/**
 * Null until SetUpNavigation first composes, so code that reads it outside composition has to
 * handle null.
 */
var timerViewModel: TimerViewModel? = null

/** The navigation host: each route with its route class, starting at the splash screen. */
@Composable
fun SetUpNavigation(mainActivity: MainActivity, navController: NavHostController = rememberNavController()) {
    // viewModel with the activity as owner returns the same instance for the activity's lifetime,
    // so recompositions reassign the same timer rather than resetting it.
    timerViewModel = viewModel(mainActivity)
    NavHost(navController = navController, startDestination = Screen.splash.route) {
        // Destinations called through with(...) run invoke with the destination object as receiver
        // and hand it only the back stack entry.
        composable(Screen.splash.route) { with(SplashDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.onboard.route) { OnboardingRoute(navController, mainActivity)(this, it) }
        // No argument types are declared, so all four are strings, read in path order. For
        // example, segments 3, 5, abc, 31 reach Home as "3", "5", "abc", "31".
        composable(Screen.home.route + "/{count}/{chap}/{name}/{verseCount}") {
            Home(
                navController, mainActivity,
                it.arguments?.getString("count").toString(), it.arguments?.getString("chap").toString(),
                it.arguments?.getString("name").toString(), it.arguments?.getString("verseCount").toString()
            )
        }
        // MenuScreenHomeRoute takes the controller first, and its invoke is not an operator, so it
        // is called by name.
        composable(Screen.hambarMenuScreen.route) { MenuScreenHomeRoute(navController, mainActivity).invoke(this, it) }

        composable(Screen.AboutUs.route) { with(AboutUsDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.privacy.route) { with(PrivacyDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.termsandCondition.route) { with(TermsAndConditionDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.feedback.route + "/{screenName}") { with(FeedbackDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.CalendarScreen.route) { with(CalendarDestination(mainActivity, navController)) { invoke(it) } }

        composable(Screen.readingplansearchScreen.route) { ReadingPlanSearchRoute(mainActivity, navController)(this, it) }
        // Composed directly with no route class, so no utils back condition or screen handler is
        // written for this destination.
        composable(Screen.readingplansdesc.route) { readingplansdesc(mainActivity, navController) }
        composable(Screen.activePlanScreen.route) { ActivePlanRoute(mainActivity, navController)(this, it) }
        composable(Screen.completedPlans.route) { CompletedPlansRoute(mainActivity, navController)(this, it) }

        // Function4 routes are invoked as plain functions, so the current composer and a changed
        // value of 0 are passed in by hand. Their invoke ignores that value and passes a fixed
        // number to the screen.
        composable(Screen.miracelHome.route) { MiraclePrayersRoute(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.description.route + "/{index}") { with(MiraclePrayersDetailedDestination(mainActivity, navController)) { invoke(it) } }
        composable(Screen.mylib.route) { MyLibraryRoute(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.daily_verse.route) { DailyVerseRoute(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.quotes.route) { QuotesRoute(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.imageshow.route + "/{imagecategoryid}/{imagecategoryname}") {
            ImagesRoute(mainActivity, navController)(this, it, currentComposer, 0)
        }
        composable(Screen.singleimage.route + "/{index}/{value}/{id}") {
            SingleImageRoute(mainActivity, navController)(this, it, currentComposer, 0)
        }
        // FavouriteQuotesRoute applies !! to the entry's arguments. The {index} segment makes sure
        // a bundle exists.
        composable(Screen.fav.route + "/{index}") { FavouriteQuotesRoute(navController, mainActivity)(this, it) }
        composable(Screen.wallapaperfav.route + "/{index}") { with(WallpaperFavDestination(navController, mainActivity)) { invoke(it) } }
        // SubscriptionRoute is given only the activity and no controller.
        composable(Screen.subscription.route) { SubscriptionRoute(mainActivity)(this, it, currentComposer, 0) }
        composable(Screen.videocategory.route) { VideoCategoryRoute(navController, mainActivity)(this, it, currentComposer, 0) }
        composable(Screen.videoshow.route + "/{category_id}/{category_name}") {
            VideoShowRoute(navController, mainActivity)(this, it, currentComposer, 0)
        }
        composable(Screen.videoplay.route + "/{index}/{video_id}/{category_name1}") {
            with(VideoplayDestination(mainActivity, navController)) { invoke(it) }
        }
        composable(Screen.videofav.route + "/{videoimage}/{id}") { VideoFavRoute(mainActivity, navController)(this, it) }
        composable(Screen.themesixhomeScreen.route) { ThemeSixHomeRoute(mainActivity, navController)(this, it) }
        composable(Screen.versecompare.route) { VerseCompareRoute(mainActivity, navController)(this, it) }
        // HomeShareMenuAction joins the segments with " /": verse index, book, chapter, view model.
        composable(Screen.quotesImagecategory.route + " /{verseIndex} /{booknum} /{chapernum} /{vm}") {
            verseeditor(
                mainActivity, navController, it.arguments?.getString("verseIndex").toString(),
                it.arguments?.getString("booknum").toString(), it.arguments?.getString("chapernum").toString()
            )
        }

        composable(Screen.bibleList.route) { BibleListRoute(mainActivity, navController)(this, it) }
        composable(Screen.newSetting.route) { NewSettingRoute(mainActivity, navController)(this, it) }
        composable(Screen.themeColorSelect.route) { ThemeColorSelectRoute(mainActivity, navController)(this, it) }
        composable(Screen.notification.route) { NotificationRoute(mainActivity, navController)(this, it) }
        // NotificationHistoryRoute's invoke is not an operator, so it must be called by name. The
        // same holds for FundDonationRoute and the product and praise routes below.
        composable(Screen.notificationHistory.route) { NotificationHistoryRoute(mainActivity, navController).invoke(this, it) }
        composable(Screen.rateus.route) { RateUsRoute(mainActivity, navController)(this, it) }
        composable(Screen.fontDecoration.route) { FontDecorationRoute(mainActivity, navController)(this, it) }
        composable(Screen.reset.route) { ResetRoute(mainActivity, navController)(this, it) }
        composable(Screen.privacyAndTerms.route) { SettingMenuPrivacyAndTermsRoute(mainActivity, navController)(this, it) }
        composable(Screen.talkToSupport.route) { TalkToSupportRoute(mainActivity, navController)(this, it) }
        composable(Screen.appActivity.route) { AppActivityRoute(mainActivity, navController)(this, it) }
        composable(Screen.login.route) { LoginRoute(mainActivity, navController)(this, it) }
        composable(Screen.fundDonation.route) { FundDonationRoute(mainActivity, navController).invoke(this, it) }

        composable(Screen.alarmHome.route) { AlarmHomeRoute(mainActivity, navController)(this, it) }
        composable(Screen.alarmEdit.route) { AlarmEditRoute(mainActivity, navController)(this, it) }
        composable(Screen.alarmTrigger.route) { AlarmTriggerRoute(mainActivity, navController)(this, it) }

        // This route class takes the controller before the activity.
        composable(Screen.bibleStoryHome.route) { BibleStoryHomeRoute(navController, mainActivity)(this, it) }
        composable(Screen.bibleStorySearch.route) { BibleStorySearchRoute(mainActivity, navController)(this, it) }
        // BibleStorySearchPageRoute reads "qid" and "index" under these exact names, so renaming a
        // segment here would send it the text "null".
        composable(Screen.bibleStorySearchPage.route + "/{qid}/{index}") {
            BibleStorySearchPageRoute(mainActivity, navController)(this, it)
        }
        // Five path segments; each must be present in the navigate call for this pattern to match.
        composable(Screen.bibleStoryDetail.route + "/{qid}/{index}/{is_sub_category_avalilable}/{subcatindex}/{question_version}") {
            BibleStoryDetailRoute(mainActivity, navController)(this, it)
        }
        composable(Screen.bibleStoryMylibrary.route) { BibleStoryMyLibraryRoute(mainActivity, navController)(this, it) }
        composable(Screen.bibleStoryMarkasread.route + "/{index}") {
            BibleStoryMarkAsReadRoute(mainActivity, navController)(this, it)
        }

        // The three nearby-church routes read no arguments, so their patterns have no segments.
        composable(Screen.nearbychurchHome.route) { NearbyChurchHomeRoute(mainActivity, navController)(this, it) }
        composable(Screen.nearbychurchDescription.route) { NearbyChurchDescriptionRoute(mainActivity, navController)(this, it) }
        composable(Screen.nearbychurchFavDetail.route) { NearbyChurchFavDetailRoute(mainActivity, navController)(this, it) }

        // Product routes hold only the controller, and each screen is composed from it alone.
        composable(Screen.productHome.route) { ProductHomeRoute(navController).invoke(this, it) }
        composable(Screen.productDetails.route) { ProductDetailsRoute(navController).invoke(this, it) }
        composable(Screen.productFavourite.route) { ProductFavouriteRoute(navController).invoke(this, it) }
        composable(Screen.productFavouriteDetail.route) { ProductFavouriteDetailRoute(navController).invoke(this, it) }

        composable(Screen.popularverseCategory.route) { PopularVerseCategoryRoute(mainActivity, navController).invoke(this, it) }
        // PopularVerseRoute reads "category" and "categoryname" by these names. If either side is
        // renamed without the other, the screen receives the text "null".
        composable(Screen.popularverse.route + "/{category}/{categoryname}") {
            PopularVerseRoute(mainActivity, navController).invoke(this, it)
        }
        composable(Screen.praisesHome.route) { PraisesHomeRoute(mainActivity, navController).invoke(this, it) }
        // Like PraisesHomeRoute, this route reads no arguments, so the bare route string is its
        // whole pattern.
        composable(Screen.praisesList.route) { PraisesListRoute(mainActivity, navController).invoke(this, it) }
    }
}
