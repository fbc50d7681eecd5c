package com.obbevio.view;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevio.util.FontType;
import com.obbevio.util.TypefaceUtil;

/**
 * Preference check box that reads a FontType from its attributes at construction. It applies that
 * font to its row view each time the view is bound, either through applyFontToViewGroup for a
 * ViewGroup row or directly for a TextView.
 */
public class CustomFontCheckBoxPreference extends CheckBoxPreference {
	
	public FontType mFontType;

	public CustomFontCheckBoxPreference(Context context) {
		this(context, null);
	}
	
	public CustomFontCheckBoxPreference(Context context, AttributeSet attrs) {
		// Falls back to the theme's checkBoxPreferenceStyle so themed styling applies when no
		// style is given.
		this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
	}
	
	public CustomFontCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		mFontType = TypefaceUtil.readFontType(context, attrs, defStyleAttr);
	}

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Bound views that are neither a ViewGroup nor a TextView keep their font.
        if (view instanceof ViewGroup)
            TypefaceUtil.applyFontToViewGroup((ViewGroup) view, mFontType);
        else if(view instanceof TextView)
            TypefaceUtil.applyFontToView((TextView)view, mFontType);
    }
}
