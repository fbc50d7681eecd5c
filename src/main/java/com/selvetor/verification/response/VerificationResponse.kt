package com.selvetor.verification.response

/**
 * The answer to a validated scan.
 */
class VerificationResponse
