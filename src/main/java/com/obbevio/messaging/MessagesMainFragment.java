package com.obbevio.messaging;

import android.os.Bundle;

import com.obbevio.annotations.DeviceId;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IPhotosService;

import javax.inject.Inject;

/**
 * The conversation with one user, opened through MessagesContentBuilder with that user's id
 * (arg_user_id), the empty-state message (arg_message_res_id) and whether the profile view shows
 * (arg_profile_view).
 */
public class MessagesMainFragment extends TaggedAuthFragment {

    @DeviceId @Inject public String mDeviceId;

    @Inject public IProfileService mProfileService;

    @Inject public IPhotosService mPhotosService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
