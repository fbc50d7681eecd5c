/*
 * Dagger factory whose get() raises a NullPointerException on every call.
 */
package io.wondrous.sns.streamerprofile;

import dagger.internal.Factory;

public final class StreamerProfile_Module_ProvidesViewModelFactory implements Factory {

	@Override
	public Object get() {
		throw null;
	}
}
