package com.selvetor.verification.appinfo

/**
 * The host app's details that the verification component is built with (a required builder value).
 */
interface VerificationAppInfo
