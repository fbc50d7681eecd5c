package com.obbevio.profile.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.profile.ProfilePrivateActions;

import io.reactivex.Observable;

/**
 * The header of a profile's info: the name of the profile it is bound to, and parts shown only on
 * the user's own profile: one whose click asks the listener to edit the photo, and an edit of the
 * account information.
 */
public class ProfileInfoView extends FrameLayout {

    /**
     * Hidden until the primary user's profile shows it.
     */
    public final View primaryOnlyView;

    public final TextView nameView;

    /**
     * Shown on the primary user's own profile; opens the account information editor.
     */
    public final TextView editInfoView;

    @Nullable
    public ProfilePrivateActions listener;

    public boolean creditsEnabled;

    public TaggedImageLoader imageLoader;

    public Profile profile;

    public boolean isPrimary;

    public boolean tmgCashoutEnabled;

    @Nullable
    public Observable<Long> diamondsBalance;

    public ProfileInfoView(Context context) {
        this(context, null);
    }

    public ProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        rows.addView(nameView);
        primaryOnlyView = new FrameLayout(context);
        primaryOnlyView.setVisibility(View.GONE);
        rows.addView(primaryOnlyView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editInfoView = new TextView(context);
        editInfoView.setText(R.string.account_information);
        editInfoView.setVisibility(View.GONE);
        rows.addView(editInfoView);
        editInfoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditMainInfo();
            }
        });
        // The own profile's part edits its photo.
        primaryOnlyView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClicked();
            }
        });
    }

    public void setListener(@Nullable ProfilePrivateActions listener) {
        this.listener = listener;
    }

    public void setCreditsEnabled(boolean creditsEnabled) {
        this.creditsEnabled = creditsEnabled;
    }

    public void bind(TaggedImageLoader imageLoader, Profile profile, boolean isPrimary, boolean tmgCashoutEnabled,
            @Nullable Observable<Long> diamondsBalance) {
        this.imageLoader = imageLoader;
        this.profile = profile;
        this.isPrimary = isPrimary;
        this.tmgCashoutEnabled = tmgCashoutEnabled;
        this.diamondsBalance = diamondsBalance;
        nameView.setText(profile.displayName());
        editInfoView.setVisibility(isPrimary ? View.VISIBLE : View.GONE);
    }
}
