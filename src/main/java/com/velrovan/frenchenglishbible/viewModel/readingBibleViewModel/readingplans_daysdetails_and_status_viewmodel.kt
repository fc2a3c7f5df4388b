package com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.data.BibleDatabase

// What has been read of a plan, and its completion.
class readingplans_daysdetails_and_status_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).readingPlanDao()

    fun updateReadActivity(planId: Int, day: Int, booknum: String, chapternum: String, versenum: String) =
        dao.markRead(planId, day, booknum, chapternum, versenum)

    fun checkIftheVerseisRead(planId: Int, day: Int, booknum: String, chapternum: String, versenum: String): Boolean =
        dao.isRead(planId, day, booknum, chapternum, versenum)

    // The readings of the plan already read; the plan is complete when they are all of them.
    fun checkiftheAllplansAreCompleted(planId: Int): List<planday_activity> = dao.readActivities(planId)

    fun updatetoCompleteReading(planId: Int, enddate: Long) = dao.complete(planId, enddate)
}
