/*
 * A NumberTextView that holds an Rx subscription and drops it when the view leaves the window. It
 * also holds an optional listener for a bind-complete callback that carries a long.
 */
package com.obbevio.view.bindable;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.view.NumberTextView;

import rx.Subscription;

public class BindableNumberTextView extends NumberTextView {

    public Subscription subscription;

    public BindCompleteListener bindCompleteListener;

    public BindableNumberTextView(Context context) {
        super(context);
    }

    public BindableNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check lets detach run with nothing bound. Clearing the field makes a later
        // detach skip the unsubscribe and drops the reference.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void setBindCompleteListener(BindCompleteListener bindCompleteListener) {
        this.bindCompleteListener = bindCompleteListener;
    }

    public interface BindCompleteListener {
        void onBindComplete(long number);
    }
}
