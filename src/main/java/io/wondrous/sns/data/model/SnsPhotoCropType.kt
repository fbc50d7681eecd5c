package io.wondrous.sns.data.model

/**
 * How a profile photo is to be cropped when it is fetched. No crop is named in the code, so none
 * is declared.
 */
enum class SnsPhotoCropType
