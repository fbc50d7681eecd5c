/*
 * Keeps only results that are not successful, so the steps after this filter see failures alone.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.Result

internal object OnErrorFailureFilter : (Result<SnsVideo>) -> Boolean {
    override fun invoke(it: Result<SnsVideo>) = !it.isSuccess
}
