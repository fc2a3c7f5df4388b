/*
 * Builds small, reusable Compose pieces for the reading plan screens and groups them by screen in
 * nested singleton objects. Each piece is created once with composableLambdaInstance, which pairs
 * a fixed integer key with a composable body, so every read of a field returns the same lambda
 * object. Pieces that take no parameters are cast to a function of a Composer and an Int, so
 * callers can invoke them directly. Spacer pieces keep their LazyItemScope parameter and serve as
 * lazy-list item content. None of the pieces keeps state of its own.
 */
package com.velrovan.frenchenglishbible.view.readingplans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.view.utils

object ReadingPlanParts {
    object CompletedPlans {
        /**
         * Wraps completedPlansBackArrow under its own key; the cast leaves the object unchanged
         * and only narrows its static type.
         */
        internal val backArrow = composableLambdaInstance(
            -490329325,
            false,
            completedPlansBackArrow
        ) as (Composer, Int) -> Unit
        internal val completedMark = composableLambdaInstance(
            1888310972,
            false,
            completedPlanMark
        ) as (Composer, Int) -> Unit
        internal val deleteIcon = composableLambdaInstance(
            1913865628,
            false,
            @Composable {
                 // parseColor turns the hex string into an ARGB int on every run of this body, and
                 // the result is then wrapped as a Compose Color; FillBounds stretches the
                 // drawable to fill the 18 by 18 dp box.
                 androidx.compose.foundation.Image(
                    painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_baseline_delete_24),
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor("#fc9797"))),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds)
            }
        ) as (Composer, Int) -> Unit
        /**
         * Lazy-list item content takes LazyItemScope as a leading parameter, which the three-argument
         * invoke of ComposableLambda takes; a cast to a three-argument function type fails at run time.
         */
        internal val bottomSpacer = composableLambdaInstance(
            -571179211,
            false,
            @Composable { itemScope: LazyItemScope ->
                itemScope.apply {
                    // A Spacer has no size of its own, so the padding sets its size: 50 dp on
                    // every side makes a 100 by 100 dp blank block.
                    Spacer(modifier = Modifier.padding(50.dp))
                }
            }
        )
    }
    object OverAllreadingPlans {
        internal val backArrow = composableLambdaInstance(
            -285902515,
            false,
            @Composable {
                // The icon size comes from utils.iconfortopbar read as dp, and the tint is fixed
                // to white whatever the theme is.
                androidx.compose.material.Icon(
                    imageVector = androidx.compose.material.icons.Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier.size(utils.iconfortopbar.dp),
                    tint = Color.White
                )
            }
        ) as (Composer, Int) -> Unit
        /**
         * topSpacer and bottomSpacer share a body but each keeps its own key.
         */
        internal val topSpacer = composableLambdaInstance(
            1808749095,
            false,
            @Composable { itemScope: LazyItemScope ->
                itemScope.apply {
                    // 15 dp on each side gives a 30 dp tall gap.
                    Spacer(modifier = Modifier.padding(15.dp))
                }
            }
        )
        internal val bottomSpacer = composableLambdaInstance(
            141659984,
            false,
            @Composable { itemScope: LazyItemScope ->
                itemScope.apply {
                    Spacer(modifier = Modifier.padding(15.dp))
                }
            }
        )
        internal val planSpacer = composableLambdaInstance(
            -2091128002,
            false,
            @Composable { itemScope: LazyItemScope ->
                itemScope.apply {
                    // 6 dp on each side gives a 12 dp gap, which is smaller than the 30 dp spacers
                    // in this object.
                    Spacer(modifier = Modifier.padding(6.dp))
                }
            }
        )
    }

    object Plansbycategory {
        internal val backArrow = composableLambdaInstance(
            844838565,
            false,
            @Composable {
                // Same body as the back arrow for all plans, but under a different key, so the two
                // remain separate lambda objects.
                androidx.compose.material.Icon(
                    imageVector = androidx.compose.material.icons.Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier.size(utils.iconfortopbar.dp),
                    tint = Color.White
                )
            }
        ) as (Composer, Int) -> Unit
        internal val categorySpacer = composableLambdaInstance(
            -129473811,
            false,
            @Composable { itemScope: LazyItemScope ->
                itemScope.apply {
                    // Like the other 15 dp spacers, this one takes 30 by 30 dp between categories.
                    Spacer(modifier = Modifier.padding(15.dp))
                }
            }
        )
    }
}
