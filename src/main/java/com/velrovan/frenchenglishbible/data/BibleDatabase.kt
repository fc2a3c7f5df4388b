/*
 * Ties all eighteen tables and their DAOs into one Room database stored as bible.db. Callers get
 * the single instance through getDatabase and then a DAO from it. Each DAO method runs its SQL on
 * the calling thread and returns the result directly.
 */
package com.velrovan.frenchenglishbible.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrovan.frenchenglishbible.Entity.roomEntity.Bookmarks
import com.velrovan.frenchenglishbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.frenchenglishbible.Entity.roomEntity.alarm_clock
import com.velrovan.frenchenglishbible.Entity.roomEntity.biblestory_read
import com.velrovan.frenchenglishbible.Entity.roomEntity.Notes
import com.velrovan.frenchenglishbible.Entity.roomEntity.books
import com.velrovan.frenchenglishbible.Entity.roomEntity.calendar_notes
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.imagefavourite
import com.velrovan.frenchenglishbible.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.Entity.roomEntity.popupimageentity
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.readingplan_status
import com.velrovan.frenchenglishbible.Entity.roomEntity.textfavourite
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.versecolorSaver
import com.velrovan.frenchenglishbible.Entity.roomEntity.videofavourite

// The app's one database. Queries run on the calling thread, because the screens read a result
// right after they write it.
@Database(
    entities = [books::class, verse::class, eng_verse::class, Bookmarks::class, Notes::class,
        versecolorSaver::class, MarkAsReadEntity::class, popupimageentity::class,
        newFestivalStorageClass::class, calendar_notes::class, textfavourite::class,
        userdefineplaylistEntity::class, planday_activity::class, readingplan_status::class,
        imagefavourite::class, videofavourite::class, biblestory_read::class, alarm_clock::class],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the subclass and the bodies of these abstract DAO getters.
 */
abstract class BibleDatabase : RoomDatabase() {
    abstract fun bibleDao(): BibleDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun noteDao(): NoteDao
    abstract fun verseColorDao(): VerseColorDao
    abstract fun markDao(): MarkDao
    abstract fun popupImageDao(): PopupImageDao
    abstract fun festivalDao(): FestivalDao
    abstract fun readingPlanDao(): ReadingPlanDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun calendarNoteDao(): CalendarNoteDao
    abstract fun bibleStoryDao(): BibleStoryDao
    abstract fun alarmDao(): AlarmDao

    companion object {
        /**
         * Volatile makes an instance set by one thread visible to threads that read it outside the
         * lock, which the first check in getDatabase depends on.
         */
        @Volatile
        private var instance: BibleDatabase? = null

        /**
         * Double-checked locking. Once the database is built, the first check skips the lock. The
         * second check, inside synchronized, stops two threads that both saw null from each
         * building a database. applicationContext keeps the singleton from holding on to an
         * activity.
         */
        fun getDatabase(context: Context): BibleDatabase =
            instance ?: synchronized(this) {
                // allowMainThreadQueries stops Room from throwing IllegalStateException when
                // composables and click handlers call DAO methods on the main thread.
                instance ?: Room.databaseBuilder(context.applicationContext, BibleDatabase::class.java, "bible.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
