package com.selvetor.openid

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sign-in page that [AuthWebViewDialogFragment] opens: its address and the query parameters
 * added to it (none when the map is null). Passed in the dialog's arguments.
 */
@Parcelize
data class OpenIdAuthConfiguration(
    val url: Uri,
    val requestParamMap: Map<String, String>? = null
) : Parcelable
