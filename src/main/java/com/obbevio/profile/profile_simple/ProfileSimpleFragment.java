/*
 * Shows one user's profile as text fields (about me, relationship status, orientation, ethnicity,
 * languages, religion) plus a photo count that subclasses display through setPhotoCount. onCreate
 * picks the user id and reads the credits flag, onViewCreated finds the item views, and
 * onProfileLoaded binds the profile and switches to content mode. Separately, a cursor loader
 * counts the user's stored photos, and the shown count is always the larger of the profile's count
 * and that total, so the count is recomputed by whichever of the two arrives last. onStart asks
 * for a photo sync, and onResume refreshes the credits balance when credits are enabled.
 */
package com.obbevio.profile.profile_simple;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.aspectj.entry.AnalyticsEntryView;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.fragment.dialog.EditTextDialog;
import com.obbevio.profile.ProfileTextHelper;
import com.obbevio.profile.ProfileUtils;
import com.obbevio.profile.info.ProfileBaseFragment;
import com.obbevio.profile.info.ProfileInfoView;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.CursorUtils;
import com.obbevio.util.analytics.LoggerType;

import javax.inject.Inject;

public abstract class ProfileSimpleFragment extends ProfileBaseFragment
    implements LoaderManager.LoaderCallbacks<Cursor>, EditTextDialog.OnEditTextListener {

  /**
   * Id of the photo-count loader. onCreateLoader and onLoadFinished switch on it.
   */
  private static final int LOADER_TOTAL_PHOTOS = 100;

  @Inject public ContractFacade  contractFacade;
  @Inject public IPhotosService photosService2;
  @Inject public ProfileRepository profileRepository;
  @Inject public AppExperiments experiments;

  public ProfileInfoView infoView;
  public ProfileSimpleItem aboutMeItem, statusItem, orientationItem, ethnicityItem,
  languagesItem, religionItem;
  public abstract void setPhotoCount(int count);
  public boolean creditsEnabled;

  /**
   * Last photo total read from the loader. It stays 0 until the loader delivers a row, so the
   * max() in bindProfile falls back to the profile's own count.
   */
  public int totalCount;

  public ProfileSimpleFragment() {
    super(ProfileSimpleFragment.class.getSimpleName());
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initLoader reuses an existing loader with this id, so the count query is not restarted on
    // every recreation.
    getLoaderManager().initLoader(LOADER_TOTAL_PHOTOS, null, this);
  }
  
  @AnalyticsEntryView.Entry(
      screen = "profile",
      loggers = LoggerType.APPS_FLYER)
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a "profile_arg_user_id" argument the fragment shows the primary user's own profile.
    userId = BundleUtils.getStringOrDefault(getArguments(), "profile_arg_user_id", getPrimaryUserId());
    // Read once here so that onViewCreated, which runs later, can pass it to the info view.
    // onResume checks the experiment again each time.
    creditsEnabled = experiments.isCreditsEnabled();
  }

  @CallSuper
  @Override
  public void onProfileLoaded(Profile profile) {
    super.onProfileLoaded(profile);
    bindProfile(profile);
    setMode(ContentLoadingFragment.Mode.SHOW_CONTENT);
  }

  @Override public void onResume() {
    super.onResume();
    if (experiments.isCreditsEnabled()) {
      profileRepository.refreshCreditsBalance();
    }
  }

  @Override public void onStart() {
    super.onStart();
    photosService2.syncPhotos(getPrimaryUserId(), userId, null);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    infoView = view.findViewById(R.id.profile_simple_info_view);
    infoView.setCreditsEnabled(creditsEnabled);
    infoView.setListener(this);
    aboutMeItem = view.findViewById(R.id.profile_item_aboutme);
    statusItem = view.findViewById(R.id.profile_item_status);
    // When the experiment is off, the status item keeps whatever visibility it was inflated with.
    if(Experiments.SHOW_RELATIONSHIP_STATUS.isOn(mExperimentsManager)) {
      statusItem.setVisibility(View.VISIBLE);
    }
    orientationItem = view.findViewById(R.id.profile_item_orientation);
    ethnicityItem = view.findViewById(R.id.profile_item_ethnicity);
    languagesItem = view.findViewById(R.id.profile_item_languages);
    religionItem = view.findViewById(R.id.profile_item_religion);
  }
  
  @CallSuper
  public void bindProfile(@NonNull Profile profile) {
    // Only aboutMe is taken from the parameter. The other fields are read from the viewedProfile
    // field.
    aboutMeItem.setContent(profile.aboutMe());
    statusItem.setContent(
        ProfileUtils.valueOrDefault(ProfileTextHelper.relationshipMap(getContext()).map, viewedProfile.relationshipStatus()));
    orientationItem.setContent(
        ProfileUtils.valueOrDefault(ProfileTextHelper.orientationMap(getContext()).map, viewedProfile.orientation()));
    ethnicityItem.setContent(
        ProfileUtils.mapAndJoin(ProfileTextHelper.ethnicityMap(getContext()).map, viewedProfile.ethnicities()));
    religionItem.setContent(
        ProfileUtils.valueOrDefault(ProfileTextHelper.religionMap(getContext()).map, viewedProfile.religion()));
    languagesItem.setContent(
        ProfileUtils.mapAndJoin(ProfileTextHelper.languageMap(getContext()).map, viewedProfile.languages()));
    // For example, if the profile reports 3 photos and the loader counted 5, 5 is shown.
    setPhotoCount(Math.max(profile.photoCount(), totalCount));
  }

  @NonNull @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    switch (id) {
      case LOADER_TOTAL_PHOTOS:
        CursorQueryBuilder builder = contractFacade.photos.userPhotos(userId, null);
        // Replacing the projection makes the query return a count row instead of photo rows.
        // onLoadFinished reads it from the "total_count" column.
        builder.projection = CursorQueryBuilder.countProjection;
        return builder.createLoader(getContext());
      default:
        // Only LOADER_TOTAL_PHOTOS is created. Any other id is rejected.
        throw new UnknownLoaderIdException(id);
    }
  }

  @Override
  public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
    switch (loader.getId()) {
      case LOADER_TOTAL_PHOTOS:
        // An empty cursor leaves totalCount unchanged.
        if (data.moveToFirst()) {
          totalCount = CursorUtils.getInt(data, "total_count");

          // If the profile has not loaded yet, bindProfile applies the max later using the stored
          // totalCount.
          if (viewedProfile != null) {
            setPhotoCount(Math.max(viewedProfile.photoCount(), totalCount));
          }
        }
        break;
    }
  }

  @Override
  public void onSaveText(String tag, Bundle extras) {}

  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {}
}
