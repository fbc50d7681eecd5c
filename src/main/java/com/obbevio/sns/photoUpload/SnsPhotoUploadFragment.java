/*
 * Screen that asks the user for a first profile photo. onCreate wires a StreamCreateNavigator to
 * the activity, joins its cover-photo listeners and requests storage permission. The presenter
 * then either drops the screen or shows the picker. Picked, captured or cropped images return
 * through onActivityResult into the navigator, and coverPhotoSelected previews and uploads the
 * chosen photo. Profile or upload errors toast and finish the activity.
 */
package com.obbevio.sns.photoUpload;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.live.stream.publish.create.StreamCreateNavigator;
import com.obbevio.live.widget.PhotoSelectBottomSheet;
import com.obbevio.permissions.PermissionsHandler;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SnsPhotoUploadFragment extends TaggedMvpFragment<SnsPhotoUploadMvp.View, SnsPhotoUploadMvp.Presenter> implements SnsPhotoUploadMvp.View, StreamCreateNavigator.CoverPhotoListener {
    /**
     * Used only to build the model in createPresenter.
     */
    @Inject public ProfileRepository profileRepository;
    @Inject public IPhotoUploadService photoUploadService;

    public ImageView profilePictureView;

    /**
     * Created in onCreate; carries the activity reference, the gallery, camera and cropped URIs,
     * and the stream params whose cover-photo listeners include this fragment.
     */
    public StreamCreateNavigator navigator;
    public Dialog photoSelectDialog;
    /**
     * loadingView and contentView are toggled by showPhotoSelection and showOverlayLoading, and
     * stay null until onViewCreated.
     */
    public View loadingView;
    public View contentView;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(SnsPhotoUploadFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);

        navigator = new StreamCreateNavigator();
        FragmentActivity fragmentActivity = getActivity();
        // If getActivity returns null here, the navigator is left without an activity reference.
        if (fragmentActivity != null) {
            navigator.activityRef = new WeakReference<>(fragmentActivity);
        }

        // Paired with removeCoverPhotoListener in onDestroy, so the stream params stop calling
        // back into a destroyed fragment.
        navigator.streamParams.addCoverPhotoListener(this);

        // Denying the permission finishes the whole host activity; the null check covers a
        // fragment that is no longer attached.
        Runnable onDismiss = () -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        };
        String rationale = buildAppPhrase(getContext(), R.string.permission_streaming_rationale);
        String enableHowTo = buildAppPhrase(getContext(), R.string.permission_streaming_how_to);
        PermissionsHandler.Builder builder = new PermissionsHandler.Builder(this);
        builder.rationaleText = rationale;
        builder.enableHelpText = enableHowTo;
        // Nothing happens on grant; only a denial triggers onDismiss.
        builder.grantedAction = null;
        builder.deniedAction = onDismiss;
        builder.permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
        builder.request();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.first_photo_upload_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingView = view.findViewById(R.id.loadingView);
        contentView = view.findViewById(R.id.contentView);
        profilePictureView = view.findViewById(R.id.profile_picture);
        // The tap goes to the presenter, which calls back navigateToPhotoSelect.
        view.findViewById(R.id.profile_picture_choose).setOnClickListener(v -> getPresenter().selectPhoto());

        // The presenter answers with showPhotoSelection when the profile has no photo,
        // removePhotoSelection when it has one, or showProfileError.
        getPresenter().loadProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        navigator.streamParams.removeCoverPhotoListener(this);

        DialogUtils.dismissIfShowing(photoSelectDialog);
    }

    @NonNull
    @Override
    public SnsPhotoUploadMvp.Presenter createPresenter() {
        // The model captures the primary user id at creation, so this presenter uploads for that
        // one user.
        return new SnsPhotoUploadPresenter(new SnsPhotoUploadModel(profileRepository, photoUploadService, mRxScheduler, getPrimaryUserId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each accepted result fills one of the navigator's three URIs before processPendingUris.
        // Other request codes and non-OK results are ignored.
        if (PhotoSelectBottomSheet.isPhotoResult(requestCode, resultCode)) {
            navigator.galleryUri = data.getData();
            navigator.processPendingUris();
        } else if (requestCode == 9367 && resultCode == Activity.RESULT_OK) {
            // Photo taken with the camera into the navigator's file
            navigator.cameraUri = Uri.fromFile(navigator.photoFile);
            navigator.processPendingUris();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            // Result of the crop screen
            navigator.selectedUri = UCrop.getOutput(data);
            navigator.processPendingUris();
        }
    }

    @Override
    public void removePhotoSelection() {
        // Called when the profile already has a photo, so the screen is dropped without showing
        // the picker.
        FragmentUtils.removeFragment(requireFragmentManager(), this);
    }

    @Override
    public void showPhotoSelection() {
        // Hides the loading view and reveals the picker once the profile is known to lack a photo.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfileError() {
        Toast.makeText(getContext(), R.string.error_loading_profile, Toast.LENGTH_LONG).show();
        requireActivity().finish();
    }

    @Override
    public void navigateToPhotoSelect() {
        // Closes any earlier sheet so at most one picker is open at a time.
        DialogUtils.dismissIfShowing(photoSelectDialog);
        // The sheet shares navigator.streamParams, so its choice reaches the same cover-photo
        // listeners this fragment joined.
        photoSelectDialog = new PhotoSelectBottomSheet(requireActivity(), navigator.streamParams);
        photoSelectDialog.show();
    }

    @Override
    public void showOverlayLoading() {
        // Unlike showPhotoSelection, both views stay visible, so the loading view shows over the
        // content during upload.
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        ToastUtils.showToastFromResource(requireContext(), R.string.photo_uploaded_failed);
        // Upload failure ends the activity rather than offering a retry on this screen.
        requireActivity().finish();
    }

    @Override
    public void finishWithSuccess() {
        Toast.makeText(getContext(), R.string.upload_complete, Toast.LENGTH_LONG).show();
        FragmentUtils.removeFragment(requireFragmentManager(), this);
    }

    @Override
    public void coverPhotoSelected(String selectedPhoto) {
        // The same string is displayed as a preview and parsed into the Uri the presenter uploads.
        getImageLoader().loadUserPhoto(selectedPhoto, profilePictureView);
        getPresenter().uploadPhoto(Uri.parse(selectedPhoto));
    }

    /**
     * Formats a string resource with Phrase, filling {app_name}; e.g. "{app_name} needs access"
     * becomes the app's name followed by "needs access".
     */
    public final String buildAppPhrase(Context context, @StringRes int messageId) {
        Phrase phrase = Phrase.from(context.getResources(), messageId);
        phrase.put("app_name", context.getString(R.string.app_name));
        return phrase.format().toString();
    }
}
