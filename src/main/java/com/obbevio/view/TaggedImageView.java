package com.obbevio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * An image view whose drawable can be tinted with one color, given as a color resource or a list.
 */
public class TaggedImageView extends AppCompatImageView {

    public TaggedImageView(Context context) {
        super(context);
    }

    public TaggedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTintColor(@ColorRes int colorRes) {
        setTintColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public void setTintColor(ColorStateList tint) {
        ImageViewCompat.setImageTintList(this, tint);
    }
}
