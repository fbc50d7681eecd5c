package io.wondrous.sns.data.customizable

/**
 * The data of the customizable gifts: their metadata and the gifts sent in chat.
 */
interface CustomizableGiftDataSource
