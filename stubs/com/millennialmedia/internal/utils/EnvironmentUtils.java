// Stand-in for Millennial Media's EnvironmentUtils (com.millennialmedia.internal.utils), an SDK
// no registry serves. Its field hasVibratePermission tells whether the SDK may vibrate the phone; the stand-in
// is given no such permission.
package com.millennialmedia.internal.utils;

public class EnvironmentUtils {
    public static boolean hasVibratePermission;
}
