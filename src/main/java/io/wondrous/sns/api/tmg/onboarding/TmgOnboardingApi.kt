package io.wondrous.sns.api.tmg.onboarding

interface TmgOnboardingApi
