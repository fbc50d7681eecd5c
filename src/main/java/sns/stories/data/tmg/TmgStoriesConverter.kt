/*
 * Converts stories between the TMG API models, the local share-data entity and the app's data
 * classes, with one extension function for each direction. Highlights nest stories: a highlight's
 * items go through toStory, and every media reference goes through toMedia. The update converter
 * builds a patch from only the fields that were assigned on the StoryUpdate.
 */
package sns.stories.data.tmg

import io.wondrous.sns.media.SnsMedia
import sns.data.db.stories.StoryShareDataEntity
import sns.media.api.tmg.TmgMedia
import sns.stories.api.tmg.TmgStory
import sns.stories.api.tmg.TmgStoryCreateResponse
import sns.stories.api.tmg.TmgStoryHighlight
import sns.stories.api.tmg.TmgStoryHighlightCreateResponse
import sns.stories.api.tmg.TmgStoryPatch
import sns.stories.data.Story
import sns.stories.data.StoryCreate
import sns.stories.data.StoryHighlight
import sns.stories.data.StoryShareData
import sns.stories.data.StoryUpdate

/**
 * The entity's data becomes serializedData; storyId and type are copied as they are.
 */
internal fun StoryShareDataEntity.toData(): StoryShareData {
    return StoryShareData(storyId, type, data)
}

/**
 * This is the inverse of toData; serializedData is stored as the entity's data.
 */
internal fun StoryShareData.toDataEntity(): StoryShareDataEntity {
    return StoryShareDataEntity(storyId, type, serializedData)
}

internal fun TmgStoryHighlightCreateResponse.toHighlight(): StoryHighlight {
    // A create response carries no update time or items, so both stay null.
    return StoryHighlight(id, title, media.toMedia(), null, null)
}

internal fun TmgStoryCreateResponse.toStoryCreate(): StoryCreate {
    return StoryCreate(id, media.toMedia(), subscriberOnly, createdAt)
}

internal fun TmgStoryHighlight.toHighlight(): StoryHighlight {
    // A null items list stays null and does not become empty.
    return StoryHighlight(id, title, media.toMedia(), updatedAt, items?.map { it.toStory() })
}

internal fun TmgStory.toStory(): Story {
    return Story(id, media.toMedia(), subscriberOnly, viewsCount, highlightId, liked, likeAllowedUntil, createdAt, updatedAt)
}

/**
 * Only id and url are copied.
 */
internal fun TmgMedia.toMedia(): SnsMedia {
    return SnsMedia(id = id, url = url)
}

/**
 * This is the inverse of toMedia and sets only id and url.
 */
internal fun SnsMedia.toTmgMedia(): TmgMedia {
    return TmgMedia(id = id, url = url)
}

/**
 * Copies only the fields that were set on the update into the patch.
 */
internal fun StoryUpdate.toTmgStoryPatch(): TmgStoryPatch {
    // Fields never assigned are skipped, so the patch keeps them as TmgStoryPatch() built them. In
    // StoryUpdate, assigning null also adds the field to changedFields.
    return TmgStoryPatch().apply {
        for (field in StoryUpdate.Field.values()) {
            if (isSet(field)) {
                when (field) {
                    // this@toTmgStoryPatch names the update; inside apply, a bare highlightId
                    // would mean the patch's own property.
                    StoryUpdate.Field.HighlightId -> highlightId = this@toTmgStoryPatch.highlightId
                    StoryUpdate.Field.SubscriberOnly -> subscriberOnly = this@toTmgStoryPatch.subscriberOnly
                    StoryUpdate.Field.Like -> like = this@toTmgStoryPatch.like
                }
            }
        }
    }
}
