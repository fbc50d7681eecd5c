/*
 * Holds the conversations screen's routed flag, restored from the saved state bundle under the key
 * state_is_routed and defaulting to false.
 */
package com.obbevio.conversations;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.util.BundleUtils;

public class ConversationsFragmentStateModel {

    public boolean isRouted = false;

    public ConversationsFragmentStateModel(@Nullable Bundle savedState) {
        isRouted = BundleUtils.getBooleanOrDefault(savedState, "state_is_routed", false);
    }

}
