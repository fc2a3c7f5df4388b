/*
 * Keeps the read Bible stories as qid rows: markRead uses REPLACE, so marking a story twice is
 * harmless, and markUnread deletes its row.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.biblestory_read

@Dao
interface BibleStoryDao {
    @Query("SELECT qid FROM biblestory_read")
    fun readQids(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun markRead(read: biblestory_read)

    @Query("DELETE FROM biblestory_read WHERE qid = :qid")
    fun markUnread(qid: String)
}
