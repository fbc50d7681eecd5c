package io.wondrous.sns.api.tmg.events

interface TmgEventsApi
