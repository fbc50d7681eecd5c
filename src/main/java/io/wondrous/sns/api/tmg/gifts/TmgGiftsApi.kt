package io.wondrous.sns.api.tmg.gifts

interface TmgGiftsApi
