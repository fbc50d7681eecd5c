/*
 * Shows one media message full screen. newInstance packs the message text and sender id into
 * fragment arguments, and onCreate injects dependencies before reading them back. After the view
 * is created, loading is deferred so that loadMedia can use the view's measured width. It either
 * resolves a Giphy link through GiphyUtils or loads the URL extracted from the text. The options
 * menu offers a report action for other users' media, and the home action closes the host
 * activity.
 */
package com.obbevio.giphy;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.messaging.v2.recycler.MessagesUtil;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

public class MediaDetailFragment extends TaggedAuthFragment {

    @Inject
    public IGiphyService giphyService;

    private static final String ARG_USER_ID = "arg_user_id";
    private static final String ARG_MEDIA_TEXT = "arg_media_text";

    public String mediaText;
    public String userId;

    /**
     * Returns an argument Bundle rather than a fragment, built by FragmentState.buildFragmentArgs
     * with this class.
     */
    public static Bundle newInstance(String mediaText, String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_MEDIA_TEXT, mediaText);
        args.putString(ARG_USER_ID, userId);
        return FragmentState.buildFragmentArgs(MediaDetailFragment.class, args);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so giphyService is already set when the base-class
        // creation code runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        mediaText = BundleUtils.getString(getArguments(), ARG_MEDIA_TEXT);
        userId = BundleUtils.getString(getArguments(), ARG_USER_ID);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.giphy_detail_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.giphy_detail, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.giphy_menu_report:
                ReportAbuseActivity.Builder builder = ReportAbuseActivity.builder(getActivity());
                builder.setUserId(userId);
                builder.setContent(mediaText);
                // The content type is set directly on the builder's intent as an extra, alongside
                // the user id and message text.
                builder.intent.putExtra("content_type", "mobile_android_message");
                builder.start();
                return true;
            case android.R.id.home:
                // Home finishes the whole host activity, not just this fragment.
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Report is only ever made visible here, for media sent by someone other than the primary
        // user; nothing in this class hides it.
        if (!isPrimaryUser(userId)) {
            menu.findItem(R.id.giphy_menu_report).setVisible(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GiphyImageView imageView = view.findViewById(R.id.giphy_detail_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageLoader(Glide.with(this));

        // loadMedia reads the view's measured width, so it runs through post instead of directly
        // in onViewCreated.
        post(() -> loadMedia(imageView, view));
    }

    public void loadMedia(GiphyImageView imageView, View view) {
        // The width in pixels becomes the size target for picking a Giphy rendition.
        final int size = view.getMeasuredWidth();
        if (MessagesUtil.isGiphyUrl(mediaText)) {
            Pair<String, String> giphy = GiphyUtils.parseGiphyUrl(mediaText);
            // giphy.first is the parsed id; preview false gives showImage its 512 KiB content
            // limit.
            GiphyUtils.loadImage(giphyService, giphy.first, imageView,
                    size, false);
        } else {
            // For a non-Giphy link, status display is turned off and the URL extracted from the
            // text is loaded as is.
            imageView.setUseStatus(false);
            imageView.loadUrl(MessagesUtil.extractUrl(mediaText));
        }
    }
}
