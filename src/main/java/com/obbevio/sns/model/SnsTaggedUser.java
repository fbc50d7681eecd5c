/*
 * Exposes a Profile through the SnsAppUser interface: chat availability and bio text are read from
 * the profile on each call, while both interest-icon methods return null.
 */
package com.obbevio.sns.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Profile;

import io.wondrous.sns.objects.SnsAppUser;

import java.util.List;

public class SnsTaggedUser implements SnsAppUser {

    public final Profile profile;

    public SnsTaggedUser(Profile profile) {
        this.profile = profile;
    }

    @Override
    public boolean canReceiveChats() {
        // Boolean.TRUE.equals makes a null allowed() count as false instead of unboxing it.
        return Boolean.TRUE.equals(profile.communication().allowed());
    }

    @Override
    public String getBioText() {
        return profile.aboutMe();
    }

    @Nullable
    @Override
    public List<String> getInterestIconPaths() {
        return null;
    }

    @Override
    public List<Drawable> getInterestIcons() {
        return null;
    }

}
