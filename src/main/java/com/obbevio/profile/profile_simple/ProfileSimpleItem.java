/*
 * Profile field view that flips between a placeholder (child 0), whose text comes from the view's
 * android:hint attribute, and the content text (child 1). init inflates both from
 * profile_simple_item, and setContent chooses the child each time it is called.
 */
package com.obbevio.profile.profile_simple;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obbevio.R;

public class ProfileSimpleItem extends ViewFlipper {

  /**
   * One-element attribute set, so getText(0) in init reads the hint.
   */
  public static final int[] HINT_ATTRS = new int[] {
      android.R.attr.hint
      };
  
  public TextView contentView;
  
  public ProfileSimpleItem(Context context) {
    super(context);
    init(context, null);
  }
  
  public ProfileSimpleItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void init(Context context, AttributeSet attrs) {
    inflate(getContext(), R.layout.profile_simple_item, this);
    contentView = findViewById(R.id.profile_simple_item_content);
    // Hook for subclasses. It runs after contentView is found and before the placeholder text is
    // set.
    setupViews();
    TextView emptyView = findViewById(R.id.profile_simple_item_empty);

    // With the one-argument constructor attrs is null, so no hint is read from XML.
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, HINT_ATTRS, 0, 0);
    emptyView.setText(styledAttributes.getText(0));
    // TypedArray must be recycled after use.
    styledAttributes.recycle();

    // The placeholder shows until setContent supplies text.
    setDisplayedChild(0);
  }

  public void setupViews() {
  }
  
  public void setContent(CharSequence content) {
    contentView.setText(content);
    // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder.
    setDisplayedChild(TextUtils.isEmpty(content) ? 0 : 1);
  }
}
