/*
 * Each favourite kind is keyed by its primary key: text_id, image name or video_id. So a REPLACE
 * insert turns a second add of the same item into an overwrite, and each delete takes that key.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.imagefavourite
import com.velrovan.frenchenglishbible.Entity.roomEntity.textfavourite
import com.velrovan.frenchenglishbible.Entity.roomEntity.videofavourite

// The favourite text quotes, images and videos.
@Dao
interface FavouriteDao {
    @Query("SELECT * FROM textfavourite")
    fun textFavourites(): List<textfavourite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertText(item: textfavourite)

    @Query("DELETE FROM textfavourite WHERE text_id = :textId")
    fun deleteText(textId: String)

    /**
     * One table serves every image category; an unknown category yields an empty list.
     */
    @Query("SELECT * FROM imagefavourite WHERE category = :category")
    fun imageFavourites(category: String): List<imagefavourite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImage(item: imagefavourite)

    /**
     * Deletes by image name alone, whatever category it was saved under. Because image is the key,
     * an image sits in only one category at a time.
     */
    @Query("DELETE FROM imagefavourite WHERE image = :image")
    fun deleteImage(image: String)

    @Query("SELECT * FROM videofavourite")
    fun videoFavourites(): List<videofavourite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(item: videofavourite)

    @Query("DELETE FROM videofavourite WHERE video_id = :videoId")
    fun deleteVideo(videoId: String)
}
