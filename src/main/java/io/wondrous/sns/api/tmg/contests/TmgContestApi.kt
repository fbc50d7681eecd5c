package io.wondrous.sns.api.tmg.contests

interface TmgContestApi
