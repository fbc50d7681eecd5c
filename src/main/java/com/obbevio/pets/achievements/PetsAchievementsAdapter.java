/*
 * Pages a cursor of pet achievements, with several items on each page. newView builds a horizontal
 * LinearLayout holding itemsPerPage equally weighted copies of the achievement item layout.
 * bindView fills a view from the current cursor row: it maps the row to a PetAchievement, picks a
 * badge drawable from the category's level enum, writes the value shortened to its leading digit
 * group plus a magnitude suffix, and sets the category label. Because getItemPosition answers
 * POSITION_NONE for every page, the ViewPager drops and rebuilds its pages when the data changes.
 */
package com.obbevio.pets.achievements;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.R;
import com.obbevio.adapter.MultiItemCursorPagerAdapter;
import com.obbevio.api.v1.model.pet.PetAchievement;
import com.obbevio.model.pets.PetAchievementCategories;
import com.obbevio.model.pets.PetsAchievementCursorMapper;
import com.obbevio.util.EnumUtils;
import com.obbevio.util.ViewHolder;
import com.obbevio.util.ViewUtils;

public class PetsAchievementsAdapter extends MultiItemCursorPagerAdapter {

    public PetsAchievementsAdapter(Context context, Cursor c, int pageSize) {
        super(context, c, pageSize);
    }

    @Override
    public View newView(Context context, Cursor cursor) {
        LinearLayout root = new LinearLayout(context);
        root.setBaselineAligned(false); // we don't want all to be on the same baseline
        root.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        // Width MATCH_PARENT with the same weight of 1 on every row gives each item an equal share
        // of the page width.
        for (int i = 0; i < itemsPerPage; i++) {
            View row = ViewUtils.inflate(context, R.layout.pets_achievements_item, root);
            root.addView(row, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1));
        }
        return root;
    }

    /**
     * Lint's SetTextI18n warning is suppressed because the value text is assembled by string
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        PetAchievement item = PetsAchievementCursorMapper.fromCursor(cursor);

        PetAchievementBadge achievementBadge;
        // The null check must come first, since a switch on a null enum throws
        // NullPointerException.
        if (item.category == null) {
            achievementBadge = PetAchievementBadge.DEFAULT_BADGE;
        } else {
            switch (item.category) {
                // default shares the NONE branch, so any category without its own case also gets
                // the default badge.
                default:
                case NONE: {
                    achievementBadge = PetAchievementBadge.DEFAULT_BADGE;
                    break;
                }
                // Each category resolves item.rank against its own level enum, handing
                // DEFAULT_BADGE to findByNameIgnoreCase as the fallback.
                case PETS_LOVER: {
                    achievementBadge = EnumUtils.findByNameIgnoreCase(
                            item.rank,
                            PetsLoverAchievement.values(),
                            PetAchievementBadge.DEFAULT_BADGE
                    );
                    break;
                }
                case FREQUENT_SHOPPER: {
                    achievementBadge = EnumUtils.findByNameIgnoreCase(
                            item.rank,
                            FrequentShopperAchievement.values(),
                            PetAchievementBadge.DEFAULT_BADGE
                    );
                    break;
                }
                case PERFECT_ATTENDANCE: {
                    achievementBadge = EnumUtils.findByNameIgnoreCase(
                            item.rank,
                            PerfectAttendanceAchievement.values(),
                            PetAchievementBadge.DEFAULT_BADGE
                    );
                    break;
                }
                case SUCCESSFUL_TYCOON: {
                    achievementBadge = EnumUtils.findByNameIgnoreCase(
                            item.rank,
                            SuccessfulTycoonAchievement.values(),
                            PetAchievementBadge.DEFAULT_BADGE
                    );
                    break;
                }
                case HOT_STUFF: {
                    achievementBadge = EnumUtils.findByNameIgnoreCase(
                            item.rank,
                            HotStuffAchievement.values(),
                            PetAchievementBadge.DEFAULT_BADGE
                    );
                    break;
                }
                case BIG_SPENDER: {
                    achievementBadge = EnumUtils.findByNameIgnoreCase(
                            item.rank,
                            BigSpenderAchievement.values(),
                            PetAchievementBadge.DEFAULT_BADGE
                    );
                    break;
                }
            }
        }
        ImageView badge = (ImageView) ViewHolder.findViewCached(view, R.id.badge);
        badge.setImageResource(achievementBadge.getDrawableResId());

        TextView value = (TextView) ViewHolder.findViewCached(view, R.id.value);
        int valueLength = item.value.length();
        // firstLength is the size of the leading digit group when the digits are split in threes
        // from the right: length 7 gives (9 % 3) + 1 = 1, length 5 gives 2 and length 6 gives 3.
        // item.value must not be empty, because length 0 gives 3 and substring would then throw.
        int firstLength = (valueLength + 2) % 3 + 1;
        // Keeps only the leading group, with no rounding, and picks the suffix by how many digits
        // follow it. "1234567" shows "1" plus "M", "12999" shows "12K" and "999" gets no suffix;
        // past firstLength + 27 digits the suffix is empty. The category prefix comes first, or
        // nothing when the category is null.
        value.setText(
                (item.category == null ? "" : item.category.getPrefix())
                        + item.value.substring(0, firstLength)
                        + (item.value.length() > firstLength
                        ? item.value.length() <= firstLength + 3 ? "K" :
                        item.value.length() <= firstLength + 6 ? "M" :
                                item.value.length() <= firstLength + 9 ? "B" :
                                        item.value.length() <= firstLength + 12 ? "T" :
                                                item.value.length() <= firstLength + 15 ? "Qd" :
                                                        item.value.length() <= firstLength + 18 ? "Q" :
                                                                item.value.length() <= firstLength + 21 ? "S" :
                                                                        item.value.length() <= firstLength + 24 ? "Sp" :
                                                                                item.value.length() <= firstLength + 27 ? "Oc" : ""
                        : ""));

        TextView category = (TextView) ViewHolder.findViewCached(view, R.id.category);
        // labelFor receives the category even when it is null.
        category.setText(PetAchievementCategories.labelFor(item.category));
    }

    @Override
    public View createView(ViewGroup container, int position) {
        // Returns the view already attached to the container at this index instead of inflating a
        // new one.
        return container.getChildAt(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces ViewPager to replace view at position
        return PagerAdapter.POSITION_NONE;
    }
}
