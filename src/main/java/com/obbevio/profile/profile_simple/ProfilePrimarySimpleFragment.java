package com.obbevio.profile.profile_simple;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.data.StreamsRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.dialog.EditTextDialog;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.callback.NavigateStreamsCallback;
import com.obbevio.live.profile.primary.PrimaryStreamsModel;
import com.obbevio.live.profile.primary.PrimaryStreamsSampleMvp;
import com.obbevio.live.profile.primary.PrimaryStreamsSamplePresenter;
import com.obbevio.live.profile.primary.PrimaryStreamsSampleView;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.profile.profile_simple.ProfileDetailsEditDialog.MapType;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.contract.PhotosContract;
import com.obbevio.sns.rewards.CashRewardsActivity;
import com.obbevio.store.credits.CreditsStoreActivity;
import com.obbevio.util.FragmentState;

import io.wondrous.sns.data.GiftsRepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Simple profile screen for the primary user's own profile. It shows a photo strip with an add
 * button, tappable detail items that open edit dialogs, and a streams sample.
 */
public class ProfilePrimarySimpleFragment extends ProfileSimpleFragment {

    private static final int LOADER_ID_PHOTOS = 1000;

    public ChatInfoGroupView photoCountView;
    public View photoAllButton;

    public PhotoStripView photoStripView;

    @Inject
    public StreamsRepo streamsRepo;

    @Inject
    public StreamExperiments streamExperiments;

    @Inject
    public GiftsRepository giftsRepository;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(ProfilePrimarySimpleFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields exist when base setup runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Always the primary user, so every edit made here writes to the viewer's own profile.
        userId = getPrimaryUserId();
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onBackPressed() {
        return contentManager().popBackStack();
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_simple_primary_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        photoStripView = (PhotoStripView) view.findViewById(R.id.profile_photos_view);
        TaggedImageLoader imageLoader = getImageLoader();
        PhotoStripAdapter adapter = new PhotoStripAdapter(photoStripView.getContext());
        photoStripView.adapter = adapter;
        adapter.actions = this;
        adapter.imageLoader = imageLoader;
        // This must equal the photo loader limit in onCreateLoader. The "+N" count subtracts the
        // loaded photos from the total, so a mismatch shows a wrong count or hides the tile.
        adapter.pageLimit = 15;
        adapter.showAddButton = true;
        // The adapter is fully configured before attaching so the first layout pass sees the add
        // button and limits.
        photoStripView.recyclerView.setAdapter(adapter);
        photoStripView.findViewById(R.id.photo_strip_empty)
                .setOnClickListener(v -> PhotoStripView.onEmptyViewClicked(this, v));

        photoCountView = (ChatInfoGroupView) view.findViewById(R.id.profile_simple_photo_count);
        photoAllButton = view.findViewById(R.id.profile_simple_photo_all);
        photoAllButton.setOnClickListener(v -> onLaunchPhotoGrid());

        aboutMeItem.setOnClickListener(this::onAboutMeClicked);
        statusItem.setOnClickListener(v -> showEditDialog(MapType.STATUS));
        orientationItem.setOnClickListener(v -> showEditDialog(MapType.ORIENTATION));
        ethnicityItem.setOnClickListener(v -> showEditDialog(MapType.ETHNICITY));
        languagesItem.setOnClickListener(v -> showEditDialog(MapType.LANGUAGES));
        religionItem.setOnClickListener(v -> showEditDialog(MapType.RELIGION));

        final NavigateStreamsCallback callback = new NavigateStreamsCallback(getActivity(), StreamSource.PROFILE_PRIMARY_PREVIEW);
        PrimaryStreamsSampleView streamsSampleView = new PrimaryStreamsSampleView(getContext(), getImageLoader(), callback, callback) {
            @NonNull
            @Override
            public PrimaryStreamsSampleMvp.Presenter createPresenter() {
                PrimaryStreamsModel model = new PrimaryStreamsModel(ProfilePrimarySimpleFragment.this.getPrimaryUserId(),
                        streamsRepo, ProfilePrimarySimpleFragment.this.mRxScheduler);
                model.pageSize = 3;
                return new PrimaryStreamsSamplePresenter(model);
            }
        };
        ViewGroup streamsItemContainer = view.findViewById(R.id.profile_item_streams);
        streamsItemContainer.addView(streamsSampleView);

        infoView.primaryOnlyView.setVisibility(View.VISIBLE);
        addNativeHeaderAd(mAdIds.primaryProfileNativeHeaderId());
        addNativeHeaderAd(mAdIds.primaryProfileNativeHeaderScrollableId(),
                R.id.native_header_ad_container_scrollable, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(LOADER_ID_PHOTOS, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_ID_PHOTOS) {
            // At most 15 photos are loaded, matching the adapter's pageLimit.
            int limit = 15;
            CursorQueryBuilder builder = contractFacade.photos.userPhotos(userId, null);
            builder.limit(limit);
            return ((PhotosContract.Builder) builder).createLoader(getContext());
        }
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Other loader ids belong to the superclass.
        if (loader.getId() == LOADER_ID_PHOTOS) {
            List<Photo> photos = PhotoCursorMapper.getPhotos(data);
            photoStripView.setPhotos(photos);
        } else {
            super.onLoadFinished(loader, data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_ID_PHOTOS) {
            // Clears the strip so it keeps no photos from a cursor that is being released.
            photoStripView.setPhotos(Collections.emptyList());
        }
    }

    @Override
    public void setPhotoCount(int photoCount) {
        // Only a positive count updates the strip total. A zero count leaves the strip's previous
        // total in place.
        if (photoCount > 0) {
            photoStripView.setTotalCount(photoCount);
            String text = getResources().getString(R.string.simple_profile_photos, photoCount);
            photoCountView.setText(text);
            photoAllButton.setVisibility(View.VISIBLE);
        } else {
            photoCountView.setText(R.string.simple_profile_photos_0);
            photoAllButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindProfile(@NonNull Profile profile) {
        super.bindProfile(profile);
        infoView.bind(getImageLoader(), profile, true, streamExperiments.isTmgCashoutEnabled(), giftsRepository.getDiamondsBalance());
        // Ethnicity and religion are only made visible for non-EU users. For EU users their
        // visibility is left unchanged here.
        if (!profile.isEuUser()) {
            ethnicityItem.setVisibility(View.VISIBLE);
            religionItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveText(String text, Bundle args) {
        // Uses the same string-resource key convention as ProfileDetailsEditDialog to pick the
        // field.
        profileService.updateProfile(userId,
                                     R.string.about_me,
                                     text,
                                     null);
    }

    public final void showEditDialog(ProfileDetailsEditDialog.MapType mapType) {
        // Ignored until a profile is bound, because the dialog reads current values from it.
        if (viewedProfile != null) {
            ProfileDetailsEditDialog.show(this, userId, mapType, viewedProfile);
        }
    }

    public void onAboutMeClicked(View view) {
        Profile profile = viewedProfile;
        if (profile == null) {
            return;
        }
        EditTextDialog.newInstance(profile.aboutMe(), R.string.simple_profile_aboutme_title, R.string.simple_profile_aboutme_hint)
                                .show(getChildFragmentManager(), "edit_comment");
    }

    @Override
    public int getTitleResId() {
        return R.string.simple_profile_my;
    }

    @Override
    public void onCashoutClicked() {
        // Taps do nothing unless the cashout experiment is enabled.
        if (streamExperiments.isTmgCashoutEnabled()) {
            CashRewardsActivity.start(getContext());
        }
    }

    @Override
    public void onCreditsClicked() {
        CreditsStoreActivity.start(requireContext());
    }
}
