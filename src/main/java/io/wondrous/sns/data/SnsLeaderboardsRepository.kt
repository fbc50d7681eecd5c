/*
 * Declares leaderboard reads for a user by currency and period, including a cursor-paged all-time
 * list with a nullable fields string. FieldsBuilder and the companion's name constants produce
 * comma-joined field strings of that form.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.reactivex.Single
import io.wondrous.sns.data.model.DiamondsRecord
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.userids.TmgUserId

interface SnsLeaderboardsRepository {
    /**
     * Joins field names with commas, so FieldsBuilder(id).with(firstName).with(images).build()
     * yields "id,firstName,images". Duplicates are kept as given.
     */
    class FieldsBuilder(field: String) {
        private val fields = StringBuilder(field)
        fun with(field: String): FieldsBuilder {
            fields.append(",").append(field)
            return this
        }
        fun build(): String {
            return fields.toString()
        }
    }

    @CheckResult
    fun getLeaderboardRecord(@TmgUserId userId: String, currency: String, period: String): Single<DiamondsRecord>

    @CheckResult
    fun getAllTimeLeaderboard(@TmgUserId userId: String, currency: String, period: String, cursor: String?, size: Int, fields: String?): Single<SnsLeaderboardPaginatedCollection>

    companion object {
        const val firstName = "firstName"
        const val lastName = "lastName"
        const val id = "id"
        const val images = "images"
    }
}
