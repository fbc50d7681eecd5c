/*
 * Pet standings shown as pages. Each page is a LinearLayout holding itemsPerPage copies of one
 * item layout, and bindView fills one item from the current cursor row. An item shows a badge, a
 * rank with a flag drawable at its start, and a timestamp. For a ranked standing, the flag is the
 * app's own pet flag when the scope is tagged, and the country's flag otherwise. A missing flag
 * resource is reported to Crashlytics as a non-fatal, and the rank is then shown without a flag.
 */
package com.obbevio.pets.standings;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.adapter.MultiItemCursorPagerAdapter;
import com.obbevio.api.v1.model.pet.PetsStanding;
import com.obbevio.model.pets.PetsStandingCursorMapper;
import com.obbevio.model.pets.PetsStandings;
import com.obbevio.util.CountryUtils;
import com.obbevio.util.ViewHolder;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.image.ImageUtil;

import helper.text.builder.util.TextBuilderHelper;

public class PetsStandingAdapter extends MultiItemCursorPagerAdapter {

    public PetsStandingAdapter(Context context, Cursor cursor, int itemsPerPage) {
        super(context, null, itemsPerPage);
    }

    @Override
    public View newView(Context context, Cursor cursor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBaselineAligned(false);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A LinearLayout is horizontal by default, so the item views sit side by side. Weight 1 on
        // each gives them equal shares of the page width.
        for (int i = 0; i < itemsPerPage; i++) {
            View view = ViewUtils.inflate(context, R.layout.pets_standing_item, layout);
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return layout;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        final PetsStanding standing = PetsStandingCursorMapper.fromCursor(cursor);

        int drawableResId = PetsStandings.getBadgeDrawableResId(standing);
        ImageView badge = (ImageView) ViewHolder.findViewCached(view, R.id.badge);
        badge.setImageResource(drawableResId);

        Drawable rankDrawable = null;
        TextView rank = (TextView) ViewHolder.findViewCached(view, R.id.rank);
        // An unranked standing shows the "none" string instead of a number.
        if (standing.isUnranked()) {
            // No ranking
            rank.setText(R.string.none);
            // rankDrawable is still null here, so this removes any flag left by an earlier bind of
            // the same item view.
            rank.setCompoundDrawablesRelativeWithIntrinsicBounds(rankDrawable, null, null, null);
            rank.setCompoundDrawables(rankDrawable, null, null, null);
        } else {
            // Put # in front of the ranking #
            rank.setText(String.format("#%d", standing.getRank()));

            int flagRes;
            // A tagged scope always uses the fixed pet flag. Any other scope looks up a flag from
            // the standing's country code.
            if (standing.isTaggedScope()) {
                flagRes = R.drawable.ic_pets_flag;
            } else {
                flagRes = CountryUtils.getFlagResourceId(context, standing.getCountryCode());
            }
            // A resource id of 0 is treated as "no flag", so rankDrawable stays null.
            if (flagRes != 0) {
                rankDrawable = ImageUtil.getScaledDrawable(context, flagRes, R.dimen.pets_standing_flag_size);
            } else {
                // The custom keys are set before logNonFatal, so the report carries the pet id and
                // the country code that had no flag.
                FirebaseCrashlytics.getInstance().setCustomKey("pets_standing_id", standing.getPetId());
                FirebaseCrashlytics.getInstance().setCustomKey("pets_standing_ccIso", standing.getCountryCode());
                TextBuilderHelper.logNonFatal("PetsStanding country code is missing!", FirebaseCrashlytics.getInstance());
            }
            // On the missing-flag path rankDrawable is still null, which clears any earlier start
            // drawable.
            rank.setCompoundDrawablesRelativeWithIntrinsicBounds(rankDrawable, null, null, null);
        }

        TextView timestamp = (TextView) ViewHolder.findViewCached(view, R.id.timestamp);
        timestamp.setText(PetsStandings.getFormattedTimestamp(context, standing));
    }

    @Override
    public View createView(final ViewGroup parent, final int position) {
        // Returns the container's existing child at that index instead of inflating a new page
        // view.
        return parent.getChildAt(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE: pages are always rebound
        return -2;
    }
}
