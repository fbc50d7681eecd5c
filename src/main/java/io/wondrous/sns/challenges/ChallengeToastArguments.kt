package io.wondrous.sns.challenges

import androidx.fragment.app.Fragment

/**
 * The challenge toast fragment whose arguments its args module reads.
 */
class ChallengeToastArguments(@JvmField val arguments: Fragment)
