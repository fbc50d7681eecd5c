/*
 * Adapter for an animated expandable list in which each group is one editable profile field and
 * its child is an EditMultiView for choosing values. Child views are built once per field and
 * cached by the field's title string resource. That way a selection survives collapse and
 * re-expand, and getValueByStringRes can read it later. The group view computes the left padding
 * that the child view then copies from the item. Group rows also record their expanded state in a
 * bit set and carry their group position as the tag for the shared click listener.
 */
package com.obbevio.profile.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obbevio.R;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.TintUtils;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.view.AnimatedExpandableListView;
import com.obbevio.view.CustomFontCheckedTextView;

import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileEditDetailsAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Keyed by titleRes, so two items with the same title would share one view.
     */
    public Map<Integer, EditMultiView> viewCache = new HashMap<>();
    /**
     * Bit i is set while group i's row was last drawn expanded.
     */
    public BitSet expandedGroups;
    /**
     * 5dp converted to pixels. It is subtracted when aligning the child content with the group
     * titles.
     */
    public final int iconSpacing;

    /**
     * Holds EditMultiItem objects, and getGroup results are cast back to that type.
     */
    public List<?> groups;

    public View.OnClickListener clickListener;


    public ProfileEditDetailsAdapter(Context context, List<EditMultiItem> groups) {
        this.expandedGroups = new BitSet();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        iconSpacing = TaggedUtility.dpToPx(context, 5);
    }

    /**
     * Returns null when the field's child view was never created, which happens only on its first
     * expansion.
     */
    public String getValueByStringRes(@StringRes int stringResId){
        View view = viewCache.get(stringResId);
        if(view != null){
            EditMultiView editView = view.findViewById(R.id.multiView);
            if(editView != null) {
                return editView.getValue();
            }
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each group's child is the group item itself, whatever the child position.
        return groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildContentView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EditMultiItem item = (EditMultiItem) getGroup(groupPosition);
        // convertView is ignored and the cached view for this field is returned instead, which
        // keeps its current selection.
        EditMultiView editView = viewCache.get(item.titleRes);
        if (editView == null) {
            editView = (EditMultiView) inflater.inflate(R.layout.profile_v2_edit_multi, parent, false);
            editView.setNoteText(item.noteRes);
            editView.setType(item.multiSelect);
            Map<String, String> options = item.options;
            if (editView.options != options) {
                editView.options = options;
                editView.bindOptions();
            }
            editView.setValue(item.value);
            // paddingLeft is written by getGroupView when the group row is drawn. It is copied
            // only once, when this view is first built.
            editView.setPadding(item.paddingLeft, editView.getPaddingTop(), editView.getPaddingRight(), editView.getPaddingBottom());
            viewCache.put(item.titleRes, editView);
        }
        return editView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        EditMultiItem item = (EditMultiItem) getGroup(groupPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.profile_v2_edit_group, parent, false);
        }
        CustomFontCheckedTextView textView = (CustomFontCheckedTextView) convertView;
        Drawable drawable = ContextCompat.getDrawable(context, item.iconRes);
        TintUtils.applyTint(ResourcesCompat.getColor(textView.getResources(), R.color.dark_gray, null), drawable);
        // Keeps the existing right drawable (index 2 of the compound drawables) while replacing
        // the left icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, TextViewUtils.getCompoundDrawablesCompat(textView)[2], null);
        textView.setDrawableRightClickListener(clickListener);
        // Example: 16px left padding, a 24px icon and 8px drawable padding with iconSpacing 10px
        // give 16 + 24 + 8 - 10 = 38px for the child.
        int leftPadding = textView.getPaddingLeft() + drawable.getIntrinsicWidth() + textView.getCompoundDrawablePadding() - iconSpacing;
        item.paddingLeft = leftPadding;
        textView.setText(item.titleRes);
        // The tag tells the shared clickListener which group's right drawable was tapped.
        textView.setTag(groupPosition);
        textView.setChecked(isExpanded);
        expandedGroups.set(groupPosition, isExpanded);
        // Expanded groups show their title in semibold and collapsed groups in regular weight.
        TypefaceUtil.applyFontToView(textView, isExpanded ? FontType.SEMIBOLD : FontType.REGULAR);
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
