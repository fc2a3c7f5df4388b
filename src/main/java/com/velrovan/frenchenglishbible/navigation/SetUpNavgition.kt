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
    val startedAt = mutableStateOf<Long?>(System.currentTimeMillis())

    fun resetTime() {
        startedAt.value = System.currentTimeMillis()
    }

    fun pauseTimer() {
        startedAt.value = null
    }
}

var timerViewModel: TimerViewModel? = null

/** The navigation host: each route with its route class, starting at the splash screen. */
@Composable
fun SetUpNavigation(mainActivity: MainActivity, navController: NavHostController = rememberNavController()) {
    timerViewModel = viewModel(mainActivity)
    NavHost(navController = navController, startDestination = Screen.splash.route) {
        composable(Screen.splash.route) { with(SplashDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.onboard.route) { OnboardingRoute(navController, mainActivity)(this, it) }
        composable(Screen.home.route + "/{count}/{chap}/{name}/{verseCount}") {
            Home(
                navController, mainActivity,
                it.arguments?.getString("count").toString(), it.arguments?.getString("chap").toString(),
                it.arguments?.getString("name").toString(), it.arguments?.getString("verseCount").toString()
            )
        }
        composable(Screen.hambarMenuScreen.route) { SetUpNavigationLambda7(navController, mainActivity).invoke(this, it) }

        composable(Screen.AboutUs.route) { with(AboutUsDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.privacy.route) { with(PrivacyDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.termsandCondition.route) { with(TermsAndConditionDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.feedback.route + "/{screenName}") { with(FeedbackDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.CalendarScreen.route) { with(CalendarDestination(mainActivity, navController)) { invoke(it) } }

        composable(Screen.readingplansearchScreen.route) { ReadingPlanSearchRoute(mainActivity, navController)(this, it) }
        composable(Screen.readingplansdesc.route) { readingplansdesc(mainActivity, navController) }
        composable(Screen.activePlanScreen.route) { ActivePlanRoute(mainActivity, navController)(this, it) }
        composable(Screen.completedPlans.route) { CompletedPlansRoute(mainActivity, navController)(this, it) }

        composable(Screen.miracelHome.route) { SetUpNavigationLambda1(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.description.route + "/{index}") { with(MiraclePrayersDetailedDestination(mainActivity, navController)) { invoke(it) } }
        composable(Screen.mylib.route) { SetUpNavigationLambda10(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.daily_verse.route) { SetUpNavigationLambda11(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.quotes.route) { SetUpNavigationLambda12(mainActivity, navController)(this, it, currentComposer, 0) }
        composable(Screen.imageshow.route + "/{imagecategoryid}/{imagecategoryname}") {
            SetUpNavigationLambda13(mainActivity, navController)(this, it, currentComposer, 0)
        }
        composable(Screen.singleimage.route + "/{index}/{value}/{id}") {
            SetUpNavigationLambda14(mainActivity, navController)(this, it, currentComposer, 0)
        }
        composable(Screen.fav.route + "/{index}") { SetUpNavgitionKt_SetUpNavigation_1_1_6(navController, mainActivity)(this, it) }
        composable(Screen.wallapaperfav.route + "/{index}") { with(WallpaperFavDestination(navController, mainActivity)) { invoke(it) } }
        composable(Screen.subscription.route) { SetUpNavigationLambda15(mainActivity)(this, it, currentComposer, 0) }
        composable(Screen.videocategory.route) { SetUpNavigationLambda16(navController, mainActivity)(this, it, currentComposer, 0) }
        composable(Screen.videoshow.route + "/{category_id}/{category_name}") {
            SetUpNavigationLambda17(navController, mainActivity)(this, it, currentComposer, 0)
        }
        composable(Screen.videoplay.route + "/{index}/{video_id}/{category_name1}") {
            with(VideoplayDestination(mainActivity, navController)) { invoke(it) }
        }
        composable(Screen.videofav.route + "/{videoimage}/{id}") { SetUpNavigationRoute5(mainActivity, navController)(this, it) }
        composable(Screen.themesixhomeScreen.route) { ThemeSixHomeRoute(mainActivity, navController)(this, it) }
        composable(Screen.versecompare.route) { SetUpNavigationRoute43(mainActivity, navController)(this, it) }
        // HomeShareMenuAction joins the segments with " /": verse index, book, chapter, view model.
        composable(Screen.quotesImagecategory.route + " /{verseIndex} /{booknum} /{chapernum} /{vm}") {
            verseeditor(
                mainActivity, navController, it.arguments?.getString("verseIndex").toString(),
                it.arguments?.getString("booknum").toString(), it.arguments?.getString("chapernum").toString()
            )
        }

        composable(Screen.bibleList.route) { SetUpNavigationRoute44(mainActivity, navController)(this, it) }
        composable(Screen.newSetting.route) { SetUpNavigationRoute45(mainActivity, navController)(this, it) }
        composable(Screen.themeColorSelect.route) { SetUpNavigationRoute46(mainActivity, navController)(this, it) }
        composable(Screen.notification.route) { SetUpNavigationRoute47(mainActivity, navController)(this, it) }
        composable(Screen.notificationHistory.route) { SetUpNavigationLambda69(mainActivity, navController).invoke(this, it) }
        composable(Screen.rateus.route) { SetUpNavigationRoute48(mainActivity, navController)(this, it) }
        composable(Screen.fontDecoration.route) { SetUpNavigationRoute49(mainActivity, navController)(this, it) }
        composable(Screen.reset.route) { SetUpNavigationRoute50(mainActivity, navController)(this, it) }
        composable(Screen.privacyAndTerms.route) { SettingMenuPrivacyAndTermsRoute(mainActivity, navController)(this, it) }
        composable(Screen.talkToSupport.route) { TalkToSupportRoute(mainActivity, navController)(this, it) }
        composable(Screen.appActivity.route) { SetUpNavgitionKt_SetUpNavigation_1_1_61(mainActivity, navController)(this, it) }
        composable(Screen.login.route) { SetUpNavgitionKt_SetUpNavigation_1_1_60(mainActivity, navController)(this, it) }
        composable(Screen.fundDonation.route) { SetUpNavigationLambda62(mainActivity, navController).invoke(this, it) }

        composable(Screen.alarmHome.route) { AlarmHomeRoute(mainActivity, navController)(this, it) }
        composable(Screen.alarmEdit.route) { AlarmEditRoute(mainActivity, navController)(this, it) }
        composable(Screen.alarmTrigger.route) { AlarmTriggerRoute(mainActivity, navController)(this, it) }

        composable(Screen.bibleStoryHome.route) { SetUpNavigationRoute51(navController, mainActivity)(this, it) }
        composable(Screen.bibleStorySearch.route) { SetUpNavigationRoute52(mainActivity, navController)(this, it) }
        composable(Screen.bibleStorySearchPage.route + "/{qid}/{index}") {
            SetUpNavgitionKt_SetUpNavigation_1_1_54(mainActivity, navController)(this, it)
        }
        composable(Screen.bibleStoryDetail.route + "/{qid}/{index}/{is_sub_category_avalilable}/{subcatindex}/{question_version}") {
            SetUpNavgitionKt_SetUpNavigation_1_1_55(mainActivity, navController)(this, it)
        }
        composable(Screen.bibleStoryMylibrary.route) { SetUpNavgitionKt_SetUpNavigation_1_1_53(mainActivity, navController)(this, it) }
        composable(Screen.bibleStoryMarkasread.route + "/{index}") {
            SetUpNavgitionKt_SetUpNavigation_1_1_56(mainActivity, navController)(this, it)
        }

        composable(Screen.nearbychurchHome.route) { SetUpNavgitionKt_SetUpNavigation_1_1_58(mainActivity, navController)(this, it) }
        composable(Screen.nearbychurchDescription.route) { SetUpNavgitionKt_SetUpNavigation_1_1_59(mainActivity, navController)(this, it) }
        composable(Screen.nearbychurchFavDetail.route) { SetUpNavgitionKt_SetUpNavigation_1_1_57(mainActivity, navController)(this, it) }

        composable(Screen.productHome.route) { SetUpNavigationLambda63(navController).invoke(this, it) }
        composable(Screen.productDetails.route) { SetUpNavigationLambda66(navController).invoke(this, it) }
        composable(Screen.productFavourite.route) { SetUpNavigationLambda64(navController).invoke(this, it) }
        composable(Screen.productFavouriteDetail.route) { SetUpNavigationLambda65(navController).invoke(this, it) }

        composable(Screen.popularverseCategory.route) { SetUpNavigationLambda70(mainActivity, navController).invoke(this, it) }
        composable(Screen.popularverse.route + "/{category}/{categoryname}") {
            SetUpNavigationLambda71(mainActivity, navController).invoke(this, it)
        }
        composable(Screen.praisesHome.route) { SetUpNavigationLambda67(mainActivity, navController).invoke(this, it) }
        composable(Screen.praisesList.route) { SetUpNavigationLambda68(mainActivity, navController).invoke(this, it) }
    }
}
