/*
 * Renders one titled section of the profile info list. Position 0 is a group header with an
 * optional edit button, and each later position p shows items.get(p - 1). Two flags, showEdit and
 * showEmpty, decide how empty values appear. With both off, empty rows collapse to zero size.
 * Otherwise an empty row shows "-", or a tappable hint when a subtitle resource is set. The
 * header's edit button and tappable empty values share one listener, which reports the group title
 * and the tapped item's title from the view tag to the ClickListener.
 */
package com.obbevio.profile.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.recycler.BindableViewHolder;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.EmojiAwareTextView;

import java.util.List;

public class ProfileInfoGroupAdapter extends RecyclerView.Adapter {

    public final @StringRes int titleRes;

    /**
     * 0 means no hint is set; empty values then show "-" instead.
     */
    public final @StringRes int subtitleRes;

    public final List<ProfileInfoItem> items;

    public final boolean showEdit;
    public final boolean showEmpty;
    public final boolean showSeparator;

    public final View.OnClickListener editClickListener;

    public ProfileInfoGroupAdapter(
        @StringRes int titleRes,
        @StringRes int subtitleRes,
        @NonNull List<ProfileInfoItem> items,
        boolean showEdit,
        boolean showEmpty,
        boolean showSeparator,
        final ClickListener listener
    ) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.items = items;
        this.showEdit = showEdit;
        this.showSeparator = showSeparator;
        this.showEmpty = showEmpty;
        // bind tags each value view with its item's title resource; an untagged view, such as the
        // edit button, reports 0.
        this.editClickListener = (v) -> {
            int itemTitleRes = v.getTag() != null ? (Integer) v.getTag() : 0;
            listener.onEditClick(titleRes, itemTitleRes);
        };
    }

    @Override
    public int getItemCount() {
        // One extra position for the header, so an empty list still yields 1.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BindableViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        BindableViewHolder viewHolder;
        if (viewType == 0) {
            View view = ViewUtils.inflate(context, R.layout.profile_v2_info_group, parent, false);
            viewHolder = new GroupViewHolder(view);
        } else {
            View view = ViewUtils.inflate(context, R.layout.profile_v2_info_item, parent, false);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 an item; onCreateViewHolder inflates the layout that
        // matches.
        return (position == 0) ? 0 : 1;
    }

    public interface ClickListener {

        void onEditClick(@StringRes int titleRes, @StringRes int itemTitleRes);

    }

    public class GroupViewHolder extends BindableViewHolder {

        public final TextView titleView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.group_title);
            // The title is set once at creation, because the header never changes for this
            // adapter.
            titleView.setText(titleRes);

            View editView = itemView.findViewById(R.id.edit);
            editView.setOnClickListener(editClickListener);

            ViewUtils.setVisible(editView, showEdit);
            // Checked once, at construction. With edit and empty display both off and a single
            // item (count 2) whose value is empty, the header is shrunk to zero size, so the whole
            // group takes no space.
            if (!showEdit && !showEmpty && getItemCount() == 2 && TextUtils.isEmpty(items.get(0).value)) {
                itemView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
            }
        }

    }

    public class ItemViewHolder extends BindableViewHolder {

        public final LinearLayout itemLine;
        public final EmojiAwareTextView valueView;
        public final TextView titleView;
        /**
         * The original params are kept so a recycled row can be restored after an earlier
         * collapse.
         */
        private final ViewGroup.LayoutParams itemLineParams;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLine = (LinearLayout)itemView.findViewById(R.id.itemLine);
            itemLineParams = itemLine.getLayoutParams();
            valueView = (EmojiAwareTextView)itemView.findViewById(R.id.value);
            titleView = (TextView)itemView.findViewById(R.id.title);
        }

        @Override
        public void bind(int position) {
            ProfileInfoItem item = items.get(position - 1);

            if (subtitleRes != 0) {
                valueView.setHint(subtitleRes);
            }

            // Restoring the saved params first undoes a zero-size collapse left by a previous
            // binding, since holders are reused across positions.
            itemLine.setLayoutParams(itemLineParams);
            if (TextUtils.isEmpty(item.value)) {
                if (!showEdit && !showEmpty) {
                    // A hidden empty row collapses to zero size.
                    itemLine.setLayoutParams(new AbsListView.LayoutParams(0, 0));
                } else if (subtitleRes == 0) {
                    valueView.setText("-");
                } else {
                    // Clearing the text lets the hint show, and tapping the empty value opens the
                    // editor.
                    valueView.setText(null);
                    valueView.setOnClickListener(editClickListener);
                }
            } else {
                // Drops an edit listener left over from a recycled empty binding.
                valueView.setOnClickListener(null);
                valueView.setTextWithEmoji(item.value);
            }

            if (item.showTitle) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(item.titleRes);
            } else {
                titleView.setVisibility(View.GONE);
                valueView.setGravity(Gravity.START);
            }
            // This tag is what editClickListener reports as itemTitleRes.
            valueView.setTag(item.titleRes);

            // A titled single-line item shows title and value side by side.
            boolean vertical = item.multiLine || !item.showTitle;

            // A vertical row gives the value full width, left-aligned. A horizontal row gives it
            // zero width with weight 1, so it fills the space after the title, right-aligned. For
            // example, showTitle true and multiLine false gives horizontal.
            itemLine.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            valueView.setGravity(vertical ? Gravity.START : Gravity.END);
            valueView.setLayoutParams(
                new LinearLayout.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : 0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? 0 : 1f
                )
            );
            // Each item row shows or hides its separator by the group's flag.
            ViewUtils.setVisible(itemView.findViewById(R.id.separator), showSeparator);
        }

    }

}
