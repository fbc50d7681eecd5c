package com.meetme.util.android;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fluent builder. Setters mutate a single config, and create() hands it to a new fragment through
 * its arguments.
 */
public class SimpleDialogFragmentBuilder
{
    private static final String KEY_CONFIG = "config";
    /**
     * Every bundle from asBundle() references this same object. Setter calls made after create()
     * are not isolated from fragments already created.
     */
    private SimpleDialogFragment.Builder.Config mConfig;

    public SimpleDialogFragmentBuilder() {
        mConfig = new SimpleDialogFragment.Builder.Config();
    }

    public Bundle asBundle() {
        Bundle args = new Bundle();
        // The key must match the one the fragment reads back from its arguments.
        args.putParcelable(KEY_CONFIG, mConfig);
        return args;
    }

    public SimpleDialogFragment create() {
        SimpleDialogFragment df = new SimpleDialogFragment();
        df.setArguments(asBundle());
        return df;
    }

	/**
	 * Sets whether the dialog is cancelable.
	 */
    public SimpleDialogFragmentBuilder setCancelable(boolean cancelable) {
		mConfig.cancelable = cancelable;
		return this;
    }

    /**
     * Sets the custom icon.
     * @param drawableId a drawable resource
     */
    public SimpleDialogFragmentBuilder setCustomIcon(@DrawableRes int drawableId) {
		mConfig.iconRes = drawableId;
		return this;
    }

    /**
     * Sets the alert message, references a string resource.
     * @param messageId a resource string
     */
    public SimpleDialogFragmentBuilder setMessage(@StringRes int messageId) {
		return setMessage(messageId, false);
    }

    /**
     * Sets the alert message, references a string resource, can allow html formatting.
     * @param messageId a resource string
     * @param allowHtml whether to allow html formatting
     */
    public SimpleDialogFragmentBuilder setMessage(@StringRes int messageId, boolean allowHtml) {
		// Setting a resource leaves any text message in place, and vice versa; both fields can end
		// up set.
		mConfig.messageRes = messageId;
		mConfig.messageIsHtml = allowHtml;
		return this;
    }

    /**
     * Sets the alert message, does not allow html formatting.
     * @param message
     */
    public SimpleDialogFragmentBuilder setMessage(CharSequence message) {
		return setMessage(message, false);
    }

    /**
     * Sets the alert message; html formatting is only kept for plain strings.
     */
    public SimpleDialogFragmentBuilder setMessage(CharSequence message, boolean allowHtml) {
		// Non-Strings, such as a Spanned or null, always end up with allowHtml false.
		if (allowHtml && !(message instanceof String)) {
			allowHtml = false;
		}
		mConfig.message = message;
		mConfig.messageIsHtml = allowHtml;
		return this;
    }

    /**
     * Sets the negative button, references a string resource.
     * @param buttonId a resource string
     */
    public SimpleDialogFragmentBuilder setNegativeButton(@StringRes int buttonId) {
		mConfig.negativeButtonTextRes = buttonId;
		return this;
    }

    /**
     * Sets the neutral button, references a string resource.
     * @param buttonId a resource string
     */
    public SimpleDialogFragmentBuilder setNeutralButton(@StringRes int buttonId) {
		mConfig.neutralButtonTextRes = buttonId;
		return this;
    }

    /**
     * Sets the positive button, references a string resource.
     * @param buttonId a resource string
     */
    public SimpleDialogFragmentBuilder setPositiveButton(@StringRes int buttonId) {
		mConfig.positiveButtonTextRes = buttonId;
		return this;
    }

    /**
     * Sets the title message, references a string resource.
     * @param titleId a resource string
     */
    public SimpleDialogFragmentBuilder setTitle(@StringRes int titleId) {
		return setTitle(titleId, false);
    }

    /**
     * Sets the title message, references a string resource.
     * @param titleId a resource string
     * @param allowHtml whether to allow html formatting
     */
    public SimpleDialogFragmentBuilder setTitle(@StringRes int titleId, boolean allowHtml) {
		// As with the message, resource and text titles are stored in separate fields and neither
		// clears the other.
		mConfig.titleRes = titleId;
		mConfig.titleIsHtml = allowHtml;
		return this;
    }

    /**
     * Sets the title message, does not allow html formatting
     * @param title
     */
    public SimpleDialogFragmentBuilder setTitle(String title) {
		return setTitle(title, false);
    }

    /**
     * Sets the title message, can allow html formatting
     * @param title
     * @param allowHtml whether to allow html formatting
     */
    public SimpleDialogFragmentBuilder setTitle(String title, boolean allowHtml) {
		mConfig.title = title;
		mConfig.titleIsHtml = allowHtml;
		return this;
    }

