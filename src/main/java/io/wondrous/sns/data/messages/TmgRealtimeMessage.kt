package io.wondrous.sns.data.messages

import com.google.gson.annotations.JsonAdapter
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgRealtimeMessageDeserializer

/**
 * A message as the realtime service sends it: the application it belongs to, its type, and what a
 * client that doesn't support it should do. Gson reads one as the class its application and type
 * name (see [TmgRealtimeMessageDeserializer]).
 */
@JsonAdapter(TmgRealtimeMessageDeserializer::class)
interface TmgRealtimeMessage : RealtimeMessage {

    override val application: String

    override val type: MessageType

    override val incompatibleAction: UnsupportedFeatureAction
}
