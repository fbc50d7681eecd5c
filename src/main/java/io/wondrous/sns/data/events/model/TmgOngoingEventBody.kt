package io.wondrous.sns.data.events.model

/**
 * The body of an event that lasts a while and is sent again as it goes on.
 */
abstract class TmgOngoingEventBody(schema: TmgEventSchema) : TmgEventBody(schema)
