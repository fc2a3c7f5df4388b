/*
 * Draws the footer under a chapter in two styles: a previous arrow, a mark-as-read toggle and a
 * next arrow, all placed in one full-size Box by alignment. Whether each arrow appears depends on
 * the shared indexes utils.booknum and chapernum, which are read directly during composition. The
 * toggle asks marker.finder whether the current book and chapter are already marked, and shows
 * either an insert button or a delete button. Each tap is handled by a factory such as
 * PreviousChapterAction or InsertMarkAction, which returns the click lambda that does the work.
 */
package com.velrovan.frenchenglishbible.view

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. Both composables take their dependencies as parameters and otherwise
 * read top-level shared values, so one instance can draw either style.
 */
class TypeThemeMarkAsReadView {
    /**
     * Plain style: drawable arrows tinted white in dark mode and black otherwise, plus a black
     * insert button or a green delete button. State objects such as indexs, showtop and
     * toolbarOffsetHeightPx are passed unchanged into the action factories.
     */
    @Composable
    fun CommonMarkAsReadView(
        darkmode: Boolean,
        toolbarOffsetHeightPx: MutableState<Int>,
        mainActivity: MainActivity,
        indexs: MutableState<Int>,
        verModel: verse_viewModel,
        showtop: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        pagerStateforlazycolumn: LazyListState,
        marker: mark_viewModel,
        fonterFamily: FontFamily,
        loadinDialogAds: MutableState<Boolean>
    ) {
        // The Row's arrangement matters little because its only child fills it. The three controls
        // are placed by the align modifiers inside the Box.
        Row(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // All three controls share this Box and overlap by alignment: previous at CenterStart,
            // toggle at Center and next at CenterEnd.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                // The previous arrow is hidden at index 0. When utils.APPTYPE is 2 the index
                // checked is the book number, and otherwise it is the chapter number. So in the
                // second mode, book 0 chapter 3 shows the arrow, but chapter 0 hides it.
                if (if (utils.APPTYPE == 2) utils.booknum.value != 0 else chapernum.value != 0) {
                    // The left arrow uses the shared utils.interactionSource with indication =
                    // null, so a tap draws no ripple. The factory is called inside onClick and its
                    // returned lambda is invoked at once, so the factory runs on each tap rather
                    // than once per composition.
                    val arrowIcon = painterResource(id = R.drawable.leftarrow)
                    val iconColor = if (darkmode) Color.White else Color.Black
                    Icon(
                        painter = arrowIcon,
                        contentDescription = "arrow",
                        modifier = Modifier
                            .padding(start = utils.paddingfornext.dp)
                            .align(Alignment.CenterStart)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = {
                                    PreviousChapterAction(
                                        toolbarOffsetHeightPx,
                                        mainActivity,
                                        indexs,
                                        verModel,
                                        showtop,
                                        coroutineScope,
                                        loadinDialogAds,
                                        marker,
                                        pagerStateforlazycolumn
                                    )()

                                }
                            )
                            .size(utils.iconcircle.dp),
                        tint = iconColor
                    )
                }
                // The marked state is queried again on every recomposition for the current booknum
                // and chapernum. It is stored in the shared markbutton before the code branches on
                // it.
                markbutton = marker.finder(utils.booknum.value, chapernum.value)
                // Only a false result shows the insert button; any other result takes the delete
                // branch.
                if (markbutton == false) {
                    // Unlike the arrows, InsertMarkAction(marker) is evaluated during composition,
                    // and its returned lambda is handed straight to onClick.
                    Button(onClick = InsertMarkAction(marker),
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center),
                        colors = ButtonDefaults
                            .buttonColors(
                                backgroundColor = Color.Black)
                        ) {
                        // The label colour is passed as the hex string "#FFFFFF" so it stands out
                        // on the black background.
                        MarkAsReadButtonText(mainActivity, "#FFFFFF", fonterFamily)
                    }

                } else {
                    // The green background shows the chapter is already marked.
                    // DeleteMarkAction(marker) supplies the click lambda in the same way as the
                    // insert branch.
                    Button(onClick = DeleteMarkAction(marker),
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center),
                        colors = ButtonDefaults
                            .buttonColors( backgroundColor = Color.Green)
                        ,
                        ) {
                        MarkAsUnreadButtonText(mainActivity, fonterFamily)
                    }

                }
                // Without a matching book the last chapter index counts as 1
                val isLastChapter = when (utils.APPTYPE) {
                    // In mode 2 the last position is the final book index: with 10 entries in
                    // biblebooks, book 9 hides the arrow. Otherwise the chapter index is compared
                    // with chapter_count minus 1 of the matching readName entry, so a 50-chapter
                    // book stops at chapter 49.
                    2 -> utils.booknum.value >= biblebooks.size - 1
                    else -> chapernum.value >= (readName.find { it.book_num == utils.booknum.value }?.chapter_count
                        ?.minus(1) ?: 1)
                }

                // Using >= rather than == hides the arrow for any index at or beyond the last
                // position.
                if (!isLastChapter) {
                    val arrowIcon = painterResource(id = R.drawable.rightarrow)
                    val iconColor = if (darkmode) Color.White else Color.Black
                    // In this style the right arrow calls CommonMarkAsReadViewAction, which takes
                    // no marker. It also keeps the default click indication, unlike the left
                    // arrow.
                    Icon(
                        painter = arrowIcon,
                        contentDescription = "arrow",
                        modifier = Modifier
                            .padding(end = utils.paddingfornext.dp)
                            .clickable(
                                onClick = {
                                    CommonMarkAsReadViewAction(
                                        toolbarOffsetHeightPx,
                                        mainActivity,
                                        indexs,
                                        verModel,
                                        showtop,
                                        coroutineScope,
                                        loadinDialogAds,
                                        pagerStateforlazycolumn
                                    )()
                                }
                            )
                            .align(Alignment.CenterEnd)
                            .size(utils.iconcircle.dp),
                        tint = iconColor
                    )
                }
            }
        }
    }

    /**
     * Themed style: circular bordered arrow buttons built from Material rounded icons, an outlined
     * insert button and a filled delete button, all coloured from the theme string. theme must be
     * a colour string that android.graphics.Color.parseColor accepts, such as "#RRGGBB". Otherwise
     * the parse throws IllegalArgumentException during composition.
     */
    @Composable
    fun NewDesignForAllinOneBibleMarkAsReadView(
        darkmode: Boolean,
        toolbarOffsetHeightPx: MutableState<Int>,
        mainActivity: MainActivity,
        indexs: MutableState<Int>,
        verModel: verse_viewModel,
        showtop: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        pagerStateforlazycolumn: LazyListState,
        marker: mark_viewModel,
        fonterFamily: FontFamily,
        theme: String,
        loadinDialogAds: MutableState<Boolean>
    ) {
        // Horizontal padding of 25dp keeps the circular arrows off the screen edges. Vertical
        // centring has little effect because the Box fills the Row.
        Row(
            modifier = Modifier
                .padding(start = 25.dp, top = 20.dp, end = 25.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // MainActivity is a Context, so it is used directly for the utils.isTabDevice size
            // checks below.
            val context: Context = mainActivity

            // This uses the same overlapping three-position layout as the plain style.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                // The same first-position rule as the plain style applies: index 0 hides the
                // previous button.
                if (if (utils.APPTYPE == 2) utils.booknum.value != 0 else chapernum.value != 0) {
                    // The button is clipped to a circle before clickable and gets its border after
                    // it. The 0dp shadow adds no visible elevation.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = {
                                    PreviousChapterAction(
                                        toolbarOffsetHeightPx,
                                        mainActivity,
                                        indexs,
                                        verModel,
                                        showtop,
                                        coroutineScope,
                                        loadinDialogAds,
                                        marker,
                                        pagerStateforlazycolumn
                                    )()

                                }
                            )
                            .align(Alignment.CenterStart)
                            .border(
                                1.dp,
                                color = Color(0xFFCCCCCC),
                                shape = CircleShape
                            )
                            .shadow(elevation = 0.dp),
                        contentAlignment = Alignment.TopStart,

                        ) {

                        // Dark mode forces a white arrow; otherwise the arrow takes the theme
                        // colour.
                        val iconColor = if (darkmode) Color.White else Color(
                            android.graphics.Color.parseColor(
                                theme
                            )
                        )
                        // Padding and size together set the circle's diameter: 25 + 2×8 = 41dp on
                        // a tablet and 18 + 2×5 = 28dp otherwise.
                        Icon(
                            imageVector = Icons.Rounded.KeyboardArrowLeft,
                            contentDescription = "arrow",
                            modifier = Modifier
                                .padding(if (utils.isTabDevice(context)) 8.dp else 5.dp)
                                .align(Alignment.Center)
                                .size(if (utils.isTabDevice(context)) 25.dp else 18.dp),
                            tint = iconColor
                        )
                    }
                }
                // This is the same lookup as the plain style, and its result is again written to
                // the shared markbutton.
                markbutton = marker.finder(utils.booknum.value, chapernum.value)
                if (markbutton == false) {
                    // The unmarked state is shown as an outline in the theme colour. The theme
                    // string is also passed on for the label colour.
                    OutlinedButton(onClick = InsertMarkAction(marker),
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center),
                        border = BorderStroke(
                            1.dp,
                            Color(android.graphics.Color.parseColor(theme))
                        ),
                        ) {
                        MarkAsReadButtonText(mainActivity, theme, fonterFamily)
                    }

                } else {
                    // The marked state fills the button with the theme colour.
                    Button(onClick = DeleteMarkAction(marker),
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center),
                        colors = ButtonDefaults
                            .buttonColors( backgroundColor = Color(android.graphics.Color.parseColor(theme)))
                        ,
                        ) {
                        MarkAsUnreadButtonText(mainActivity, fonterFamily)
                    }
                }
                // Without a matching book the last chapter index counts as 1
                val isLastChapter = when (utils.APPTYPE) {
                    // The same end-of-range rule applies here. If no readName entry matches the
                    // current book, the bound falls back to 1, so chapter 1 or higher hides the
                    // next button.
                    2 -> utils.booknum.value >= biblebooks.size - 1
                    else -> chapernum.value >= (readName.find { it.book_num == utils.booknum.value }?.chapter_count
                        ?.minus(1) ?: 1)
                }

                if (!isLastChapter) {
                    // This mirrors the previous button, but it keeps the default click indication.
                    // It calls NextChapterAction, which, like CommonMarkAsReadViewAction, takes no
                    // marker.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .align(Alignment.CenterEnd)
                            .clickable(
                                onClick = {
                                    NextChapterAction(
                                        toolbarOffsetHeightPx,
                                        mainActivity,
                                        indexs,
                                        verModel,
                                        showtop,
                                        coroutineScope,
                                        loadinDialogAds,
                                        pagerStateforlazycolumn
                                    )()
                                }
                            )
                            .border(1.dp, color = Color(0xFFCCCCCC), shape = CircleShape)
                            .shadow(elevation = 0.dp),
                        contentAlignment = Alignment.TopStart

                    ) {
                        val iconColor = if (darkmode) Color.White else Color(
                            android.graphics.Color.parseColor(
                                theme
                            )
                        )
                        // It uses the same tablet-dependent padding and size as the left arrow, so
                        // both circles have the same diameter.
                        Icon(
                            imageVector = Icons.Rounded.KeyboardArrowRight,
                            contentDescription = "arrow",
                            modifier = Modifier
                                .padding(if (utils.isTabDevice(context)) 8.dp else 5.dp)
                                .align(Alignment.Center)
                                .size(if (utils.isTabDevice(context)) 25.dp else 18.dp),
                            tint = iconColor
                        )
                    }

                }
            }
        }
    }

}
