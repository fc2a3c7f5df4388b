/*
 * Builds the Jetpack Compose screens for decorating and sharing one verse, plus a themed bottom
 * navigation bar with an optional floating audio button. VerseDecorationView scales a Scaffold in
 * and out from PopUp_state. The Scaffold holds a colour row on top, a verse card from
 * contentImageView, and a row of highlight colours. contentImageView attaches a
 * ScreenshotController to the box that holds the card, and passes the controller to
 * shareButtonComponent. Both also share a buttonHider flag: when it is true the share button fades
 * out and a faint store icon appears. themeEightBottomBarView and
 * textToSpeechANDAudioBibleComponet both shift vertically by the caller's toolbarOffsetHeightPx
 * state.
 */
package com.velrovan.frenchenglishbible.view

import android.graphics.Bitmap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kpstv.compose.kapture.ScreenshotController
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Instances hold no state of their own: every MutableState used here is created by the caller or
 * remembered inside a composable, so one instance can serve several screens.
 */
class VerseDecorationClass {
    companion object {
        /**
         * Reading the caller's state inside a composable subscribes that composable, so it
         * recomposes when setShareDropDownOpen changes the value.
         */
        fun isShareDropDownOpen(openDropDown: MutableState<Boolean>) = openDropDown.value

        /**
         * Writes straight into the caller-owned state, so every reader of the same MutableState
         * sees the change on the next recomposition.
         */
        fun setShareDropDownOpen(openDropDown: MutableState<Boolean>, open: Boolean) {
            openDropDown.value = open
        }
    }

    /**
     * The row's items come entirely from the LazyListScope lambda that VerseColorListBuilder
     * returns; the book, chapter and verse indices, view model, activity and scope are only passed
     * through to it.
     */
    @Composable
    fun VerseDecorationViewTopAppBar(booknum: Int, chapernum: Int, verseIndex: Int, mainActivity: MainActivity,vercolorChanger: verseColorSaver_viewModel,scope: CoroutineScope){

        LazyRow(
            content=VerseColorListBuilder(scope, booknum, chapernum, verseIndex, vercolorChanger, mainActivity)
        )
    }



