/*
 * Shows a user's profile info as a list that is built once the profile loads. onViewCreated
 * prepares the RecyclerView, and onProfileLoaded then fills it. For a private profile, it binds
 * the layout's own header view and an empty state that offers a friend request. Otherwise it
 * merges a header ad, a ProfileInfoView row and grouped sections: about me, details, an optional
 * background check notice, and interests. Edit taps from the groups come back through onEditClick,
 * which opens the matching edit screen for a result. recyclerView is null outside the view
 * lifecycle, and onProfileLoaded returns early in that case.
 */
package com.obbevio.profile.info;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.friends.FriendRequestsHelper;
import com.obbevio.profile.ProfileTextHelper;
import com.obbevio.profile.ProfileUtils;
import com.obbevio.profile.info.adapter.ProfileBackgroundCheckAdapter;
import com.obbevio.recycler.TaggedRecyclerView;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileInfoFragment extends ProfileBaseFragment implements
        ProfileInfoGroupAdapter.ClickListener {

    /**
     * Read once in onCreate to set creditsEnabled.
     */
    @Inject public AppExperiments experiments;

    public TaggedRecyclerView recyclerView;
    public boolean isPrimary;
    public boolean creditsEnabled;
    /**
     * Scratch holder reused for each value added to the details and interests groups; afterwards
     * it keeps only the last value computed.
     */
    public String lastText;

    public ProfileInfoFragment() {
        super(ProfileInfoFragment.class.getSimpleName());
    }

    /**
     * Builds launch arguments that carry the user id under profile_arg_user_id, packaged by
     * FragmentState for this class.
     */
    public static Bundle createState(String userId) {
        Bundle args = new Bundle();
        args.putString("profile_arg_user_id", userId);
        return FragmentState.buildFragmentArgs(ProfileInfoFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that experiments is set before creditsEnabled is read below.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        isPrimary = isPrimaryUser(userId);
        creditsEnabled = experiments.isCreditsEnabled();
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_info_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // The list is released before the base tears down the view, and the reference is cleared
        // afterwards, so a later onProfileLoaded sees null and returns early.
        recyclerView.release();
        super.onDestroyView();
        recyclerView = null;
    }

    @Override
    public void onProfileLoaded(Profile primaryProfile) {
        super.onProfileLoaded(primaryProfile);

        // If the view is gone or either profile is missing, nothing is built and the current
        // adapter stays in place.
        if (recyclerView == null || viewedProfile == null || this.primaryProfile == null) {
            return;
        }
        RecyclerMergeAdapter mergeAdapter = new RecyclerMergeAdapter();
        // Added first, so the ad sits above every other row.
        addNativeHeaderAd(mergeAdapter, mAdIds.secondaryProfileNativeHeaderScrollableId());

        Context context = getContext();

        if (viewedProfile.isPrivate()) {
            View rootView = getView();
            Profile profile = viewedProfile;

            ViewStub emptyStub = (ViewStub) rootView.findViewById(R.id.empty);
            // When the stub is absent, nothing is bound here, and the adapter set below holds only
            // the header ad.
            if (emptyStub != null) {
                final EmptyStateManager.EmptyViewType type = EmptyStateManager.EmptyViewType.NO_PROFILE_INFO;
                final String name = profile.displayName();
                // Tapping the empty view sends a friend request from the primary user to the
                // viewed userId.
                final EmptyStateManager.OnEmptyViewClickListener listener = view -> {
                    FriendRequestsHelper.sendFriendRequest(
                            getPrimaryUserId(), friendRequestService, getChildFragmentManager(), userId, view);
                };

                emptyStub.setLayoutResource(R.layout.generic_empty_view);
                emptyStub.setOnInflateListener((stub, inflated) -> {
                    EmptyStateManager.onStubInflated(type, name, listener, stub, inflated);
                });

                // In this branch the header is the layout's own ProfileInfoView rather than a list
                // row. It is shown above a visible separator and bound with both flags false.
                ProfileInfoView profileInfo = (ProfileInfoView) rootView.findViewById(R.id.profile_info_main);
                profileInfo.setListener(this);
                profileInfo.setVisibility(View.VISIBLE);
                profileInfo.setCreditsEnabled(creditsEnabled);
                profileInfo.bind(getImageLoader(), profile, false, false, null);
                rootView.findViewById(R.id.profile_info_separator).setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyStub);
            }
        } else {
            Profile primary = this.primaryProfile;
            Profile profile = viewedProfile;

            // For a visible profile, the header is created in code and added as the first list
            // section after the ad.
            ProfileInfoView profileInfoView = new ProfileInfoView(context);
            profileInfoView.setListener(this);
            profileInfoView.setCreditsEnabled(creditsEnabled);
            profileInfoView.bind(getImageLoader(), profile, isPrimaryUser(userId), false, null);
            RecyclerViewAdapter headerAdapter = new RecyclerViewAdapter(profileInfoView, 1);
            mergeAdapter.addAdapter(headerAdapter);

            {
                String aboutMe = profile.aboutMe();
                List<ProfileInfoItem> items = new ArrayList<>();
                // The owner always gets an about me row, even when empty, so there is a place to
                // fill it in. For others, empty text drops the row, leaving the group with only
                // its header.
                if (!TextUtils.isEmpty(aboutMe) || isPrimary) {
                    items.add(new ProfileInfoItem(R.string.about_me, aboutMe, false));
                }
                mergeAdapter.addAdapter(new ProfileInfoGroupAdapter(R.string.about_me, R.string.sum_yourself, items, isPrimary, isPrimary, false, this));
            }
            {
                List<ProfileInfoItem> items = new ArrayList<>();

                // Relationship status is listed only while this experiment is on.
                if (Experiments.SHOW_RELATIONSHIP_STATUS.isOn(mExperimentsManager)) {
                    lastText = ProfileUtils.valueOrDefault(ProfileTextHelper.relationshipMap(context).labels, profile.relationshipStatus());
                    items.add(new ProfileInfoItem(R.string.status, lastText));
                }

                lastText = ProfileUtils.valueOrDefault(ProfileTextHelper.orientationMap(context).labels, profile.orientation());
                items.add(new ProfileInfoItem(R.string.orientation, lastText));

                // Ethnicity and religion are left out when either the viewed or the viewing
                // profile belongs to an EU user.
                if (!(profile.isEuUser() || primary.isEuUser())) {
                    lastText = ProfileUtils.mapAndJoin(ProfileTextHelper.ethnicityMap(context).labels, profile.ethnicities());
                    items.add(new ProfileInfoItem(R.string.ethnicity, lastText));

                    lastText = ProfileUtils.valueOrDefault(ProfileTextHelper.religionMap(context).labels, profile.religion());
                    items.add(new ProfileInfoItem(R.string.religion, lastText));
                }

                lastText = ProfileUtils.mapAndJoin(ProfileTextHelper.languageMap(context).labels, profile.languages());
                items.add(new ProfileInfoItem(R.string.languages, lastText));

                // showEmpty is true, so empty details still render; with subtitle 0 they render as
                // "-". Separators are shown between rows.
                mergeAdapter.addAdapter(new ProfileInfoGroupAdapter(R.string.details, 0, items, isPrimary, true, true, this));
            }
            // Boolean.TRUE.equals treats a null flag as false.
            if (Boolean.TRUE.equals(primary.showBgCheckDisclaimer())) {
                mergeAdapter.addAdapter(new ProfileBackgroundCheckAdapter());
            }
            {
                List<ProfileInfoItem> items = new ArrayList<>();

                lastText = profile.music();
                // Each interest follows the about me rule: kept when non-empty, or always kept for
                // the owner.
                if (!TextUtils.isEmpty(lastText) || isPrimary) {
                    items.add(new ProfileInfoItem(R.string.music, lastText, true, true));
                }
                lastText = profile.movies();
                if (!TextUtils.isEmpty(lastText) || isPrimary) {
                    items.add(new ProfileInfoItem(R.string.movies, lastText, true, true));
                }
                lastText = profile.tv();
                if (!TextUtils.isEmpty(lastText) || isPrimary) {
                    items.add(new ProfileInfoItem(R.string.tv, lastText, true, true));
                }
                lastText = profile.books();
                if (!TextUtils.isEmpty(lastText) || isPrimary) {
                    items.add(new ProfileInfoItem(R.string.books, lastText, true, true));
                }
                lastText = profile.sports();
                if (!TextUtils.isEmpty(lastText) || isPrimary) {
                    items.add(new ProfileInfoItem(R.string.sports, lastText, true, true));
                }

                mergeAdapter.addAdapter(new ProfileInfoGroupAdapter(R.string.interests, R.string.tell_us, items, isPrimary, isPrimary, false, this));
            }
        }

        // The adapter is replaced as a whole on every load, and then the content mode is shown.
        recyclerView.setAdapter(mergeAdapter);
        setMode(ContentLoadingFragment.Mode.SHOW_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before onProfileLoaded can build anything, because that method bails out
        // while recyclerView is null.
        recyclerView = view.findViewById(R.id.profile_info_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onCreditsClicked() {

    }

    @Override
    public void onCashoutClicked() {

    }

    @Override
    public void onEditClick(@StringRes int groupTitleRes, @StringRes int itemTitleRes) {
        // groupTitleRes picks the analytics tag and the edit screen. Any other group leaves args
        // null, which is still passed to the activity.
        Bundle args = null;

        switch (groupTitleRes) {
            case R.string.about_me:
                mAnalyticsManager.logTaggedClick("profile.info.edit.tagline");
                args = ProfileEditTextFragment.createArguments(viewedProfile.aboutMe(), R.string.about_me);
                break;
            case R.string.details:
                mAnalyticsManager.logTaggedClick("profile.info.edit.details");
                args = ProfileEditDetailsFragment.createArguments(viewedProfile);
                break;
            case R.string.interests:
                mAnalyticsManager.logTaggedClick("profile.info.edit.interests");
                // itemTitleRes is the tapped value view's tag, or 0 when the tap came from the
                // group header's edit button.
                args = ProfileEditInterestsFragment.createArguments(viewedProfile, itemTitleRes);
                break;
        }

        ProfileEditActivity.startForResult(getActivity(), 660, groupTitleRes, args);
    }

}
