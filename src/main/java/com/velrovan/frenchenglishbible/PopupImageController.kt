/*
 * Picks and shows one pop-up picture for several dialogs and screens, falling back to the bundled
 * popup_backupimage drawable whenever no fetched picture can be shown. Every composable here
 * repeats one flow: call workWithImageDownload, read the POPUP_IMAGE_APPID preference, ask
 * popupimageEntity_viewmodel whether an image is present, build two candidate lists from
 * getNonLoadedANDLoadedImage, remember one random entry, then load its image field with Coil's
 * SubcomposeAsyncImage. After a successful load, the entry's id is passed back through
 * updateLoadedImage(true, id), which feeds the same view model the next pick draws from. When
 * adchanger.value is true, the branches that test it draw nothing, and the composables differ
 * mainly in sizing, scaling and which fallbacks skip that test.
 */
package com.velrovan.frenchenglishbible

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.velrovan.frenchenglishbible.Entity.roomEntity.popupimageentity
import com.velrovan.frenchenglishbible.view.checkForInternet
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.view.home.workWithImageDownload
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel

/**
 * Draws the picture inside the space the caller's modifier gives it, adding 5 dp padding at the
 * start and end. Unlike the other composables here, its Loading/Error fallback reuses modifier as
 * it is, with no fixed 300 by 300 dp size.
 */
@Composable
fun imagechangeforAlert(modifier: Modifier, mainActivity: MainActivity , popupImageViewmodelObj : popupimageEntity_viewmodel) {

    // This is a plain call in the composable body, so it runs on every composition before any
    // branch is chosen, including the passes that end up showing only the backup drawable.
    workWithImageDownload(mainActivity)

    // A missing or empty POPUP_IMAGE_APPID preference leads only to the bundled drawable, and the
    // database lists are never queried in that case.
    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        // Offline, the backup is drawn whatever adchanger holds. Online, it is drawn only while
        // adchanger.value is false, so the spot stays empty when it is true.
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
        }
    }else{

        // Set when no image is present, so the random pick and the Coil load below are skipped and
        // the backup drawn just above stands alone.
        var avoidIsloadedTrue: Boolean = false
        // When checkIfTheImageIsHere returns false, the candidate lists are never built. The
        // backup drawn here still obeys adchanger.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier, contentScale =  ContentScale.Fit)
            }
            avoidIsloadedTrue = true
        }



        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            // Candidate list for the offline branch. It is whatever
            // getNonLoadedANDLoadedImage(true) returns, or a single placeholder with id -1 when
            // that result is null or empty, so random() below never meets an empty list, which
            // would throw NoSuchElementException. The call is made again in the else branch, and
            // the null check does not smart-cast that second result, so the !! asserts it is
            // non-null.
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // Candidate list for the online branch, tried in order: the false list, then the true
            // list, then the id -1 placeholder. Example: if the false list is empty and the true
            // list holds ids 4, 7 and 9, this becomes [4, 7, 9], so a picture still appears. If
            // both lists are empty, the placeholder is the only choice.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!



            // Each branch of this if has its own remember slot. If connectivity flips between
            // compositions, a new entry is drawn from the other list, while staying in one branch
            // keeps the first pick.
            if (checkForInternet(mainActivity)){ //if there is internet
                // The pick is remembered, so a recomposition keeps the image already chosen.
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                // shuffled() makes a reordered copy before random(), and the result is still one
                // uniformly chosen entry of imageListfromdb.
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            // When adchanger.value is true, nothing is drawn here and updateLoadedImage is never
            // reached.
            if (!adchanger.value){
                // Coil loads randomImage.image, and the trailing lambda decides what to draw for
                // each painter state.
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.Fit,
                ) {

                    val state = painter.state
                    // Loading and Error both show the backup drawable, so a slow or failed
                    // download looks the same as the offline case. Every other state, including
                    // Success, draws the fetched content.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = modifier,
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                        )
                    } else {
                        // The id -1 placeholder has no stored row, so it is never reported. This
                        // call runs during composition, so it repeats each time this branch
                        // recomposes, always with the same remembered id.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        // Draws the painter Coil has already loaded, using the model, content
                        // scale and padded modifier given to SubcomposeAsyncImage above.
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }
}




/**
 * Same flow as imagechangeforAlert. The difference is that its Loading/Error fallback adds a fixed
 * 300 by 300 dp size on top of the caller's modifier.
 */
