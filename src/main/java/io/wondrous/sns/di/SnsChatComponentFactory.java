/*
 * Creates a new SnsChatComponentImpl, bound to the stored app component, for each fragment passed
 * to create(). The base component argument is accepted but not kept. A null fragment throws
 * NullPointerException before any component is built.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.chat.SnsChatComponent;

import java.util.Objects;

public final class SnsChatComponentFactory implements SnsChatComponent.Factory {
    public final SnsDiComponent appComponent;

    public SnsChatComponentFactory(SnsDiComponent appComponent, SnsBaseComponentImpl base) {
        this.appComponent = appComponent;
    }

    @Override
    public final SnsChatComponent create(Fragment fragment) {
        return new SnsChatComponentImpl(appComponent, Objects.requireNonNull(fragment));
    }
}
