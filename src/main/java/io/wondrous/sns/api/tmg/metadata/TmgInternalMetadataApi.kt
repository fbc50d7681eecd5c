package io.wondrous.sns.api.tmg.metadata

interface TmgInternalMetadataApi
