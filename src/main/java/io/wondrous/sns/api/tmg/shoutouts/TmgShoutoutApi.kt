package io.wondrous.sns.api.tmg.shoutouts

interface TmgShoutoutApi
