package io.wondrous.sns.api.tmg.nextguest

interface TmgNextGuestApi
