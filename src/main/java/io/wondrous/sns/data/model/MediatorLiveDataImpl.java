package io.wondrous.sns.data.model;

import androidx.lifecycle.MediatorLiveData;

/**
 * A plain MediatorLiveData: every value set is passed on.
 */
public class MediatorLiveDataImpl<T> extends MediatorLiveData<T> {
}
