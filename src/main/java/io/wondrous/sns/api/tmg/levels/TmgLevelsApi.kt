package io.wondrous.sns.api.tmg.levels

interface TmgLevelsApi
