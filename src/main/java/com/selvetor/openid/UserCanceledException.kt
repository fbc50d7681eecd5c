package com.selvetor.openid

/**
 * The user closed the sign-in dialog before it finished.
 */
class UserCanceledException : Exception("User canceled the sign-in")
