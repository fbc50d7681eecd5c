package com.selvetor.verification.permission

/**
 * The permission handling that the verification component may be built with (optional: null when unset).
 */
interface VerificationPermission
