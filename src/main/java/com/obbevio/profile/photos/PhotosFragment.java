package com.obbevio.profile.photos;

import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.ads.AdInlineHelper;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;

import javax.inject.Inject;

/**
 * A user's photos, the photos tab of the profile. The user's id comes under arg_ser_id.
 */
public class PhotosFragment extends TaggedAuthFragment {

    @Inject public IPhotosService photosService;
    @Inject public IPhotoUploadService photoUploadService;
    @Inject public AdInlineHelper adInlineHelper;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_photos;
    }

    /**
     * Collects the arguments the caller puts in before it builds the fragment's state.
     */
    public static class Builder {
        public final Bundle args = new Bundle();
    }
}
