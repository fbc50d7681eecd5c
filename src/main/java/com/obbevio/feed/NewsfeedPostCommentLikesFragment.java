package com.obbevio.feed;

import android.content.Context;

import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.INewsfeedService;

import javax.inject.Inject;

/**
 * The people who liked a newsfeed comment (NewsfeedPostCommentLikesAdapter rows).
 */
public class NewsfeedPostCommentLikesFragment extends TaggedAuthDialogFragment {

    @Inject public ContractFacade contract;
    @Inject public INewsfeedService newsfeedService;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the fields are set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }
}
