/*
 * Checks that GalleryAdViewHolder wires its previous and next arrows to its navigation listener.
 * The ad page layout is inflated into a FrameLayout parent, and the holder is built on it with a
 * null first argument. Clicking each arrow once should record one call to each callback, in click
 * order.
 */
package com.obbevio.profile.photos.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.FrameLayout;

import com.obbevio.R;
import com.obbevio.ads.pool.MrecAdContainerView;
import com.obbevio.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryAdViewHolderTest {

    @Test
    public void theAdPagesArrowsMoveThroughThePhotos() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated as AdAwarePhotoRecyclerViewAdapter inflates an ad page.
        MrecAdContainerView adView = ViewUtils.inflate(context, R.layout.profile_photo_gallery_ad_state_view,
                new FrameLayout(context));
        // Confirms the inflated layout bound adContainer before the holder is built on it.
        assertNotNull(adView.adContainer);

        List<String> moves = new ArrayList<>();
        GalleryAdViewHolder holder = new GalleryAdViewHolder(null, adView, new GalleryAdViewHolder.AdNavigationListener() {
            @Override
            public void onMoveToNextPhoto() {
                moves.add("next");
            }

            @Override
            public void onMoveToPrevPhoto() {
                moves.add("prev");
            }
        });
        holder.prevArrow.performClick();
        holder.nextArrow.performClick();

        // The order matters: prev was clicked first.
        assertEquals(List.of("prev", "next"), moves);
    }
}
