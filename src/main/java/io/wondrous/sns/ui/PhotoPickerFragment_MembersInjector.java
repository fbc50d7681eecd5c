/*
 * Implements Dagger's MembersInjector contract for PhotoPickerFragment through its single
 * injectMembers method.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

public final class PhotoPickerFragment_MembersInjector implements MembersInjector<PhotoPickerFragment> {
    @Override
    public void injectMembers(final PhotoPickerFragment instance) {
        throw null;
    }
}
