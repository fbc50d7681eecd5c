package io.wondrous.sns.api.tmg.search

interface TmgSearchApi
