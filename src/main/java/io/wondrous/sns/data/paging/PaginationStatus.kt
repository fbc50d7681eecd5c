/*
 * Describes a paged list's load state as a closed set of cases. Each case overrides only the flags
 * that apply, and the rest keep their false or null defaults.
 */
package io.wondrous.sns.data.paging

import io.wondrous.sns.ErrorState
import java.util.Date

/**
 * Where a paged list's loading stands, as reported by its [PaginationStatusDataSource].
 */
sealed class PaginationStatus {

    open val isLoading: Boolean get() = false

    open val isEmpty: Boolean get() = false

    open val isBanned: Boolean get() = false

    open val bannedUntil: Date? get() = null

    open val errorState: ErrorState? get() = null

    object Loading : PaginationStatus() {
        override val isLoading get() = true
    }

    object Loaded : PaginationStatus()

    object Empty : PaginationStatus() {
        override val isEmpty get() = true
    }

    /**
     * Only Error carries an error state; Banned carries an optional end date.
     */
    class Error(override val errorState: ErrorState) : PaginationStatus()

    class Banned(override val bannedUntil: Date?) : PaginationStatus() {
        override val isBanned get() = true
    }
}
