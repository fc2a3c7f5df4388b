/*
 * Reads a reading plan's day activities, either all of them or one day's, and inserts new ones in
 * bulk through the reading plan DAO.
 */
package com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.data.BibleDatabase

// The readings of a plan, day by day.
class readingplanactivity_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).readingPlanDao()

    fun getplandayactivity_details(planId: Int): List<planday_activity> = dao.activities(planId)

    /**
     * Passes both the plan id and the day, so the DAO can return a single day's activities.
     */
    fun getParticularPlanactivityandParticularday(planId: Int, day: Int): List<planday_activity> = dao.dayActivities(planId, day)

    fun insertPlanActivities(activities: List<planday_activity>) = dao.insertActivities(activities)
}
