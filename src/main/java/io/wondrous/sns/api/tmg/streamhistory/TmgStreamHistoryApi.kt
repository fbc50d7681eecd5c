package io.wondrous.sns.api.tmg.streamhistory

interface TmgStreamHistoryApi
