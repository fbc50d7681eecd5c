/*
 * Makes backspace remove a whole emoji code at once in the send bar's text. beforeTextChanged
 * notices a single-character deletion whose character ends a 2- or 3-character key in
 * EmojiManager.emojiResources, and it records the range holding the rest of that key.
 * afterTextChanged then deletes that range, and isApplyingChange keeps the watcher from reacting
 * to its own deletion.
 */
package com.obbevio.messaging.v2.sendbar.text;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.obbevio.text.EmojiManager;
import com.obbevio.util.HasTextWatcher;

public class SendBarTextDeleteWatcher extends HasTextWatcher {
    /**
     * These hold the range still to delete; beforeTextChanged sets them and afterTextChanged
     * resets them to -1 after use. At their initial value of 0, the first afterTextChanged deletes
     * the empty range from 0 to 0.
     */
    public int deleteEnd;
    public int deleteStart;
    public boolean isApplyingChange;

    public SendBarTextDeleteWatcher(@NonNull OnHasTextChangeListener listener) {
        super(listener);
    }

    public final boolean endsWithEmoji(String text, int end, int emojiLength) {
        // Returns false when fewer than emojiLength characters come before end, so substring never
        // gets a negative start.
        if (end >= emojiLength) {
            String emojiKey = text.substring(end - emojiLength, end);
            return EmojiManager.emojiResources.containsKey(emojiKey);
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If we saved some indices we should delete them
        if (deleteEnd >= 0 && deleteStart >= 0 && !isApplyingChange) {
            // This flag is set first because s.delete calls the watcher again, and those nested
            // callbacks must neither record nor apply a new range.
            isApplyingChange = true;
            // delete the indices
            if (deleteEnd <= s.length()) { // we will crash if deleteEnd is beyond the text length
                s.delete(deleteStart, deleteEnd);
            }
            deleteEnd = deleteStart = -1;
            isApplyingChange = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Avoid continuous changes
        if (isApplyingChange) {
            return;
        }
        // Only a single deleted character with nothing inserted counts as a backspace; longer
        // edits and replacements are left alone.
        if (count == 1 && after == 0) {
            String text = s.toString();
            int deleteKeyCodePos = start + 1;

            // The 3-character key is tried first. Example: deleting the last of five characters
            // gives start 4 and end 5. If characters 2 to 4 form a key, emojiLength is 2,
            // deleteStart is 2 and deleteEnd is 4, and after the deletion afterTextChanged removes
            // the two characters left at 2 and 3.
            int emojiLength = endsWithEmoji(text, deleteKeyCodePos, 3) ? 2 : (endsWithEmoji(text, deleteKeyCodePos, 2) ? 1 : 0);

            if (emojiLength > 0) {
                deleteStart = start - emojiLength;
                deleteEnd = start;
            }
        }
    }
}
