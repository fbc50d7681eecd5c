package io.wondrous.sns.api.tmg.scheduledshows

interface TmgScheduledShowsApi
