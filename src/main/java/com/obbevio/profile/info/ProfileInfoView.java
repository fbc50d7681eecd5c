package com.obbevio.profile.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.profile.ProfilePrivateActions;

import io.reactivex.Observable;

/**
 * The header of a profile's info: the profile it is bound to, and a part shown only on the
 * user's own profile, whose click asks the listener to edit the photo.
 */
public class ProfileInfoView extends FrameLayout {

    /**
     * Hidden until the primary user's profile shows it.
     */
    public final View primaryOnlyView;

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
        primaryOnlyView = new FrameLayout(context);
        primaryOnlyView.setVisibility(View.GONE);
        addView(primaryOnlyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
    }
}
