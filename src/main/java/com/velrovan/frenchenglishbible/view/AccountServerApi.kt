package com.velrovan.frenchenglishbible.view

import accountserver.AccountServer
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The app's calls to the account server (the stand-in in stubs/accountserver, reached in-process).
// A refusal shows the server's message.

private fun answered(mainActivity: MainActivity, answer: AccountServer.Answer): String {
    if (!answer.ok) utils.ToastMessage(mainActivity, answer.message)
    return answer.value
}

/** Logs in with the password or the code, or registers when a name is given; keeps the user id. */
fun UserLoginApi(
    mainActivity: MainActivity,
    loginType: String,
    name: String,
    deviceId: String,
    email: String,
    password: String,
    otp: String,
    mobile: String,
    socialId: String,
) {
    val userId = answered(mainActivity, AccountServer.login(name, email, password, otp, mobile))
    if (userId.isNotEmpty()) utils.sharedHelper.putString(mainActivity, utils.USER_ID, userId)
    apiLoaderLogin = if (userId.isNotEmpty()) 2 else 0
}

/** Sends a login code; otpvalue holds it for the check. */
fun LoginotpVerification(mainActivity: MainActivity, email: String) {
    otpvalue = answered(mainActivity, AccountServer.loginCode(email))
}

fun forgettenPasswordApi(mainActivity: MainActivity, email: String) {
    otpvalue = answered(mainActivity, AccountServer.resetCode(email))
}

fun SetNewPasswordApi(mainActivity: MainActivity, email: String, password: String) {
    answered(mainActivity, AccountServer.setPassword(email, password))
}

/** Sends the code of a new account, then turns the register pager to `page`. */
fun registerEmailVerification(mainActivity: MainActivity, email: String, pagerState: PagerState, scope: CoroutineScope, page: Int) {
    otpvalue = answered(mainActivity, AccountServer.registerCode(email))
    registerOtpVertificationLoader = false
    if (otpvalue.isNotEmpty()) scope.launch { pagerState.animateScrollToPage(page) }
}

/** Sends the user's offline notes (type "3"), colours ("4") and bookmarks ("2") and marks them online. */
fun insert_OfflineDatas(mainActivity: MainActivity, userId: String) {
    val provider = ViewModelProvider(mainActivity)
    val notes = provider.get(Note_viewModel::class.java)
    val colours = provider.get(verseColorSaver_viewModel::class.java)
    val bookmarks = provider.get(Bookmark_viewModel::class.java)
    notes.noteLiveData_list.filter { !it.isOnline }.forEach {
        if (AccountServer.upload(userId, "3", it.booknum, it.chapternum, it.versenum, it.note).ok) notes.markOnline(it.id)
    }
    colours.allDatas.filter { !it.isOnline }.forEach {
        if (AccountServer.upload(userId, "4", it.booknum, it.chapernum, it.versenum, it.highlightColor).ok) colours.markOnline(it.id)
    }
    bookmarks.allData_Listdata.filter { !it.isOnline }.forEach {
        if (AccountServer.upload(userId, "2", it.book, it.chapter, it.verse, it.utc_datetime.toString()).ok) bookmarks.markOnline(it.id)
    }
    gettingOfflineDataLoader.value = false
}

/** Deletes the user's item of `type` ("2" a bookmark, "4" a colour) at that verse on the server. */
fun DeleteDatasApi(
    mainActivity: MainActivity,
    type: String,
    appVersionId: String,
    book: String,
    chapter: String,
    verse: String,
    userId: String,
) {
    AccountServer.delete(userId, type, book, chapter, verse)
}
