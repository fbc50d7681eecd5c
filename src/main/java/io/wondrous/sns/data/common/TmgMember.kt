/*
 * Room entity that stores one member profile per row. userId is the primary key, so a second row
 * with the same id clashes with the first. lastName, gender, location and profilePhotos are
 * nullable and may be absent.
 */
package io.wondrous.sns.data.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.data.model.Gender

@Entity
data class TmgMember(
    @ColumnInfo
    @PrimaryKey
    val userId: String,
    @ColumnInfo
    val network: String,
    @ColumnInfo
    val firstName: String,
    @ColumnInfo
    val lastName: String?,
    @ColumnInfo
    val age: Int,
    @ColumnInfo
    val gender: Gender?,
    @ColumnInfo
    val location: TmgLocation?,
    @ColumnInfo
    val profilePhotos: List<TmgProfilePhoto>?
) {
    companion object {
        const val TABLE_NAME = "member_profiles"
        const val COL_ID = "userId"
        /**
         * PARTICIPANT_ID is the same string as COL_ID, so both names point to the userId column.
         */
        const val PARTICIPANT_ID = COL_ID
    }
}
