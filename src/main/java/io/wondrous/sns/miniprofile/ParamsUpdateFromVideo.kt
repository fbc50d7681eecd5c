/*
 * Builds a params update that pairs a loaded video with the user id from the profile params given
 * at construction.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsVideo

internal class ParamsUpdateFromVideo(private val params: MiniProfileViewModel.ProfileParams) : Function1<SnsVideo, MiniProfileViewModel.ParamsUpdate> by { video ->
    MiniProfileViewModel.ParamsUpdate(params.userId, video)
}
