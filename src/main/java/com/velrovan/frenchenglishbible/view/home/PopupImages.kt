package com.velrovan.frenchenglishbible.view.home

import com.velrovan.frenchenglishbible.Entity.roomEntity.popupimageentity
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.data.readTsv
import com.velrovan.frenchenglishbible.view.utils

/**
 * Fills an empty popupimageentity table with the bundled popup images (assets/popup_images.tsv:
 * id, drawable name, title), each not yet loaded. Nothing is downloaded.
 */
fun workWithImageDownload(mainActivity: MainActivity) {
    val dao = BibleDatabase.getDatabase(mainActivity).popupImageDao()
    if (dao.hasImages()) return
    val appId = utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID) ?: ""
    dao.insertAll(readTsv(mainActivity, "popup_images.tsv").map {
        popupimageentity(it[0].toInt(), "android.resource://${mainActivity.packageName}/drawable/${it[1]}", it[2], appId, "", false)
    })
}
