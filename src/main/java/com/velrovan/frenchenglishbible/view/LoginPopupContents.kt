/*
 * Six composable lambdas that serve as fixed slot contents: three icons and three white button
 * labels. They are vals of an object, so each lambda is created once, and every caller passes the
 * same instance on every recomposition.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrovan.frenchenglishbible.R

/** The fixed contents of the login popup (LoginScreenContent); none reads changing state. */
object LoginPopupContents {
    /**
     * Only the success check mark sets a white tint. The back and close icons take the surrounding
     * content colour.
     */
    val successCardContent: @Composable () -> Unit = {
        Icon(Icons.Default.Check, contentDescription = null, tint = Color.White)
    }

    val backIconContent: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }

    val closeIconContent: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = null)
    }

    /**
     * The RowScope receiver matches the content slot of a Material Button, so these three labels
     * can be passed straight in as button content.
     */
    val passwordButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.account_set_password), color = Color.White)
    }

    val loginButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.login_in), color = Color.White)
    }

    val otpButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.account_verify_code), color = Color.White)
    }
}