@Composable
fun imagechangeforAlertJesus(modifier: Modifier, mainActivity: MainActivity , popupImageViewmodelObj : popupimageEntity_viewmodel) {

    workWithImageDownload(mainActivity)

    // An empty preference means only the bundled drawable can appear, and it is hidden online
    // while adchanger.value is true.
    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
        }
    }else{

        var avoidIsloadedTrue: Boolean = false
        // No image present: the backup shows only while adchanger.value is false, and then the
        // pick is skipped.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
            avoidIsloadedTrue = true
        }

        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            // The true list, or the id -1 placeholder so that random() always has an element.
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // Same order as the list above: the false list, then the true list, then the id -1
            // placeholder.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!



            if (checkForInternet(mainActivity)){ //if there is internet
                // remember keeps this pick across recompositions, so the picture does not change
                // while the dialog stays composed.
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            if (!adchanger.value){
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.Fit,
                ) {

                    val state = painter.state
                    // While Coil loads or after it fails, the fallback is forced to 300 by 300 dp.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = modifier.height(300.dp).width(300.dp),
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                        )
                    } else {
                        // Reports the shown entry back to the view model, and skips the
                        // placeholder, which has no real id.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }
}



/**
 * Same flow, but the parameters come in a different order, with the view model before the
 * activity, so positional callers must follow that order. Its Loading/Error fallback is 300 by 300
 * dp with ContentScale.Fit.
 */
@Composable
fun imagechangeforAlertBookmark(modifier: Modifier, popupImageViewmodelObj : popupimageEntity_viewmodel , mainActivity: MainActivity) {

    workWithImageDownload(mainActivity)

    // Without the preference, only the bundled drawable can appear here.
    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
        }
    }else{

        var avoidIsloadedTrue: Boolean = false
        // A missing image shows the backup only while adchanger.value is false, and the Coil
        // branch is then skipped.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
            avoidIsloadedTrue = true
        }

        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // Falls back from the false list to the true list, then to the id -1 placeholder.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!



            if (checkForInternet(mainActivity)){ //if there is internet
                // The online pick comes from notLoadedImage and is held by remember for later
                // recompositions.
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            if (!adchanger.value){
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.Fit,
                ) {

                    val state = painter.state
                    // Loading and Error share the 300 by 300 dp backup, scaled with Fit.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = modifier.height(300.dp).width(300.dp),
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // Only real entries are reported, and the call repeats on each
                        // recomposition of the Success branch.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }


}



/**
 * Same flow as imagechangeforAlert, except that the Loading/Error fallback is fixed at 300 by 300
 * dp on top of the caller's modifier.
 */
@Composable
fun imagechangeforAlertDailyverse(modifier: Modifier, mainActivity: MainActivity , popupImageViewmodelObj : popupimageEntity_viewmodel) {

    workWithImageDownload(mainActivity)

    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
        }
    }else{

        var avoidIsloadedTrue: Boolean = false
        // The no-image backup uses ContentScale.Fit here and is still hidden while adchanger.value
        // is true.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier, contentScale = ContentScale.Fit)
            }
            avoidIsloadedTrue = true
        }


        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // Online candidates: the false list first, then the true list, then the id -1
            // placeholder.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!



            if (checkForInternet(mainActivity)){ //if there is internet
                // The remembered pick stays fixed for as long as this branch stays composed.
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            if (!adchanger.value){
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.Fit,
                ) {

                    val state = painter.state
                    // The backup covers both the loading period and a failed load.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = modifier.height(300.dp).width(300.dp),
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                        )
                    } else {
                        // Skips the placeholder id -1 so that no missing row is updated.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }
}




/**
 * Same flow with no modifier parameter, so every layout starts from a fresh Modifier. The view
 * model is fetched here rather than passed in.
 */
