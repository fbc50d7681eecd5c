package io.wondrous.sns.verification.liveness

import io.wondrous.sns.fragment.SnsFragment

/**
 * The liveness step of the verification flow.
 */
class LivenessFlowFragment : SnsFragment()
