/*
 * Lets a component inject dependencies into the onboarding dialog's fields.
 */
package io.wondrous.sns.liveonboarding.nue

internal interface LiveOnboardingNueComponent {

    fun inject(fragment: LiveOnboardingNueDialog)
}
