// Stand-in for the CleverTap analytics SDK's PushType (outside library): the push services a token
// belongs to; the app names only FCM.
package com.clevertap.android.sdk;

public enum PushType {
    FCM
}
