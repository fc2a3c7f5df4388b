package com.velrovan.frenchenglishbible.view

/**
 * Called when a chapter is picked, to reset the position that design 7's reading screen keeps.
 * This build has design 8 only (utils.APPTHEME) and no design-7 screen, so there is no such
 * position and nothing to reset.
 */
fun reintializeThemeSevenIndexvalue() {
}
