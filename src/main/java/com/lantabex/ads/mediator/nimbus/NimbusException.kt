/*
 * Unchecked exception that carries the NimbusError behind a failure alongside its message.
 */
package com.lantabex.ads.mediator.nimbus

import com.adsbynimbus.NimbusError

class NimbusException(
    message: String,
    val error: NimbusError
) : RuntimeException(message)
