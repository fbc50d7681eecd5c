package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obbevio.R;
import com.obbevio.rx.RxUtils;
import com.obbevio.util.ViewUtils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import rx.Observer;
import rx.Subscription;

/**
 * A NumberTextView that builds a tooltip anchored below itself when attached. The tooltip's
 * content is a TextView inflated from changing_text_view. As an Rx Observer, each emitted item
 * shows the next string from texts, wrapping around. Completion, errors and detaching all dismiss
 * the tooltip and drop subscription. texts and subscription are assigned from outside this class.
 */
public class ChangingTextView extends NumberTextView implements Observer {
  public SimpleTooltip tooltip;
  public TextView textView;
  public String[] texts;
  public int index = 0;
  public Subscription subscription;

  public ChangingTextView(Context context) {
    super(context);
  }

  public ChangingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChangingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    dismiss();
  }

  @Override
  public void onNext(Object item) {
    Long tick = (Long) item;
    showNextText();
  }

  @Override
  public void onCompleted() {
    dismiss();
  }

  @Override
  public void onError(Throwable e) {
    dismiss();
  }

  public void dismiss() {
    if (tooltip != null && tooltip.isShowing()) {
      // tooltip is cleared only when it was showing.
      tooltip.dismiss();
      tooltip = null;
    }
    RxUtils.unsubscribeQuietly(subscription);
  }

  public void showNextText() {
    // The wrap happens before indexing, so three texts show indexes 0, 1, 2, 0 and so on. texts
    // must be set and non-empty, and textView exists only after attachment.
    if (index >= texts.length) {
      index = 0;
    }

    textView.setText(texts[index]);
    index++;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    int color = ResourcesCompat.getColor(getResources(),
        R.color.plum, getContext().getTheme());

    View view = ViewUtils.inflateView(getContext(), R.layout.changing_text_view);
    textView = (TextView) view.findViewById(R.id.stars_onboarding_text);
    SimpleTooltip.Builder builder = new SimpleTooltip.Builder(getContext());
    builder.anchorView(this);
    builder.gravity(Gravity.BOTTOM);
    builder.backgroundColor(color);
    builder.dismissOnInsideTouch(true);
    builder.dismissOnOutsideTouch(true);
    builder.contentView(view, 0);
    // The tooltip is built here but this class never shows it.
    tooltip = builder.build();
  }

}
