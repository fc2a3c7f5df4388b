package com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.readingplan_status
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.readingplan_reminder.OnCompletedBroadcastReceiver

// What has been read of a plan, and its completion.
class readingplans_daysdetails_and_status_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).readingPlanDao()

    fun updateReadActivity(planId: Int, day: Int, booknum: String, chapternum: String, versenum: String) =
        dao.markRead(planId, day, booknum, chapternum, versenum)

    fun checkIftheVerseisRead(planId: Int, day: Int, booknum: String, chapternum: String, versenum: String): Boolean =
        dao.isRead(planId, day, booknum, chapternum, versenum)

    // The readings of the plan already read; the plan is complete when they are all of them.
    fun checkiftheAllplansAreCompleted(planId: Int): List<planday_activity> = dao.readActivities(planId)

    // A completed plan is told to the reminder, which stops once no plan is left to read.
    fun updatetoCompleteReading(planId: Int, enddate: Long) {
        dao.complete(planId, enddate)
        getApplication<Application>().sendBroadcast(Intent(getApplication(), OnCompletedBroadcastReceiver::class.java))
    }

    fun insertPlanStatus(status: readingplan_status) = dao.insertStatus(status)

    fun getPlanStatus(planId: Int): readingplan_status? = dao.status(planId)

    // The started plans still read (completed false) or the completed ones.
    fun getPlans(completed: Boolean): List<readingplan_status> = dao.statuses(completed)

    // Deletes a plan's status and readings, so it can be started again.
    fun deletePlan(planId: Int) {
        dao.deleteActivities(planId)
        dao.deleteStatus(planId)
    }
}
