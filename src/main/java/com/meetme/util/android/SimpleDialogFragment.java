/*
 * Builds and shows a simple alert dialog from a parcelable configuration carried in the fragment's
 * arguments. The nested Builder fills a Config, stores it in a Bundle under KEY_CONFIG, and either
 * returns a new fragment or shows it. onCreate reads the Config back, and onCreateDialog turns it
 * into an AlertDialog with a title, message, icon, theme and up to three buttons. Every button
 * goes through one shared click listener that records the pressed button in mResultCode, a cancel
 * resets it to 0, and onDismiss hands that code and the optional result intent to
 * FragmentUtils.notifyTarget. The request code travels as the target request code and is saved and
 * restored with instance state.
 */
package com.meetme.util.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.android.helper.ParcelableHelper;

/**
 * {@link androidx.fragment.app.DialogFragment DialogFragment} which can handle all simple
 * positive/negative/neutral button dialogs.
 */
public class SimpleDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = SimpleDialogFragment.class.getSimpleName();
    /**
     * Key under which onSaveInstanceState stores the target request code and onCreate reads it
     * back.
     */
    public static final String STATE_REQUEST_CODE = TAG + ".state.requestCode";
    /**
     * Marks a Config resource field as unset; createAlertDialog skips the icon, title, message or
     * button whose resource equals this value.
     */
    public static final int NO_RESOURCE = -1;

    /**
     * Created in createAlertDialog and attached to every button that is shown, so all buttons
     * report through the same code path.
     */
    public DialogInterface.OnClickListener mDialogListener;

    /**
     * Read from the arguments in onCreate; it stays null when the fragment was not made through
     * Builder, and onCreateDialog then falls back to a plain dialog.
     */
    @Nullable
    public Builder.Config mConfig;
    /**
     * Stays null unless getResultIntent is called, and is passed as-is to notifyTarget on dismiss.
     */
    public Intent mResultIntent;
    /**
     * Holds the button constant of the last click, or 0 after a cancel or when nothing was
     * pressed; onDismiss reports it.
     */
    public int mResultCode = 0;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * For title and message, a set resource id takes precedence and the literal value is used only
     * otherwise.
     */
    private Dialog createAlertDialog(Builder.Config config) {

        // A themeRes of 0 makes AlertDialog.Builder resolve the default dialog theme from the
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), config.themeRes);
        if (config.iconRes != NO_RESOURCE) {
            builder.setIcon(config.iconRes);
        }

        CharSequence title = null;

        // If both titleRes and title are set, title is ignored; with titleIsHtml, "<b>Hi</b>" is
        // parsed by Html.fromHtml and shown as a bold "Hi".
        if (config.titleRes != NO_RESOURCE) {
            String titleStr = getString(config.titleRes);
            if (config.titleIsHtml) {
                title = Html.fromHtml(titleStr);
            } else {
                title = titleStr;
            }
            builder.setTitle(title);
        } else if (config.title != null) {
            if (config.titleIsHtml) {
                title = Html.fromHtml(config.title);
            } else {
                title = config.title;
            }
            builder.setTitle(title);
        }

        CharSequence message = null;
        if (config.messageRes != NO_RESOURCE) {
            String messageStr = getString(config.messageRes);
            if (config.messageIsHtml) {
                message = Html.fromHtml(messageStr);
            } else {
                message = messageStr;
            }
            builder.setMessage(message);
        } else if (config.message != null) {
            if (config.messageIsHtml) {
                // Builder keeps messageIsHtml true only for a plain String, so calling toString
                // here drops no spans.
                message = Html.fromHtml(config.message.toString());
            } else {
                message = config.message;
            }
            builder.setMessage(message);
        }

        // The button constant is stored before any per-button listener runs, so onDismiss sees -1
        // (positive), -2 (negative) or -3 (neutral) even when no listener is set.
        mDialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                mResultCode = which;
                switch (which) {
                    case AlertDialog.BUTTON_NEGATIVE:
                        if (config.negativeListener != null) {
                            config.negativeListener.onClick(d, which);
                        }
                        break;
                    case AlertDialog.BUTTON_NEUTRAL:
                        if (config.neutralListener != null) {
                            config.neutralListener.onClick(d, which);
                        }
                        break;
                    case AlertDialog.BUTTON_POSITIVE:
                        if (config.positiveListener != null) {
                            config.positiveListener.onClick(d, which);
                        }
                        break;
                }
            }
        };

        // A button is added only when its text resource is set, so a Config with none of the three
        // shows a dialog without buttons.
        if (config.positiveButtonTextRes != NO_RESOURCE) {
            builder.setPositiveButton(config.positiveButtonTextRes, mDialogListener);
        }

        if (config.neutralButtonTextRes != NO_RESOURCE) {
            builder.setNeutralButton(config.neutralButtonTextRes, mDialogListener);
        }

        if (config.negativeButtonTextRes != NO_RESOURCE) {
            builder.setNegativeButton(config.negativeButtonTextRes, mDialogListener);
        }

        // Cancelability is applied to the fragment, the dialog builder and outside touches alike,
        // so with false neither back nor a tap outside closes the dialog.
        setCancelable(config.cancelable);
        builder.setCancelable(config.cancelable);
        if (config.onCancelListener != null) {
            builder.setOnCancelListener(config.onCancelListener);
        }

        AlertDialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(config.cancelable);
        return dlg;
    }

    /**
     * Records the clicked button as the result code that onDismiss reports.
     */
    public static void handleButtonClick(SimpleDialogFragment fragment, int which) {
        fragment.mResultCode = which;
    }

    @Deprecated
    public static boolean notifyTarget(
            @NonNull Fragment fragment,
            int requestCode,
            @Nullable Intent data
    ) {
        // Delegates to FragmentUtils and returns its result unchanged.
        return FragmentUtils.notifyTarget(fragment, requestCode, data);
    }

    public Intent getResultIntent() {
        // The intent is created on first use so callers can add extras that onDismiss delivers;
        // without a call, dismiss passes null.
        if (mResultIntent == null) {
            mResultIntent = new Intent();
        }

        return mResultIntent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Canceling resets the result code
        mResultCode = 0;
        // The reset happens on every cancel, so a dismissal by back press or outside tap reports
        // 0.
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The arguments come from Builder.asBundle, and the Config is rebuilt through its
            // Parcelable CREATOR.
            mConfig = args.getParcelable(Builder.KEY_CONFIG);
        }

        if (savedInstanceState != null) {
            int reqCode = savedInstanceState.getInt(STATE_REQUEST_CODE);
            // Restores the request code saved in onSaveInstanceState; setRequestCode keeps
            // whatever target fragment is already set.
            setRequestCode(reqCode);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (mConfig != null) {
            dialog = createAlertDialog(mConfig);
        } else {
            // This fallback is reached only for a fragment created without Builder arguments.
            dialog = super.onCreateDialog(savedInstanceState);
        }

        dialog.setOwnerActivity(getActivity());
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether from a button, a cancel or a programmatic dismiss, and
        // passes mResultCode together with mResultIntent.
        notifyTarget(this, mResultCode, mResultIntent);
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The request code lives with the target fragment, so it is written out here and onCreate
        // writes it back.
        outState.putInt(STATE_REQUEST_CODE, getTargetRequestCode());
    }

    public void setRequestCode(int requestCode) {
        // Re-sets the current target and changes only the request code; with no target, the target
        // stays null and only the code is stored.
        setTargetFragment(getTargetFragment(), requestCode);
    }

    public void show(FragmentManager fragmentManager, String tag, int requestCode) {
        // The code is set before show so that it is in place when the fragment is added.
        setRequestCode(requestCode);
        show(fragmentManager, tag);
    }

    public void show(FragmentManager fragmentManager, int requestCode) {
        show(fragmentManager, SimpleDialogFragment.class.getSimpleName(), requestCode);
    }

    public static class Builder {

        public static final String KEY_CONFIG = "config";

        /**
         * Shared by every fragment this builder creates; asBundle wraps it in a new Bundle on each
         * call.
         */
        public Config mConfig = new Config();

        public Bundle asBundle() {
            Bundle args = new Bundle();
            args.putParcelable(KEY_CONFIG, mConfig);
            return args;
        }

        public Builder setCancelable(boolean cancelable) {
            mConfig.cancelable = cancelable;
            return this;
        }

        public Builder setCustomIcon(@DrawableRes int iconResId) {
            mConfig.iconRes = iconResId;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(message, false);
        }

        public Builder setMessage(@StringRes int message, boolean isHtml) {
            mConfig.messageIsHtml = isHtml;
            mConfig.messageRes = message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            return setMessage(message, false);
        }

        public Builder setMessage(CharSequence message, boolean isHtml) {
            // HTML is honoured only for a String; a styled CharSequence passed with isHtml true is
            // shown as given, without parsing.
            if (isHtml && !(message instanceof String)) {
                isHtml = false;
            }

            mConfig.messageIsHtml = isHtml;
            mConfig.message = message;
            return this;
        }

        @Deprecated
        public Builder setNegativeButton(
                @StringRes int negativeButtonTextRes,
                @Deprecated DialogInterface.OnClickListener listener
        ) {
            // The shared click listener calls this when the negative button is pressed, if it is
            // present on the Config the dialog is built from.
            mConfig.negativeListener = listener;
            return setNegativeButton(negativeButtonTextRes);
        }

        public Builder setNegativeButton(@StringRes int negativeButtonTextRes) {
            mConfig.negativeButtonTextRes = negativeButtonTextRes;
            return this;
        }

        @Deprecated
        public Builder setNeutralButton(
                @StringRes int neutralButtonTextRes,
                @Deprecated DialogInterface.OnClickListener listener
        ) {
            mConfig.neutralListener = listener;
            return setNeutralButton(neutralButtonTextRes);
        }

        public Builder setNeutralButton(@StringRes int neutralButtonTextRes) {
            mConfig.neutralButtonTextRes = neutralButtonTextRes;
            return this;
        }

        @Deprecated
        public Builder setOnCancelListener(
                @Deprecated DialogInterface.OnCancelListener listener
        ) {
            mConfig.onCancelListener = listener;
            return this;
        }

        @Deprecated
        public Builder setPositiveButton(
                @StringRes int positiveButtonTextRes,
                @Deprecated DialogInterface.OnClickListener listener
        ) {
            mConfig.positiveListener = listener;
            return setPositiveButton(positiveButtonTextRes);
        }

        public Builder setPositiveButton(@StringRes int positiveButtonTextRes) {
            mConfig.positiveButtonTextRes = positiveButtonTextRes;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            return setTitle(title, false);
        }

        public Builder setTitle(@StringRes int title, boolean isHtml) {
            mConfig.titleIsHtml = isHtml;
            mConfig.titleRes = title;
            return this;
        }

        public Builder setTitle(String title) {
            return setTitle(title, false);
        }

        public Builder setTitle(String title, boolean isHtml) {
            mConfig.titleIsHtml = isHtml;
            mConfig.title = title;
            return this;
        }

        public Builder setThemeResId(@StyleRes int resId) {
            mConfig.themeRes = resId;
            return this;
        }

        public SimpleDialogFragment create() {
            // Each call returns a new fragment whose arguments come from asBundle.
            SimpleDialogFragment frag = new SimpleDialogFragment();
            frag.setArguments(asBundle());
            return frag;
        }

        public SimpleDialogFragment show(FragmentManager fm, String tag) {
            SimpleDialogFragment frag = create();
            frag.show(fm, tag);
            return frag;
        }

        /**
         * Shows the dialog if one is not present via {@link FragmentManager#findFragmentByTag(String)}
         * with the tag. Otherwise the found instance is returned.
         * <p>
         * The dialog is shown with {@code showNow} so that this call is synchronous.
         *
         * @param requestCode The request code to return to targets
         */
        public SimpleDialogFragment showNowIfMissing(
                FragmentManager fm,
                String tag,
                int requestCode
        ) {
            // Whatever fragment sits under the tag is cast, so a fragment of another type there
            // throws ClassCastException; an existing instance is returned without updating its
            // config or request code.
            SimpleDialogFragment frag = (SimpleDialogFragment) fm.findFragmentByTag(tag);
            if (frag == null) {
                frag = create();
                frag.setRequestCode(requestCode);
                frag.showNow(fm, tag);
            }

            return frag;
        }

        /**
         * Same as {@link #show(FragmentManager, String)} but sets the request code
         * on the newly created fragment.
         *
         * @see #show(FragmentManager, String)
         * @see SimpleDialogFragment#setRequestCode(int)
         */
        public SimpleDialogFragment show(FragmentManager fm, String tag, int requestCode) {
            SimpleDialogFragment frag = create();
            frag.setRequestCode(requestCode);
            frag.show(fm, tag);
            return frag;
        }

        /**
         * Same as {@link #show(FragmentManager, String, int)} but sets the target on the newly
         * created fragment.
         *
         * @see #show(FragmentManager, String)
         * @see SimpleDialogFragment#setRequestCode(int)
         */
        @Deprecated
        public SimpleDialogFragment show(
                FragmentManager fm,
                String tag,
                Fragment target,
                int requestCode
        ) {
            SimpleDialogFragment frag = create();
            // Sets the target and request code directly, unlike the other show overloads, which
            // keep the existing target.
            frag.setTargetFragment(target, requestCode);
            frag.show(fm, tag);
            return frag;
        }

        /**
         * Parcelable so that it can travel in the fragment arguments and be rebuilt in onCreate.
         */
        public static class Config implements Parcelable {

            public static final Creator<Config> CREATOR = new Creator<Config>() {
                @Override
                public Config createFromParcel(Parcel source) {
                    return new Config(source);
                }

                @Override
                public Config[] newArray(int size) {
                    return new Config[size];
                }
            };

            @Nullable
            public String title;
            @StringRes
            public int titleRes = NO_RESOURCE;
            public boolean titleIsHtml = false;
            @Nullable
            public CharSequence message;
            @StringRes
            public int messageRes = NO_RESOURCE;
            public boolean messageIsHtml = false;
            @StringRes
            public int positiveButtonTextRes = NO_RESOURCE;
            @Deprecated
            @Nullable
            public DialogInterface.OnClickListener positiveListener;
            @StringRes
            public int neutralButtonTextRes = NO_RESOURCE;
            @Deprecated
            @Nullable
            public DialogInterface.OnClickListener neutralListener;
            @StringRes
            public int negativeButtonTextRes = NO_RESOURCE;
            @Deprecated
            @Nullable
            public DialogInterface.OnClickListener negativeListener;
            @DrawableRes
            public int iconRes = NO_RESOURCE;
            @StyleRes
            public int themeRes = 0;

            @Deprecated
            public DialogInterface.OnCancelListener onCancelListener;
            public boolean cancelable = true;
            @Nullable
            public String resultKey;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Only these fields are written; the listener fields and resultKey keep their
                // defaults in a Config rebuilt from a Parcel, and the write order must match the
                // reading constructor exactly.
                dest.writeString(title);
                // TextUtils keeps the message's spans and also handles a null message.
                TextUtils.writeToParcel(message, dest, 0);
                dest.writeInt(titleRes);
                dest.writeInt(messageRes);
                dest.writeInt(positiveButtonTextRes);
                dest.writeInt(neutralButtonTextRes);
                dest.writeInt(negativeButtonTextRes);
                dest.writeInt(iconRes);
                dest.writeInt(themeRes);
                // Booleans are stored as single bytes and are read back in the same order by
                // ParcelableHelper.toBoolean.
                dest.writeByte(ParcelableHelper.toByte(cancelable));
                dest.writeByte(ParcelableHelper.toByte(titleIsHtml));
                dest.writeByte(ParcelableHelper.toByte(messageIsHtml));
            }

            public Config() {
            }

            public Config(Parcel in) {
                // Reads fields in exactly the order writeToParcel wrote them; reordering either
                // side shifts every later value.
                title = in.readString();
                message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                titleRes = in.readInt();
                messageRes = in.readInt();
                positiveButtonTextRes = in.readInt();
                neutralButtonTextRes = in.readInt();
                negativeButtonTextRes = in.readInt();
                iconRes = in.readInt();
                themeRes = in.readInt();
                cancelable = ParcelableHelper.toBoolean(in.readByte());
                titleIsHtml = ParcelableHelper.toBoolean(in.readByte());
                messageIsHtml = ParcelableHelper.toBoolean(in.readByte());
            }
        }
    }

    @Deprecated
    public interface SimpleDismissListener {

        /**
         * Called when a {@link SimpleDialogFragment} is dismissed
         *
         * @param requestCode The initial request code
         * @param resultCode Results are defined in {@link DialogInterface}, however your dialog
         *                   could set your own result codes.
         * @param data Possible information from the fragment.
         */
        void onSimpleDialogFragmentDismissed(int requestCode, int resultCode, Intent data);
    }
}
