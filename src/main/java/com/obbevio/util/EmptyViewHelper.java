/*
 * Fills an empty-state layout from an EmptyViewState: an optional image with an optional tint, a
 * title and subtitle from string resources with the user name put into their template, and an
 * action button shown only when there is both an action and non-empty button text. The stub
 * helpers set the layout on a ViewStub and put off this binding until the stub inflates.
 */
package com.obbevio.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.view.TaggedImageView;

import java.util.Random;

import template.HtmlTemplate;

public final class EmptyViewHelper {
   public static final int actionButtonId = R.id.action_button;

   public static final int subtitle2Id = R.id.subtitle2;

   public static final int subtitleId = R.id.subtitle;

   public static final int titleId = R.id.title;

   private EmptyViewHelper() {
   }

   /**
    * Only the image lookup is null-checked, so the layout must contain views with titleId,
    * subtitleId and actionButtonId. The state must also give a valid button text resource even
    * when action is null, because that text is read before action is tested.
    */
   public static void bindEmptyView(View view, EmptyViewState state, String userName,
           EmptyViewAction action)
   {
      TaggedImageView imageView =
              (TaggedImageView)view.findViewById(R.id.empty_view_image);
      if (imageView != null) {
         // A resource id above 0 counts as set; otherwise the image view is set to GONE and its
         // space collapses.
         if (state.getImageResId() > 0) {
            imageView.setImageResource(state.getImageResId());
            imageView.setVisibility(View.VISIBLE);
            if (state.getTintColorResId() > 0) {
               Context context = imageView.getContext();
               int tintColorResId = state.getTintColorResId();
               Random random = CommonUtils.random;
               imageView.setTintColor(androidx.core.content.ContextCompat.getColorStateList(context, tintColorResId));
            }
         } else {
            imageView.setVisibility(View.GONE);
         }
      }

      bindTextOrHide((TextView)view.findViewById(titleId), state.getTitleResId(), userName);
      bindTextOrHide((TextView)view.findViewById(subtitleId), state.getSubtitleResId(), userName);
      TextView actionButton = (TextView)view.findViewById(actionButtonId);
      String actionText = actionButton.getContext().getString(state.getActionButtonTextResId());
      if (action != null && !TextUtils.isEmpty(actionText)) {
         actionButton.setText(actionText);
         actionButton.setOnClickListener(action::onClick);
         actionButton.setVisibility(View.VISIBLE);
      } else {
         actionButton.setVisibility(View.GONE);
      }
   }

   public static void bindTextOrHide(TextView textView, int textResId, String userName) {
      String text = textView.getContext().getString(textResId);
      if (TextUtils.isEmpty(text)) {
         textView.setVisibility(View.GONE);
      } else {
         HtmlTemplate template = HtmlTemplate.of(text);
         // A null userName becomes the empty string, so put always receives a string for the
         // "user" key.
         String value = userName;
         if (userName == null) {
            value = "";
         }

         template.put(value, "user");
         textView.setText(template.build());
      }
   }

   public static void setupEmptyViewStub(int layoutResId, ViewStub stub,
           EmptyViewState state, String userName, EmptyViewAction action)
   {
      // The layout must be set before the stub inflates, and binding happens only in the inflate
      // listener, so call this before inflating or showing the stub.
      stub.setLayoutResource(layoutResId);
      // Binds the empty view once the stub has been inflated
      stub.setOnInflateListener((inflatedStub, inflated) -> bindEmptyView(inflated, state, userName, action));
   }

   public static void setupGenericEmptyViewStub(ViewStub stub,
           EmptyViewState state, String userName, EmptyViewAction action)
   {
      int layoutResId = R.layout.generic_empty_view;
      setupEmptyViewStub(layoutResId, stub, state, userName, action);
   }
}
