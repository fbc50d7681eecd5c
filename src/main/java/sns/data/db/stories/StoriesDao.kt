/*
 * Room DAO for the story_share_data table whose methods return RxJava types, so each query runs
 * only when subscribed.
 */
package sns.data.db.stories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class StoriesDao {

    @Query("DELETE FROM story_share_data WHERE story_id = :storyId")
    abstract fun deleteStoryShareData(storyId: String): Completable

    @Query("SELECT * FROM story_share_data WHERE story_id = :storyId")
    abstract fun getStoryShareData(storyId: String): Observable<StoryShareDataEntity>

    /**
     * REPLACE overwrites any existing row with the same story_id, so inserting also serves as an
     * update.
     */
    @Insert(
        entity = StoryShareDataEntity::class,
        onConflict = OnConflictStrategy.REPLACE
    )
    abstract fun insertStoryShareData(item: StoryShareDataEntity): Completable
}
