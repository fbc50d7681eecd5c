/*
 * Extension functions that translate between the TMG API models, the local share-data entity and
 * the app's moment domain types. Moments, highlights and create responses map only into domain
 * objects, media maps both ways, and a moment update becomes a partial patch.
 */
package sns.moments.data.tmg

import io.wondrous.sns.media.SnsMedia
import sns.data.db.moments.MomentShareDataEntity
import sns.media.api.tmg.TmgMedia
import sns.moments.api.tmg.TmgMoment
import sns.moments.api.tmg.TmgMomentCreateResponse
import sns.moments.api.tmg.TmgMomentHighlight
import sns.moments.api.tmg.TmgMomentHighlightCreateResponse
import sns.moments.api.tmg.TmgMomentPatch
import sns.moments.data.Moment
import sns.moments.data.MomentCreate
import sns.moments.data.MomentHighlight
import sns.moments.data.MomentShareData
import sns.moments.data.MomentUpdate

fun MomentShareDataEntity.toData(): MomentShareData {
    // Reads the entity's data value, while the opposite conversion below stores serializedData.
    return MomentShareData(momentId, type, data)
}

fun MomentShareData.toDataEntity(): MomentShareDataEntity {
    return MomentShareDataEntity(momentId, type, serializedData)
}

internal fun TmgMomentHighlightCreateResponse.toHighlight(): MomentHighlight {
    // A create response gives no update time or nested moments, so those two values are null here.
    return MomentHighlight(id, title, media.toMedia(), null, null)
}

fun TmgMomentCreateResponse.toMomentCreate(): MomentCreate {
    return MomentCreate(id, media.toMedia(), subscriberOnly, createdAt)
}

internal fun TmgMomentHighlight.toHighlight(): MomentHighlight {
    // Nested moments are converted one by one, and a null items list stays null rather than
    // becoming empty.
    return MomentHighlight(id, title, media.toMedia(), updatedAt, items?.map { it.toMoment() })
}

fun TmgMoment.toMoment(): Moment {
    return Moment(id, media.toMedia(), subscriberOnly, viewsCount, highlightId, liked, likeAllowedUntil, createdAt, updatedAt)
}

fun TmgMedia.toMedia(): SnsMedia {
    return SnsMedia(id = id, url = url)
}

fun SnsMedia.toTmgMedia(): TmgMedia {
    return TmgMedia(id = id, url = url)
}

// Copies only the fields that were explicitly set on the update into the patch.
internal fun MomentUpdate.toTmgMomentPatch(): TmgMomentPatch {
    // The patch starts empty, and any field not set on the update keeps its default, so only
    // chosen fields change. For example, an update with only Like set yields a patch carrying just
    // like.
    return TmgMomentPatch().apply {
        for (field in MomentUpdate.Field.values()) {
            if (isSet(field)) {
                when (field) {
                    MomentUpdate.Field.HighlightId -> {
                        // Inside apply, this is the patch, so the update's value needs the
                        // labelled receiver.
                        this.highlightId = this@toTmgMomentPatch.highlightId
                    }
                    MomentUpdate.Field.SubscriberOnly -> {
                        this.subscriberOnly = this@toTmgMomentPatch.subscriberOnly
                    }
                    MomentUpdate.Field.Like -> {
                        this.like = this@toTmgMomentPatch.like
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
