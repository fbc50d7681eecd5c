/*
 * Replaces any Throwable with an empty Option and discards the error itself.
 */
package io.wondrous.sns.miniprofile

import sns.option.Option

internal object PhotoBadgeErrorFallback : Function1<Throwable, Option<String>> by { Option.empty() }
