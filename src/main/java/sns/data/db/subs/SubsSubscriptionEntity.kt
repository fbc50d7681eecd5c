package sns.data.db.subs

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One subscription of a user; [streamerId] is null for a premium one, [expiresAt] is in
 * milliseconds and [type] a [sns.live.subs.data.SubsType] name.
 */
@Entity(tableName = "subs_subscriptions", primaryKeys = ["user_id", "sku"])
data class SubsSubscriptionEntity(
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "streamer_id")
    val streamerId: String?,
    @ColumnInfo(name = "sku")
    val sku: String,
    @ColumnInfo(name = "expires_at")
    val expiresAt: Long,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "canceled")
    val canceled: Boolean,
    @ColumnInfo(name = "renewable")
    val renewable: Boolean,
    @ColumnInfo(name = "badge_type")
    val badgeType: String?,
    @ColumnInfo(name = "duration")
    val duration: Int
)
