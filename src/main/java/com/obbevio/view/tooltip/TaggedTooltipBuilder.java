/*
 * Builds and shows a SimpleTooltip anchored to a view, using an inflated custom text layout in
 * plum and settings taken from the public fields, which callers set before calling buildTooltip
 * and then showAndTrackAnchor. While the tooltip shows, showAndTrackAnchor's global layout
 * listener watches the anchor's on-screen Y; when it changes, the listener dismisses the tooltip,
 * then rebuilds and reshows it at the new position. Every dismissal goes through
 * onTooltipDismissed, which unregisters that listener and forwards to dismissListener unless a
 * rebuild caused it. createTitled assembles a bold title plus a plain description and shows it at
 * once.
 */
package com.obbevio.view.tooltip;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.obbevio.R;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.Truss;
import com.obbevio.view.CustomFontTextView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class TaggedTooltipBuilder {
    public View anchorView;
    public SimpleTooltip tooltip;
    public CharSequence text;
    public FontType fontType;
    /**
     * True while a dismissal belongs to a rebuild; onTooltipDismissed then skips dismissListener,
     * and showAndTrackAnchor resets the flag to false.
     */
    public boolean dismissedByUser;
    public int textResId;
    /**
     * Defaults to a no-op so onTooltipDismissed can call it without a null check.
     */
    public SimpleTooltip.OnDismissListener dismissListener = tooltip -> {};
    public View.OnClickListener clickListener;
    public boolean dismissOnInsideTouch = true;
    public boolean dismissOnOutsideTouch = true;
    public boolean arrowEnabled = true;
    public int arrowOrientation = 3;
    public int gravity = Gravity.TOP;
    /**
     * Milliseconds before buildTooltip's scheduled dismiss; zero or negative, as by default,
     * schedules none.
     */
    public int autoDismissDelay = -1;
    /**
     * Last on-screen anchor position as x,y from getLocationOnScreen; the layout listener compares
     * index 1 against the fresh value.
     */
    public int[] anchorLocation;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public TaggedTooltipBuilder(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Produces text such as "Title\nDescription", with the bold span covering the title and its
     * newline and a normal span covering the description. It shows that text below the anchor in
     * the light font and auto-dismisses after 7000 ms; the returned builder is already showing.
     */
    public static TaggedTooltipBuilder createTitled(@NonNull View anchorView, @StringRes int titleResId, @StringRes int descriptionResId) {
        String title = anchorView.getContext().getString(titleResId);
        String description = anchorView.getContext().getString(descriptionResId);
        Truss truss = new Truss();
        truss.pushSpan(new StyleSpan(Typeface.BOLD));
        truss.builder.append(title);
        truss.builder.append("\n");
        truss.popSpan();
        truss.pushSpan(new StyleSpan(Typeface.NORMAL));
        truss.builder.append(description);
        truss.popSpan();
        CharSequence text = truss.build();
        TaggedTooltipBuilder builder = new TaggedTooltipBuilder(anchorView);
        builder.arrowOrientation = 1;
        builder.autoDismissDelay = 7000;
        builder.gravity = Gravity.BOTTOM;
        builder.fontType = FontType.LIGHT;
        builder.text = text;
        builder.buildTooltip();
        builder.showAndTrackAnchor();
        return builder;
    }

    @SuppressLint("InflateParams")
    public TaggedTooltipBuilder buildTooltip() {
        int backgroundColor = ContextCompat.getColor(anchorView.getContext(), R.color.plum);
        // 16dp padding; animationPadding below uses half of it, so 8dp, and the arrow is 5dp high.
        float padding = TaggedUtility.dpToPx(anchorView.getContext(), 16);
        float arrowSize = TaggedUtility.dpToPx(anchorView.getContext(), 5);
        float offset = 0;
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.tooltip_superlike, null);
        CustomFontTextView textView = contentView.findViewById(R.id.tooltip_text);
        if (fontType != null) {
            textView.setFont(fontType);
        }
        if (clickListener != null) {
            // Dismissing before forwarding means the handler runs with the tooltip already
            // closing, and it still runs when the tooltip is not showing.
            textView.setOnClickListener(v -> {
                if (tooltip != null && tooltip.isShowing()) {
                    tooltip.dismiss();
                }
                clickListener.onClick(v);
            });
        }
        SimpleTooltip.Builder builder = new SimpleTooltip.Builder(anchorView.getContext());
        builder.anchorView(anchorView);
        builder.gravity(gravity);
        builder.showArrow(arrowEnabled);
        builder.transparentOverlay(true);
        builder.arrowColor(backgroundColor);
        builder.backgroundColor(backgroundColor);
        builder.padding(padding);
        builder.animationPadding(padding / 2);
        builder.arrowDirection(arrowOrientation);
        builder.dismissOnInsideTouch(dismissOnInsideTouch);
        builder.dismissOnOutsideTouch(dismissOnOutsideTouch);
        builder.arrowHeight(arrowSize);
        builder.margin(offset);
        // Every dismissal passes through onTooltipDismissed, which removes the layout listener.
        builder.onDismissListener(this::onTooltipDismissed);
        builder.contentView(contentView, R.id.tooltip_text);
        // Non-empty text wins; textResId is used only when text is null or empty and the id is
        // positive; with neither, no text is set.
        if (!TextUtils.isEmpty(text)) {
            builder.text(text);
        } else if (textResId > 0) {
            builder.text(textResId);
        }
        tooltip = builder.build();

        // Posted on the anchor each time a tooltip is built; with createTitled's 7000 ms, dismiss
        // runs 7 s later and acts only if the tooltip is still showing.
        if (autoDismissDelay > 0) {
            anchorView.postDelayed(() -> dismiss(), autoDismissDelay);
        }
        return this;
    }

    /**
     * With a null tooltip nothing is shown or tracked, so buildTooltip must run first; the
     * anchor's current screen position is stored as the baseline before the listener is added.
     */
    public TaggedTooltipBuilder showAndTrackAnchor() {
        if (tooltip != null) {
            dismissedByUser = false;
            anchorLocation = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);
            // Rebuild the tooltip whenever the anchor moves vertically on screen
            globalLayoutListener = () -> {
                int oldY = anchorLocation[1];
                anchorView.getLocationOnScreen(anchorLocation);
                // Only vertical movement triggers a rebuild, e.g. y going from 400 to 350 after a
                // scroll; horizontal moves keep the old tooltip, and nothing happens while it is
                // hidden.
                if (anchorLocation[1] != oldY) {
                    if (tooltip.isShowing()) {
                        dismissedByUser = true;
                        tooltip.dismiss();
                        // onTooltipDismissed removes this listener; the showAndTrackAnchor call
                        // below registers a fresh one with a new baseline position.
                        buildTooltip();
                        showAndTrackAnchor();
                    }
                }
            };
            anchorView.getViewTreeObserver()
                      .addOnGlobalLayoutListener(globalLayoutListener);
            tooltip.show();
        }
        return this;
    }

    public void onTooltipDismissed(SimpleTooltip tooltip) {
        // Removal is skipped once the observer is no longer alive.
        if (anchorView.getViewTreeObserver().isAlive()) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        if (!dismissedByUser) {
            dismissListener.onDismiss(tooltip);
        }
    }

    /**
     * Reads tooltip without a null check, so buildTooltip must have run first; does nothing if the
     * tooltip is already dismissed.
     */
    public void dismiss() {
        if (tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }
}
