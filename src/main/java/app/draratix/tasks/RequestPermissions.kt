/*
 * Turns a JSON array of permission names into a string array and requests them through the
 * controller's activity, with the answer tied to requestCode.
 */
package app.draratix.tasks

import androidx.core.app.ActivityCompat
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import org.json.JSONArray

internal suspend fun DraraTixBaseViewController.requestPermissions(requestCode: Int, jsonArrayPermissions: String) {
    // Malformed JSON throws JSONException here, before any request is made.
    val array = JSONArray(jsonArrayPermissions)
    val permissionArray = mutableListOf<String>()
    for (index in 0 until array.length()) {
        permissionArray.add(array.getString(index))
    }
    ActivityCompat.requestPermissions(activity, permissionArray.toTypedArray(), requestCode)
}
