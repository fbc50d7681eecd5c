package io.wondrous.sns.data.config

/**
 * The live onboarding: the new-user dialog on the live tab, with its legal text, and the viewer's
 * first-gift onboarding, paused for viewerGiftingTriggerInterval minutes at a time.
 */
data class LiveOnboardingConfig(
    val nueDialogEnabled: Boolean,
    val nueDialogIsDismissible: Boolean,
    val nueDialogLegalEnabled: Boolean,
    val nueDialogLegalGravity: Int,
    val nueDialogLegalPartnerPolicyUrl: String?,
    val nueDialogLegalLiveTosUrl: String?,
    val viewerGiftingEnabled: Boolean,
    val viewerGiftingTriggerInterval: Long
)
