package io.wondrous.sns.data.config

/**
 * Paging of the requests the client makes in parts: at most [maxPageSize] items a request.
 */
data class PageNumConfig(val maxPageSize: Int)
