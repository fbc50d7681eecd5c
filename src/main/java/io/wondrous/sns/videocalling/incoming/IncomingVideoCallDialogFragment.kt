package io.wondrous.sns.videocalling.incoming

import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The dialog of an incoming video call; IncomingVideoCall.Component injects it.
 */
class IncomingVideoCallDialogFragment : SnsDialogFragment()
