/*
 * Room row of story_share_data keyed by story_id, holding one type string and one data string per
 * story.
 */
package sns.data.db.stories

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "story_share_data")
data class StoryShareDataEntity(
    @ColumnInfo(name = "story_id")
    @PrimaryKey
    val storyId: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "data")
    val data: String
)
