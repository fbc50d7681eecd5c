package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads color state lists on every API level.
 */
public final class ColorStateLists {

    private ColorStateLists() {
    }

    /** The color state list of the resource, themed by the context. */
    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
