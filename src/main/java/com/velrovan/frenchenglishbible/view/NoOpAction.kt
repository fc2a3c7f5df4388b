package com.velrovan.frenchenglishbible.view

/**
 * Shared empty lambda for callbacks that must be given but do nothing.
 */
val NoOpAction: () -> Unit = {}