    /**
     * PopUp_state drives visibility: any nonzero value shows the popup and 0 hides it. theme must
     * be a colour string that android.graphics.Color.parseColor accepts, such as "#1E88E5", or
     * parsing throws IllegalArgumentException during composition.
     */
    @Composable
    fun VerseDecorationView(booknum: Int,chapernum: Int, verseIndex: Int, mainActivity:MainActivity, vercolorChanger: verseColorSaver_viewModel, verse: String, bookname:String,onClickDecorationMenu:(Int) -> Unit,PopUp_state:MutableState<Int>,theme:String,scope: CoroutineScope) {

        // Chooses the bottom bar's font size below: 20 on tablets, 16 otherwise, both passed
        // through getNonScaledSp.
        val tabDevice =  utils.isTabDevice(mainActivity)

        val selectedColortemp = Color(android.graphics.Color.parseColor(theme))
        val fontSize  =  getNonScaledSp(if (tabDevice) 20  else 16)

        // Animates between 0 and 1 over 500 ms at a linear rate, so halfway through a hide the
        // value is 0.5. When PopUp_state drops to 0, the value is still above 0 during the
        // animation, so the Scaffold shrinks away instead of vanishing in one frame.
        val popupHide  by animateFloatAsState(
            targetValue = if (PopUp_state.value != 0) 1f else 0f,
            animationSpec = tween(durationMillis = 500, easing = LinearEasing)
        )

        // Leaves composition only once the hide animation has fully reached 0; until then the
        // whole Scaffold, bars included, is scaled by the same factor.
        if(popupHide > 0f) {
            Scaffold(modifier = Modifier.scale(popupHide),
                topBar = {
                    VerseDecorationViewTopAppBar(
                        booknum,
                        chapernum,
                        verseIndex,
                        mainActivity,vercolorChanger,scope)
                },
                bottomBar = VerseDecorationViewBottomBar(PopUp_state, 0, theme, fontSize) as @Composable () -> Unit
            )
            {
                // padding(it) applies the Scaffold's inner padding, so the column sits between the
                // colour row on top and the bottom bar instead of under them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                ) {

                    // Chapter and verse are zero-based indices shown plus one: bookname "Genesis",
                    // chapernum 2 and verseIndex 4 give the label "Genesis 3:5". weight(1f) lets
                    // the card take whatever height the rows below leave free.
                    contentImageView(Modifier.weight(1f), mainActivity, verse,"$bookname ${chapernum+1}:${verseIndex+1}")



                    // The item content comes from HighlightColorItems, which receives
                    // onClickDecorationMenu, the value 0 and the activity; SpaceEvenly spreads the
                    // items across the full width.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        content = HighlightColorItems(onClickDecorationMenu, 0, mainActivity)
                    )

                    // The scroll hint and its spacer are added only when utils.isTabDevice reports
                    // a non-tablet.
                    if (!utils.isTabDevice(mainActivity)){
                        Spacer(modifier = Modifier.padding(5.dp))
                        ScrollForMoreOptionText(popupHide)
                    }
                    Spacer(modifier = Modifier.padding(5.dp))
                }
            }}
    }

    /**
     * Lays out a 70 dp navigation row with Search, Library and Daily verse items, plus Reading
     * Plan when isReadingPlansEnable is true. Each item calls its own callback on click. The row,
     * and the audio button above it when offline, move by toolbarOffsetHeightPx.value, applied as
     * dp.
     */
    @Composable
    fun themeEightBottomBarView(onClickSearchView:  () -> Unit ,onClickmyLibraryView:  () -> Unit,
                                onClickDailyverseView:  () -> Unit,onClickreadingplanView:  () -> Unit, theme: Color = Color.Blue, isDark:Boolean = false, toolbarOffsetHeightPx: MutableState<Int>,
                                onClickAudioBibleMenu:  () -> Unit,isEnbableAudioBible:Boolean,isReadingPlansEnable:Boolean,isOnline:Boolean,pagerStateforlazycolumn : LazyListState
    ){

        Column(
            modifier = Modifier
        ) {
            // Nothing above the row is drawn while utils.activity is null. Otherwise the audio
            // button appears only when isEnbableAudioBible is true and checkForInternet passes; if
            // not, a 50 dp spacer takes its place.
            utils.activity?.let {
                if(isEnbableAudioBible && checkForInternet(utils.activity!!)){
                    textToSpeechANDAudioBibleComponet(toolbarOffsetHeightPx, theme, onClickAudioBibleMenu,isOnline,pagerStateforlazycolumn)
                    }
                else{Spacer(modifier = Modifier.size(50.dp))}

                // Adds 10 dp more above the row when online.
                if (isOnline){Spacer(modifier = Modifier.padding(10.dp))}
            }

                // y = -value.dp moves the row up by the offset state's value in dp; a value of 20
                // lifts it 20 dp, and a negative value pushes it down.
                val onOfflineModifier =  Modifier.fillMaxWidth().height(70.dp).offset(x = 0.dp, y = -toolbarOffsetHeightPx.value.dp)

                    // Only the top corners are rounded. In light mode the theme at 10% alpha is
                    // composited over white into an opaque tint: Color.Blue (0,0,1) becomes
                    // (0.9,0.9,1.0). Dark mode uses plain black.
                    val modifier = (onOfflineModifier ).clip(
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    ).background(
                        if (isDark) Color.Black else theme.copy(alpha = 0.1f)
                            .compositeOver(Color.White)
                    )

                    // SpaceEvenly spreads the three or four items across the width, and
                    // Alignment.Bottom keeps icons and labels at the lower edge.
                    Row(
                        modifier = modifier,
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Bottom
                    ) {


                        // Unlike the other items, this column does not use fillMaxHeight, so its
                        // click area covers only the icon, spacers and label.
                        Column(
                            modifier = Modifier
                                .padding(
                                    bottom = 5.dp
                                )
                                .clickable {
                                    onClickSearchView()
                                }, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom
                        )
                        {
                            Spacer(modifier = Modifier.height(3.dp))
                            Icon(
                                painterResource(id = R.drawable.n_search),
                                null,
                                modifier = Modifier.size(30.dp),
                                tint = theme


                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(text = "Search", modifier = Modifier,color = theme )

                    }


                        // This item and the two that follow fill the row height, so a tap anywhere
                        // in that vertical strip triggers the callback.
                        Column(
                            modifier = Modifier
                                .padding(bottom = 5.dp)
                                .fillMaxHeight()
                                .clickable {
                                    onClickmyLibraryView()
                                }, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom
                        )
                        {
                            Spacer(modifier = Modifier.height(3.dp))
                            Icon(
                                painterResource(id = R.drawable.n_mylibrary),
                                null,
                                modifier = Modifier.size(30.dp),
                                tint =  theme

                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(text = "Library", modifier = Modifier,color = theme)

                        }



                        Column(
                            modifier = Modifier
                                .padding(bottom = 5.dp)
                                .fillMaxHeight()
                                .clickable {
                                    onClickDailyverseView()
                                }, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom
                        )
                        {
                            Spacer(modifier = Modifier.height(3.dp))
                            Icon(
                                painterResource(id = R.drawable.n_dailyverse),
                                null,
                                modifier = Modifier.size(30.dp),
                                tint =  theme


                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(text = "Daily verse", modifier = Modifier,color = theme)

                        }

                        // When hidden, SpaceEvenly redistributes the remaining three items rather
                        // than leaving a gap.
                        if(isReadingPlansEnable) {
                            Column(
                                modifier = Modifier
                                    .padding(bottom = 5.dp)
                                    .fillMaxHeight()
                                    .clickable {
                                        onClickreadingplanView()
                                    }, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom
                            )
                            {
                                Spacer(modifier = Modifier.height(3.dp))
                                Icon(
                                    painterResource(id = R.drawable.n_readingplans),
                                    null,
                                    modifier = Modifier.size(30.dp),
                                    tint = theme


                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                Text(text = "Reading Plan", modifier = Modifier, color = theme)

                            }
                        }



                }
        }
    }



    /**
     * Draws a 50 dp rounded audio button at the end of a full-width box and fades it out while the
     * tracked list is scrolling. While offline, it shifts with toolbarOffsetHeightPx like the
     * navigation row.
     */
    @Composable
    fun textToSpeechANDAudioBibleComponet(
        toolbarOffsetHeightPx: MutableState<Int>,
        theme: Color,
        onClickAudioBibleMenu:  () -> Unit,
        isOnline:Boolean,
        pagerStateforlazycolumn : LazyListState
    ) {

        // onScroll is remembered across recompositions and is written by the effect launched
        // below, not by this composable.
        val onScroll= remember {
            mutableStateOf(false)
        }

        // The effect restarts on every change of firstVisibleItemScrollOffset, and each restart
        // cancels the previous run. Its block, built by textToSpeechANDAudioBibleComponetEffect,
        // gets the offset state, the list state and onScroll.
        LaunchedEffect(key1 =pagerStateforlazycolumn.firstVisibleItemScrollOffset,
            block = textToSpeechANDAudioBibleComponetEffect(toolbarOffsetHeightPx,pagerStateforlazycolumn,onScroll)
        )
        // Fades to 0 over 700 ms while onScroll is true and back to 1 once it turns false.
        val alpha by animateFloatAsState(
            targetValue = if (onScroll.value) 0f else 1f,
            animationSpec = tween(durationMillis = 700, easing = LinearEasing)
        )


        // At alpha 0 the button leaves composition, so it can't be tapped while invisible.
        if(alpha > 0) {
            // The offset applies only in the offline branch; when online the plain Modifier is
            // used and the button does not move with the toolbar offset.
            val onOfflineModifier = if(isOnline) Modifier else Modifier
                .offset(x = 0.dp, y = -toolbarOffsetHeightPx.value.dp)

            // alpha comes before padding and fillMaxWidth, so the fade covers the whole padded
            // box.
            val modifier = onOfflineModifier
                .alpha(alpha = alpha)
                .padding(10.dp)
                .fillMaxWidth()
            Box(
                modifier = modifier
            ) {
                // The clip comes before clickable and background, so both the click ripple and the
                // fill keep the 8 dp rounded corners.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(50.dp)
                        .clip(RoundedCornerShape(8.dp))

                        .clickable {
                            onClickAudioBibleMenu()
                        }
                        .background(theme),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.themeeight_audiobibleicon),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }

    }

    /**
     * A centred, non-interactive hint row: the label sits between back and forward arrows, all in
     * the same grey and sized 14 dp and 10 sp.
     */
    @Composable
    fun ScrollForMoreOptionText(popupHide: Float) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .width(14.dp)
                    .height(14.dp),
                tint = Color(0xFFAEBAC8)
            )
            Text(
                text = "scroll for more options",
                modifier = Modifier
                    .padding(
                        start = 6.dp,
                        end = 6.dp
                    ),
                style = TextStyle(color = Color(0xFFAEBAC8), fontSize = 10.sp, fontWeight = FontWeight(500), textAlign = TextAlign.Center)
            )
            Icon(
                imageVector = Icons.Default.ArrowForward,
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .width(14.dp)
                    .height(14.dp),
                tint = Color(0xFFAEBAC8)
            )
        }
    }

    /**
     * The caller's modifier is applied twice: to the outer box with an extra 10 dp padding, and to
     * the card. The screenshot controller is attached to the outer box, so any capture covers the
     * card, the scrim, the text and, while shown, the store icon.
     */
    @Composable
    fun contentImageView(modifier: Modifier,mainActivity: MainActivity,verse:String,booknameAndDetails:String) {

        val appBarScreenshotController = rememberScreenshotController()
        val appBarModifier = modifier.padding(10.dp)

        // Shared with shareButtonComponent: true fades the share button out and shows the store
        // icon below.
        val buttonHider = remember {
            mutableStateOf(false)
        }
        // The same counter goes to ImageCountCycler, which builds the card's click handler, and to
        // ContentImageComposable, which builds the card's content, so taps and the drawn image
        // stay tied to one value.
        val clickState = remember { mutableStateOf(0) }

        Box(modifier = appBarModifier.attachController(controller = appBarScreenshotController)){
            Card(
                modifier = modifier.noRippleClickable(onClick  = ImageCountCycler(clickState)),
                shape = RoundedCornerShape(7.dp),
                elevation = 0.dp,
                content = ContentImageComposable(clickState) as @Composable () -> Unit

            )


            // Box children draw in order, so this scrim sits above the card image and below the
            // verse text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ModalBottomSheetDefaults.scrimColor)
            ) { }


            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {


                // Text size starts at 35 sp (50 on tablets) and is limited to 5–28 sp (5–35 on
                // tablets). Colour comes from ticksetter: any non-empty value other than "#000000"
                // is parsed with parseColor, otherwise white is used. Layout is right-to-left only
                // when R.string.isarabic is exactly "true".
                AutoResizeText(
                    "${verse}" + "\n \n " + "${booknameAndDetails}"
                    ,
                    fontSizeRange = FontSizeRange(min = getNonScaledSp(5), max = if (utils.isTabDevice(mainActivity)) getNonScaledSp(35) else getNonScaledSp(28)) ,
                    modifier = Modifier.padding(start =  if (utils.isTabDevice(mainActivity))  30.dp else 20.dp, top = 13.dp, end = if(utils.isTabDevice(mainActivity)) 30.dp else 20.dp, bottom = 13.dp),
                    color =(if(!ticksetter.value.isNullOrEmpty() && ticksetter.value != "#000000") Color(android.graphics.Color.parseColor(ticksetter.value)) else Color.White),
                    fontFamily = FontFamily(Font(R.font.bold)),
                    textAlign = TextAlign.Center,
                    fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(50) else getNonScaledSp(35),
                    style = TextStyle(textDirection =  if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr)

                )
            }


            // Same string as the displayed text: the verse, a blank line, then the reference
            // label.
            val verseShareContent = "${verse}" + "\n \n " + "${booknameAndDetails}"
            // TopEnd alignment is resolved here inside the BoxScope and handed down as a modifier,
            // because shareButtonComponent has no BoxScope of its own.
            shareButtonComponent(verseShareContent, appBarScreenshotController, buttonHider, Modifier.align(Alignment.TopEnd))


            // The icon is drawn at 30% opacity in the bottom-right corner, inside the captured
            // box, and only while buttonHider is true.
            if (buttonHider.value) {
                Image(
                    painter = painterResource(id = R.drawable.playstoreicon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.BottomEnd)
                        .padding(end = 10.dp, bottom = 10.dp),
                    alpha = 0.3f // Set the transparency level
                )
            }


        }
    }

    /**
     * Places an ExposedDropdownMenuBox wherever dropDownAlignMentModifier puts it, and fades it
     * with buttonHider. The menu body comes from shareButtonDropdownContent, which receives the
     * share text, a coroutine scope, the screenshot controller and a bitmap state.
     */
    @Composable
    fun shareButtonComponent(
        verseShareContent:String,
        appBarScreenshotController: ScreenshotController,
        buttonHider: MutableState<Boolean>,
        dropDownAlignMentModifier: Modifier
    ) {
        // Starts as null on each new composition of this composable; only
        // shareButtonDropdownContent receives it, so any bitmap stored there comes from that code.
        val shareReceiveBitmapState: MutableState<Bitmap?> = remember { mutableStateOf(null) }
        val coroutineScope = rememberCoroutineScope()
        // Expanded state is local to this composable; DropDownToggle builds the change handler
        // that the menu box calls with the requested state.
        val expanded = remember { mutableStateOf(false) }
        // Fades out over 300 ms while buttonHider is true; the box stays composed at alpha 0
        // rather than being removed.
        val alpha by animateFloatAsState(
            targetValue = if (buttonHider.value) 0f else 1f,
            animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
        )


        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = DropDownToggle(expanded),

            modifier = dropDownAlignMentModifier
                .alpha(alpha = alpha),
            content = shareButtonDropdownContent(
                buttonHider,
                expanded,
                verseShareContent,
                coroutineScope,
                appBarScreenshotController,
                shareReceiveBitmapState
            )

        )

    }


}
