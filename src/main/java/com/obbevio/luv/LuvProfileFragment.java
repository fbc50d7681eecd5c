/*
 * Builds the other user's head of the luv history dialog in code and fills it from the luv
 * service. onCreate injects the service and, if no listener was set, takes a parent fragment that
 * implements the listener interface. onCreateView lays out the photo, the name and the give luv
 * button. onViewCreated wires the button and asks for the user named by the "user_id" argument;
 * showUser then fills the views and sets user, which the button needs before it reports a tap.
 */
package com.obbevio.luv;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.view.ProfileImageView;

import javax.inject.Inject;

/**
 * The other user's head of the luv history dialog; the user comes under user_id, and a tap on give
 * luv goes to profileClickListener.
 */
public class LuvProfileFragment extends TaggedAuthFragment {

    @Inject public ILuvService luvService;

    public LuvHistoryProfileClickListener profileClickListener;

    /** The user of user_id, once the luv service has answered. */
    @Nullable public LuvUser user;

    public ProfileImageView profileImage;
    public TextView nameView;
    public ImageView giveLuvButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so luvService is set before onViewCreated calls
        // it.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Restored with its dialog, the head reports to the dialog again.
        if (profileClickListener == null && getParentFragment() instanceof LuvHistoryProfileClickListener) {
            // A listener already set is kept; only a null one is filled, and only from a parent
            // that implements the interface.
            profileClickListener = (LuvHistoryProfileClickListener) getParentFragment();
        }
    }

    /**
     * The head as the feed's rows show a user: the photo, the name and the give luv button.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout head = new LinearLayout(inflater.getContext());
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        // Both sizes are in pixels; the button reuses imageSize, so it is the same square as the
        // photo.
        int imageSize = getResources().getDimensionPixelSize(R.dimen.luv_history_profile_image_size);
        int imageMargin = getResources().getDimensionPixelSize(R.dimen.luv_history_profile_image_horizontal_margin);
        profileImage = new ProfileImageView(inflater.getContext());
        profileImage.setId(R.id.profileImage);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        imageParams.setMargins(imageMargin, 0, imageMargin, 0);
        head.addView(profileImage, imageParams);
        nameView = new TextView(inflater.getContext());
        nameView.setId(R.id.luvName);
        // A width of 0 with weight 1 gives the name all the width left between the photo and the
        // button.
        head.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        giveLuvButton = new ImageView(inflater.getContext());
        giveLuvButton.setId(R.id.giveLuvButton);
        giveLuvButton.setImageResource(R.drawable.ic_luv_24px);
        head.addView(giveLuvButton, new LinearLayout.LayoutParams(imageSize, imageSize));
        return head;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until the user is known there is no one to give luv to.
        giveLuvButton.setOnClickListener(v -> {
            if (user != null && profileClickListener != null) {
                profileClickListener.onGiveLuvClick(user);
            }
        });
        luvService.getUserInfo(getPrimaryUserId(), requireArguments().getString("user_id"), new Callback<LuvUser>() {
            @Override
            public void onSuccess(LuvUser result) {
                // The answer can arrive after the view is destroyed, so the views are touched only
                // while getView is non-null; a null result is dropped.
                if (getView() != null && result != null) {
                    showUser(result);
                }
            }

            // On an error user stays null, so the head stays blank and taps on the button do
            // nothing.
            @Override
            public void onError(int code) {
            }
        });
    }

    public void showUser(LuvUser luvUser) {
        // user is set before the views, so from this call on a tap reaches the listener with this
        // user.
        user = luvUser;
        profileImage.setUser(luvUser, getImageLoader());
        nameView.setText(luvUser.displayName());
    }

    /**
     * A parent fragment implementing this becomes the listener in onCreate when none was set
     * beforehand.
     */
    public interface LuvHistoryProfileClickListener {
        void onGiveLuvClick(LuvUser user);
    }
}
