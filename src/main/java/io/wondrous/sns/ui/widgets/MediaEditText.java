/*
 * Sets up a text field that tells the keyboard it accepts GIF content and passes any content the
 * keyboard commits to a listener. onCreateInputConnection adds the MIME types to the editor info
 * and wraps the connection so that commits reach onCommitContent. onCommitContent forwards the
 * content to mediaCallback when one has been set.
 */
package io.wondrous.sns.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import media.MediaSentListener;

public class MediaEditText extends AppCompatEditText implements InputConnectionCompat.OnCommitContentListener {

    /**
     * These types are written into every input connection this view creates, so adding an entry
     * widens what keyboards may offer.
     */
    public final String[] mimeTypes = {
        "image/gif",
    };

    public MediaSentListener mediaCallback;

    public MediaEditText(Context context) {
        super(context);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        final InputConnection ic = super.onCreateInputConnection(editorInfo);

        // The types go onto editorInfo before the wrapper is made, because the wrapper is given
        // that same editorInfo.
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes);
        return InputConnectionCompat.createWrapper(ic, editorInfo, this);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        if (mediaCallback != null) {
            mediaCallback.onMediaSent(inputContentInfoCompat);
        }
        // Returns true even when no callback is set, so the keyboard counts the content as taken
        // although nothing received it.
        return true;
    }


    public void setMediaCallback(MediaSentListener mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    public MediaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
