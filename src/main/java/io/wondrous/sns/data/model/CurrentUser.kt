package io.wondrous.sns.data.model

/**
 * The signed-in user of the live library.
 */
interface CurrentUser : SnsUser