@Composable
fun menuScreenHomePopupVerse(mainActivity: MainActivity){
    // ViewModelProvider hands back the instance already stored for mainActivity, so this reads the
    // same view model the activity's other callers use, even though the lookup runs on every
    // composition.
    val popupImageViewmodelObj = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)

    workWithImageDownload(mainActivity)

    // Without the preference, the bundled drawable is drawn at its own size, since a bare Modifier
    // is used.
    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", Modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", Modifier)
            }
        }
    }else{

        var avoidIsloadedTrue: Boolean = false
        // Unlike the first four composables, a missing image shows the backup with FillBounds even
        // when adchanger.value is true.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", Modifier, contentScale = ContentScale.FillBounds)
            avoidIsloadedTrue = true
        }

        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // The online list falls back to the true list and then to the id -1 placeholder, so
            // random() never sees an empty list.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!



            // One entry is picked and remembered, from notLoadedImage online or from
            // imageListfromdb offline.
            if (checkForInternet(mainActivity)){ //if there is internet
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            if (!adchanger.value){
                // Only 5 dp of side padding is set, so the picture takes whatever size its content
                // and parent allow.
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.Fit,
                ) {

                    val state = painter.state
                    // The fallback is fixed at 300 by 300 dp with Fit while loading or after a
                    // failure.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = Modifier.height(300.dp).width(300.dp),
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // Reports only real entries back through updateLoadedImage.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }

}

/**
 * Same flow with no modifier parameter. The Coil picture is fixed at 360 by 360 dp with
 * FillBounds, stretching it to fill that square, while the fallbacks use 300 by 300 dp or the
 * drawable's own size.
 */
@Composable
fun readingplanOneDayCompleted(mainActivity: MainActivity , popupImageViewmodelObj : popupimageEntity_viewmodel) {

    workWithImageDownload(mainActivity)

    // Without the preference, only the bundled drawable can appear.
    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", Modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", Modifier)
            }
        }
    }else{

        var avoidIsloadedTrue: Boolean = false
        // A missing image shows the backup with Fit whatever adchanger holds, and the pick is then
        // skipped.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", Modifier, contentScale = ContentScale.Fit)
            avoidIsloadedTrue = true
        }



        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // The false list is preferred, then the true list, then the id -1 placeholder.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!




            // The pick is remembered, so later recompositions do not change it.
            if (checkForInternet(mainActivity)){ //if there is internet
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            if (!adchanger.value){
                // The size comes before padding, so the 5 dp side padding falls inside the 360 dp
                // square instead of adding to it.
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = Modifier.height(360.dp).width(360.dp).padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.FillBounds,
                ) {

                    val state = painter.state
                    // Loading and Error draw a smaller 300 by 300 dp backup inside the 360 dp
                    // slot.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = Modifier.height(300.dp).width(300.dp),
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // The placeholder is excluded, so only rows that were really drawn are
                        // reported.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }
}




/**
 * Same flow, with the activity first and a modifier supplied by the caller. A missing image shows
 * the backup whatever adchanger holds, and the Loading/Error fallback adds a 300 by 300 dp size to
 * modifier.
 */
@Composable
fun dailyversePopupImage(mainActivity: MainActivity , modifier: Modifier, popupImageViewmodelObj : popupimageEntity_viewmodel) {

    workWithImageDownload(mainActivity)

    // Without the preference, only the bundled drawable appears, and online it is hidden while
    // adchanger.value is true.
    if (utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) .isNullOrEmpty()){
        if (!checkForInternet(mainActivity)){//If in case, if the app has no internet from launch.
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
        }else{
            if (!adchanger.value){
                Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier)
            }
        }
    }else{

        var avoidIsloadedTrue: Boolean = false
        // This backup is drawn even when adchanger.value is true, unlike the first four
        // composables.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere()){
            Image(painter = painterResource(id = R.drawable.popup_backupimage), "", modifier, contentScale = ContentScale.Fit)
            avoidIsloadedTrue = true
        }


        if (!avoidIsloadedTrue){
            var randomImage :popupimageentity
            val imageListfromdb = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                listOf(popupimageentity(-1 , "", "","","", false))
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            })!!

            // Online candidates: the false list, the true list, then the single id -1 placeholder.
            // Example: with both lists empty, the pick is always the placeholder and nothing is
            // reported.
            val notLoadedImage = (if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty()){
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                    listOf(popupimageentity(-1 , "", "","","", false))
                }else{
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }else{
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            })!!



            // Each branch remembers its own pick, so a change in connectivity can bring a new
            // picture.
            if (checkForInternet(mainActivity)){ //if there is internet
                randomImage = remember { notLoadedImage.random() }
            }else{ //If there is no internt
                randomImage = remember { imageListfromdb.shuffled().random() }
            }


            if (!adchanger.value){
                // The caller's modifier is padded by 5 dp at each side before Coil lays out the
                // picture.
                SubcomposeAsyncImage(
                    model = randomImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp , end = 5.dp),
                    contentScale = ContentScale.Fit,
                ) {

                    val state = painter.state
                    // The fallback is fixed at 300 by 300 dp with Fit during loading and after a
                    // failure.
                    if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                        Image(
                            modifier = modifier.height(300.dp).width(300.dp),
                            painter = painterResource(id = R.drawable.popup_backupimage),
                            contentDescription = "",
                           contentScale = ContentScale.Fit
                        )
                    } else {
                        // Called from composition, so it runs again on each recomposition in the
                        // success state, always with the same remembered id.
                        if (randomImage.id != -1){
                            popupImageViewmodelObj.updateLoadedImage(true, randomImage.id)
                        }
                        // Shows the fetched picture once the painter has left the Loading and
                        // Error states.
                        SubcomposeAsyncImageContent()
                    }
                }

            }
        }
    }
}
