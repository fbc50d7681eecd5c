/*
 * Represents the state of a completion job as one of three sealed cases. Every case carries the
 * job id and its output data, and only Update also carries progress data.
 */
package sns.media.uploader

import androidx.work.Data
import java.util.UUID

sealed class CompletionProgress {

    abstract val id: UUID
    abstract val outputData: Data

    data class Update(
        override val id: UUID,
        override val outputData: Data,
        val progress: Data
    ) : CompletionProgress()

    data class Success(
        override val id: UUID,
        override val outputData: Data
    ) : CompletionProgress()

    data class Error(
        override val id: UUID,
        override val outputData: Data
    ) : CompletionProgress()
}
