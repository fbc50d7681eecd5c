/*
 * Abstract face of screen navigation: it hands out builders for the profile and messages screens,
 * shows prepared fragment arguments by adding or replacing them with a title, and pops the back
 * stack.
 */
package com.obbevio.fragment.content;

import android.os.Bundle;

import androidx.annotation.StringRes;

public abstract class ContentManager {

    public abstract ProfileContentBuilder createProfileBuilder();

    public abstract MessagesContentBuilder createMessagesBuilder();

    public abstract boolean popBackStack();

    public abstract void add(Bundle args, @StringRes int titleResId);
    public abstract void replace(Bundle args, @StringRes int titleResId);

}
