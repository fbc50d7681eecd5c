/*
 * Shows a Fyber offer wall or a rewarded video, picked by a boolean intent extra, and then closes.
 * onCreate injects dependencies, starts Fyber for the current user and sends one request. The
 * request's callback either launches the returned intent for a result or finishes the activity
 * when there is no ad or an error. When the launched screen returns RESULT_OK under either request
 * code, the gold balance is fetched again before the activity finishes.
 */
package com.obbevio.sns.video_rewards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fyber.Fyber
import com.fyber.ads.AdFormat
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestError
import com.fyber.requesters.RewardedVideoRequester
import com.meetme.util.android.ActivityUtils
import com.obbevio.activity.TaggedActivity
import com.obbevio.authentication.AuthenticationManager
import com.obbevio.di.scope.ActivityUserLocalScope
import com.obbevio.service.StubCallback
import com.obbevio.service.interfaces.IStoreService
import javax.inject.Inject

class FyberRewardsActivity : TaggedActivity("FyberRewardsActivity") {

    /**
     * Gives the user id for starting Fyber and for the balance request; injection in onCreate
     * fills it before it is read.
     */
    @Inject lateinit var mAuthManager: AuthenticationManager
    @ActivityUserLocalScope @Inject lateinit var mStoreService: IStoreService

    /**
     * Must run before either requester is created. It is a builder chain: app id and context, then
     * user id and security token, then start.
     */
    private fun initFyber() {
        val fyber = Fyber.with(
                "YOUR_FYBER_APP_ID",
                this
        )

        fyber.withUserId(
                mAuthManager.currentUserId()
        ).withSecurityToken(
                "YOUR_FYBER_SECURITY_TOKEN"
        ).start()
    }

    /**
     * Launches only while the activity is alive; a skipped launch never reaches onActivityResult,
     * so this activity stays open.
     */
    private fun launchIntent(intent: Intent, requestCode: Int) {
        if (ActivityUtils.isActivityAlive(this)) {
            startActivityForResult(intent, requestCode)
        }
    }

    private fun requestOfferwall() {
        OfferWallRequester.create(
                object : FyberRequestCallback() {
                    override fun onAdAvailable(intent: Intent) {
                        launchIntent(intent, OFFER_WALL_REQUEST_CODE)
                    }

                    // No ad, or a failed request, ends the flow without showing anything.
                    override fun onAdNotAvailable(adFormat: AdFormat) {
                        finish()
                    }

                    override fun onRequestError(requestError: RequestError) {
                        finish()
                    }
                }
        ).closeOnRedirect(true)
                .request(this)
    }

    private fun requestVideoReward() {
        RewardedVideoRequester.create(
                object : FyberRequestCallback() {
                    override fun onAdAvailable(intent: Intent) {
                        launchIntent(intent, REWARDED_VIDEO_REQUEST_CODE)
                    }

                    override fun onAdNotAvailable(adFormat: AdFormat) {
                        finish()
                    }

                    override fun onRequestError(requestError: RequestError) {
                        finish()
                    }
                }
        ).notifyUserOnCompletion(true)
                .request(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and initFyber, so mAuthManager is set before
        // initFyber reads it.
        activityLocalComponent().inject(this)
        super.onCreate(savedInstanceState)
        initFyber()

        // A missing extra reads as false, so the rewarded video is the default; true picks the
        // offer wall.
        if (intent.getBooleanExtra(EXTRA_WHAT_TO_SHOW, false)) {
            requestOfferwall()
        } else {
            requestVideoReward()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes pass through without closing this activity.
        if (requestCode == OFFER_WALL_REQUEST_CODE ||
                requestCode == REWARDED_VIDEO_REQUEST_CODE) {
            // Only a successful return asks for the gold balance; the current user id goes in both
            // id arguments, and the reply goes to a StubCallback rather than being handled here.
            if (resultCode == RESULT_OK) {
                mStoreService.getGoldBalance(
                        mAuthManager.currentUserId(),
                        mAuthManager.currentUserId(),
                        StubCallback<Any?>()
                )
            }

            // A return from either screen closes this activity, whether it succeeded or not.
            finish()
        }
    }

    companion object {
        /**
         * The values 1003 and 1004 tell the two launches apart in onActivityResult; the offer wall
         * uses 1004.
         */
        private const val REWARDED_VIDEO_REQUEST_CODE = 1003
        private const val OFFER_WALL_REQUEST_CODE = REWARDED_VIDEO_REQUEST_CODE + 1
        @JvmField var EXTRA_WHAT_TO_SHOW = "EXTRA_WHAT_TO_SHOW"

        /**
         * Sets the extra that onCreate reads: true shows the offer wall, false shows the rewarded
         * video.
         */
        @JvmStatic
        fun start(activity: Activity, isOfferwallRequested: Boolean) {
            val intent = Intent(activity, FyberRewardsActivity::class.java)
            intent.putExtra(EXTRA_WHAT_TO_SHOW, isOfferwallRequested)
            activity.startActivity(intent)
        }
    }

}
