/*
 * Groups the interfaces for screens that switch among content, empty, loading, error and pinched
 * displays.
 */
package com.obbevio.view.loading;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class UiMode {

    public interface Content {
        void showContent();
        void showContentEmpty();
    }

    public interface Loading {
        void showLoading();
        void showLoadingError();
    }

    public interface Pinched {

        void showPinched();
    }

    public interface ContentLoading extends Content, Loading {
        /**
         * These constants also serve as keys into LoadingViewState's sparse arrays, and states
         * lists them in the order applyState visits them.
         */
        int MODE_CONTENT = 0;
        int MODE_CONTENT_EMPTY = 1;
        int MODE_LOADING = 2;
        int MODE_LOADING_ERROR = 3;

        @IntDef({
                MODE_CONTENT,
                MODE_CONTENT_EMPTY,
                MODE_LOADING,
                MODE_LOADING_ERROR})
        @Retention(RetentionPolicy.SOURCE)
        @interface Mode {}

        int[] states = new int[]{
                MODE_CONTENT,
                MODE_CONTENT_EMPTY,
                MODE_LOADING,
                MODE_LOADING_ERROR
        };
    }
}
