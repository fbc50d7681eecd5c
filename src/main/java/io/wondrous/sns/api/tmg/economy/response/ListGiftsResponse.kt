package io.wondrous.sns.api.tmg.economy.response

/**
 * The gifts of a catalog as the battles, video chat and video call apis answer them. Its fields are
 * added with the code that reads them; none reads them yet.
 */
class ListGiftsResponse