    /**
     * Sets a theme for the dialog, optional.
     * @param res a resource style id
     */
    public SimpleDialogFragmentBuilder setThemeResId(@StyleRes int res) {
		// Optional; the field is left unchanged if this is never called.
		mConfig.themeRes = res;
		return this;
    }

    /**
     * Sets the result key.
     */
    public SimpleDialogFragmentBuilder setResultKey(String key) {
		mConfig.resultKey = key;
        return this;
    }

    /**
     * Sets the negative button.
     */
    @Deprecated
    public SimpleDialogFragmentBuilder setNegativeButton(@StringRes int textId, @Deprecated DialogInterface.OnClickListener listener) {
		// The listener lives on the config; ButtonClickListener calls it after the fragment has
		// handled the click.
		mConfig.negativeListener = listener;
		return setNegativeButton(textId);
    }

    /**
     * Sets the neutral button.
     */
    @Deprecated
    public SimpleDialogFragmentBuilder setNeutralButton(@StringRes int textId, @Deprecated DialogInterface.OnClickListener listener) {
		mConfig.neutralListener = listener;
		return setNeutralButton(textId);
    }

    /**
     * Sets the positive button.
     */
    @Deprecated
    public SimpleDialogFragmentBuilder setPositiveButton(@StringRes int textId, @Deprecated DialogInterface.OnClickListener listener) {
    	mConfig.positiveListener = listener;
    	return setPositiveButton(textId);
    }

    /**
     * Sets the callback for {@link android.content.DialogInterface.OnCancelListener}.
     */
    @Deprecated
    public SimpleDialogFragmentBuilder setOnCancelListener(@Deprecated DialogInterface.OnCancelListener listener) {
		mConfig.onCancelListener = listener;
		return this;
	}

    /**
     * Creates, shows, and commits a dialog fragment.
     * @return the shown SimpleDialogFragment
     */
    public SimpleDialogFragment show(
            FragmentManager fm,
            String tag
    ) {
        SimpleDialogFragment dfrag = create();
        // show() only schedules the transaction, so findFragmentByTag may not see this fragment
        // until it executes.
        dfrag.show(fm, tag);
        return dfrag;
    }

    /**
     * Creates, shows, and commits a dialog fragment.
     * @return the shown SimpleDialogFragment
     */
    @Deprecated
    public SimpleDialogFragment show(
            FragmentManager fm,
            String tag,
            int requestCode
        ) {
		SimpleDialogFragment dfrag = create();
		// The request code is set before showing, so it is in place when the dialog attaches.
		dfrag.setRequestCode(requestCode);
        dfrag.show(fm, tag);
		return dfrag;
    }

    /**
     * Creates, shows, and commits a dialog fragment.
     * @return the shown SimpleDialogFragment
     */
    @Deprecated
    public SimpleDialogFragment show(
            FragmentManager fm,
            String tag,
            Fragment fragToNotify,
            int target_request_code
        ) {
		SimpleDialogFragment dfrag = create();
        // The target must be set before show(); the fragment receives results through it.
        dfrag.setTargetFragment(fragToNotify, target_request_code);
        dfrag.show(fm, tag);
        return dfrag;
    }

    /**
     * Creates, shows, and commits a dialog fragment now if it's not already shown.
     * @return the new or the already shown SimpleDialogFragment
     */
    public SimpleDialogFragment showNowIfMissing(
            FragmentManager fm,
            String tag
        ) {
        // showNow() commits synchronously, so an immediate second call with the same tag finds
        // this fragment instead of stacking another one.
        Fragment existing = fm.findFragmentByTag(tag);

		if (existing == null) {
            SimpleDialogFragment dfrag = create();
            dfrag.showNow(fm, tag);
            return dfrag;
        }
        else {
            // Any fragment under this tag is cast to SimpleDialogFragment; a different type throws
            // ClassCastException. The existing dialog keeps its own config, not this builder's.
            return (SimpleDialogFragment) existing;
        }
    }


    /**
     * Creates, shows, and commits a dialog fragment now if it's not already shown.
     * @return the new or the already shown SimpleDialogFragment
     */
    @Deprecated
    public SimpleDialogFragment showNowIfMissing(
            FragmentManager fm,
            String tag,
            int request_code
        ) {
        Fragment existing = fm.findFragmentByTag(tag);

        if (existing == null) {
            SimpleDialogFragment dfrag = create();
            // request_code applies only to a newly created dialog; an existing one keeps its own.
            dfrag.setRequestCode(request_code);
            dfrag.showNow(fm, tag);
            return dfrag;
        }
        else {
            return (SimpleDialogFragment) existing;
        }
    }


}
