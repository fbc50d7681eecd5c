/*
 * Holds an Intent and an optional target class, then starts that intent for a result from a given
 * Activity, binding the class to the Activity as the component when one is set.
 */
package com.obbevio.activity.builder;

import android.app.Activity;
import android.content.Intent;

public class ActivityBuilder {
    public final Intent intent;
    public final Class targetClass;

    public ActivityBuilder(Class targetClass) {
        this.targetClass = targetClass;
        this.intent = new Intent();
    }

    public void launch(Activity activity, int requestCode) {
        // With a null class the intent is sent exactly as configured, so the caller must first
        // give it an action or component through the public intent field.
        activity.startActivityForResult(targetClass != null ?
                intent.setClass(activity, targetClass) : intent, requestCode);
    }
}
