package com.lantabex.ads.privacy

import android.content.Context

/** The GDPR preferences of the ads library, over the application context it is built with. */
class TmgGdprSharedPrefs(val context: Context)
