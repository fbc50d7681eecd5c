/*
 * Turns a mini profile into LiveData of the full profile, fetched from the model's profile
 * repository by the details' tmgUserId. The toLiveData callback value is written into the model's
 * profileErrorLiveData.
 */
package io.wondrous.sns.miniprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meetme.util.androidx.lifecycle.toLiveData

import io.wondrous.sns.data.model.SnsMiniProfile

internal class ProfileInfoMapper(private val model: MiniProfileViewModel)
    : Function1<SnsMiniProfile, LiveData<*>> by ({ (details) ->
    when (details) {
        // When there are no details, a fresh LiveData holding no value is returned.
        null -> MutableLiveData<Any>()
        else -> model.snsProfileRepository.getProfile(details.tmgUserId)
                        .h(model.transformer.composeSchedulers())
                        .toLiveData { value -> model.profileErrorLiveData.value = value }
    }
})
