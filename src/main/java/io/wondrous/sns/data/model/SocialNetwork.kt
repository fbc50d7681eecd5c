package io.wondrous.sns.data.model

/**
 * One of the social networks the profile repository lists.
 */
interface SocialNetwork
