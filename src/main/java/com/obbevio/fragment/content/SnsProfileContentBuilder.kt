/*
 * Opens the SNS profile screen for one user instead of showing a fragment. user() and source()
 * store the target and source, and add, pushAdd and pushReplace all call showSnsProfile, which
 * starts SnsProfileActivity with those values.
 */
package com.obbevio.fragment.content

import android.content.Context
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.profile.modular.main.SnsProfileActivity
import io.wondrous.sns.profile.modular.main.SnsProfileArgs

internal class SnsProfileContentBuilder(
    contentManager: ContentManager,
    private val context: Context,
    primaryUserId: String,
    title: Int
) : ContentBuilder(contentManager, primaryUserId, title) {

  /**
   * user() must be called before any show call, or reading this lateinit property throws.
   */
  private lateinit var targetUserId: String
  private var source: String? = null

  /**
   * Any read throws, since no fragment class backs this content.
   */
  override val fragmentClass: Class<*>
    get() = throw IllegalStateException("Unsupported")

  override fun hostActivityRequired(): Boolean = false

  override fun user(userId: String): SnsProfileContentBuilder {
    this.targetUserId = userId
    return this
  }

  override fun source(source: String?): ContentBuilder {
    this.source = source
    return this
  }

  override fun add() = showSnsProfile()

  override fun pushAdd() = showSnsProfile()

  override fun pushReplace() = showSnsProfile()

  private fun showSnsProfile() {
    val tmgUserId = TmgUserId("tagged", targetUserId)
    val source = source
    val args = SnsProfileArgs(tmgUserId, source)
    SnsProfileActivity.start(context, args)
  }
}
