/*
 * Collects dialog options in a private Bundle under SnsModalDialogFragment's argument keys. Each
 * setter returns the builder for chaining, and build() gives a new fragment a copy of that bundle.
 * Setting an option twice keeps the later value. Options never set are absent, so the fragment's
 * defaults apply: it is cancellable, uses theme 0 and has no buttons.
 */
package io.wondrous.sns.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * Collects the texts, buttons and theme of a modal dialog and builds its fragment.
 */
public class ModalBuilder {

    @NonNull
    private final Context context;

    /**
     * Filled only by the setters and read only by build.
     */
    private final Bundle args = new Bundle();

    public ModalBuilder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public ModalBuilder setTitle(@Nullable CharSequence title) {
        args.putCharSequence(SnsModalDialogFragment.ARG_TITLE, title);
        return this;
    }

    public ModalBuilder setMessage(@Nullable CharSequence message) {
        args.putCharSequence(SnsModalDialogFragment.ARG_MESSAGE, message);
        return this;
    }

    /**
     * With null text the fragment adds no positive button, since it adds a button only for
     * non-null text.
     */
    public ModalBuilder setPositiveBtn(@Nullable CharSequence text) {
        args.putCharSequence(SnsModalDialogFragment.ARG_POSITIVE, text);
        return this;
    }

    /**
     * When this is null, setShowCancelBtn(true) gives a button with the system cancel text
     * instead.
     */
    public ModalBuilder setNegativeBtn(@Nullable CharSequence text) {
        args.putCharSequence(SnsModalDialogFragment.ARG_NEGATIVE, text);
        return this;
    }

    public ModalBuilder setNeutralBtn(@Nullable CharSequence text) {
        args.putCharSequence(SnsModalDialogFragment.ARG_NEUTRAL, text);
        return this;
    }

    /**
     * The fragment passes this to setIcon and uses 0 when it was never set.
     */
    public ModalBuilder setImage(@DrawableRes int image) {
        args.putInt(SnsModalDialogFragment.ARG_IMAGE, image);
        return this;
    }

    public ModalBuilder setThemeStyle(@StyleRes int themeStyle) {
        args.putInt(SnsModalDialogFragment.ARG_THEME, themeStyle);
        return this;
    }

    /**
     * The fragment reads this with a default of true when it was never set.
     */
    public ModalBuilder setCancellable(boolean cancellable) {
        args.putBoolean(SnsModalDialogFragment.ARG_CANCELLABLE, cancellable);
        return this;
    }

    /**
     * Has effect only when no negative text is set.
     */
    public ModalBuilder setShowCancelBtn(boolean showCancelBtn) {
        args.putBoolean(SnsModalDialogFragment.ARG_SHOW_CANCEL, showCancelBtn);
        return this;
    }

    /**
     * The key that the clicked button is reported under, as a fragment result.
     */
    public ModalBuilder setRequestKey(@Nullable String requestKey) {
        // With null, the click is not reported as a fragment result.
        args.putString(SnsModalDialogFragment.ARG_REQUEST_KEY, requestKey);
        return this;
    }

    /**
     * Values handed back with the fragment result.
     */
    public ModalBuilder setExtras(@Nullable Bundle extras) {
        // Copied into the result before KEY_BUTTON, so an extra under that key is overwritten by
        // the button id.
        args.putBundle(SnsModalDialogFragment.ARG_EXTRAS, extras);
        return this;
    }

    @NonNull
    public SnsModalDialogFragment build() {
        SnsModalDialogFragment fragment = new SnsModalDialogFragment();
        // Each fragment gets its own copy, so setter calls after build() leave fragments already
        // built unchanged.
        fragment.setArguments(new Bundle(args));
        return fragment;
    }
}
