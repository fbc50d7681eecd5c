package io.wondrous.sns.data.events.model

/**
 * The body of a client event, sent under its [schema].
 */
abstract class TmgEventBody(val schema: TmgEventSchema)
