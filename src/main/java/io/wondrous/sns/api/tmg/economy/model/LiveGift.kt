package io.wondrous.sns.api.tmg.economy.model

/**
 * A gift as the battles, video chat and video call apis answer it. Its fields are added with the
 * code that reads them; none reads them yet.
 */
class LiveGift
