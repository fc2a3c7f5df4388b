package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

/** The phone field's onValueChange: each edit replaces the stored number. */
class RegisterMobileNumberChange(private val mobilenumber: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        mobilenumber.value = value
    }
}
