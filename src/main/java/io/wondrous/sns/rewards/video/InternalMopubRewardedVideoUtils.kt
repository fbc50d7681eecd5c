/*
 * Debug dialogs for rewarded videos that let a tester pick a free chat gift and recipient, type a
 * placement name, or swap the ad unit used for mopub videos. The chat gift path runs in two steps:
 * the gift list dialog feeds the chosen gift id into the recipient dialog, which calls
 * openForChatGift. The waterfall path ends in overrideAdUnitId, which destroys and replaces every
 * provider on the RewardedVideo with one MopubVideoProvider. That provider reads a
 * RewardRepository wrapper that rewrites the mopub ad unit in the config and passes reward
 * callbacks to the real repository when one is given.
 */
package io.wondrous.sns.rewards.video

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.lantabex.ads.AdsLogging
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.rewards.RewardsConfig
import io.wondrous.sns.rewards.RewardedVideo
import io.wondrous.sns.rewards.video.mopub.R

/**
 * Utilities used with the mopub provider to open rewarded videos with custom adUnitIds,
 * placement names and chat gifts.
 */
class InternalMopubRewardedVideoUtils {

    /**
     * One waterfall choice: name is the visible title, and adUnitId is shown smaller under it and
     * passed to overrideAdUnitId when picked.
     */
    class WaterfallOverride(val name: String, val adUnitId: String)

    companion object {


        /**
         * Shows a dialog of free gifts rather than returning them; a tap on a gift opens the
         * recipient dialog in the overload that takes a gift id.
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        /**
         * Retrieve a list of free gifts that can be shown in a chat as a rewarded video
         *
         * @param giftRepository the gift repository providing gifts
         */
        fun playChatRewardedVideo(
            rewardedVideo: RewardedVideo,
            activity: Activity,
            giftRepository: GiftsRepository
        ) {
            // Gifts load on the io scheduler and the dialog is built on the main thread. A failed
            // load is logged and shown as a toast instead of the dialog. The subscription is not kept,
            // which is why CheckResult is suppressed.
            giftRepository.chatGifts
                .map { allChatGifts ->
                    allChatGifts.filter {
                        // Only gifts whose flag is exactly true get through; false, and null if
                        // the type allows it, are dropped.
                        it.isFreeOffer == true
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { freeGifts: List<VideoGiftProduct> ->

                    // show each free offer gift's name with its id below it
                    val highlightedGifts = freeGifts.map { gift ->
                        SpannableString("${gift.name}\n  ${gift.id}").apply {
                            // The span runs from the end of the name to the end of the text, so
                            // the newline, indent and id show at 70% size; for name "Rose" and id
                            // "g1" the text "Rose\n  g1" has length 9 and the span covers 4 to 9.
                            setSpan(
                                RelativeSizeSpan(
                                    0.7f
                                ), gift.name.length, "${gift.name}\n  ${gift.id}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }.toTypedArray()

                    // With no free gifts the list is empty and the dialog shows only its title.
                    AlertDialog.Builder(activity).apply {
                        setTitle("Select gift")
                        // Item i matches freeGifts[i] because the labels were mapped from
                        // freeGifts in the same order.
                        setItems(highlightedGifts) { di, i ->
                            playChatRewardedVideo(rewardedVideo, activity, freeGifts[i].id)
                        }
                    }.create().show()

                }, Consumer { error: Throwable ->
                    AdsLogging.logd(
                        "chat gifts could not be loaded: ${error.message}",
                        "com.lantabex.ads.mopub.rewardedvideo"
                    )
                    // The error consumer also runs after observeOn, so the toast is raised on the
                    // main thread.
                    Toast.makeText(activity, "Unable to load chat gifts", Toast.LENGTH_SHORT).show()
                })
        }

        /**
         * Asks for a recipient id for the chosen gift, then opens the video as a chat gift. The
         * text is passed on as typed, with no checks, so an empty field sends an empty recipient
         * id.
         */
        @JvmStatic
        fun playChatRewardedVideo(
            rewardedVideo: RewardedVideo,
            activity: Activity,
            giftId: String
        ) {
            // The view is inflated with no parent because the dialog attaches it through setView.
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.sns_rewarded_video_custom_input, null, false)

            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle("Select recipient user id")
            alertDialogBuilder.setView(view)

            // The dialog is created before the click listener is set so that the listener can
            // dismiss this same instance.
            val alertDialog = alertDialogBuilder.create()

            view.findViewById<EditText>(R.id.sns_rewarded_video_custom_input).also {
                // The hint only shows the expected shape of an id; the input is not checked
                // against it.
                it.hint = "network:user:0000"
            }
            view.findViewById<View>(R.id.sns_rewarded_video_custom_input_confirm)
                .setOnClickListener {
                    val input =
                        view.findViewById<EditText>(R.id.sns_rewarded_video_custom_input)
                    val recipientId = input.text.toString()
                    // "chat" is passed as the placement name for every chat gift opened here.
                    rewardedVideo.openForChatGift(activity, null, "chat", recipientId, giftId)
                    // Dismissal comes after the open call, so the dialog closes whether or not the
                    // video shows.
                    alertDialog.dismiss()
                }

            alertDialog.show()
        }

        /**
         * Uses the same input layout as the recipient dialog; whatever is typed, even an empty
         * string, becomes the placement name.
         */
        @JvmStatic
        /**
         * Allow playing a rewarded video offer with a custom data placement name
         */
        fun playRewardedVideoCustomPlacement(rewardedVideo: RewardedVideo, activity: Activity) {
            // Inflated without a parent; the dialog owns the view through setView.
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.sns_rewarded_video_custom_input, null, false)

            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle("Select placement name")
            alertDialogBuilder.setView(view)

            // Created first so the confirm button's listener below can close it.
            val alertDialog = alertDialogBuilder.create()

            view.findViewById<EditText>(R.id.sns_rewarded_video_custom_input).also {
                it.hint = "placementName"
            }
            view.findViewById<View>(R.id.sns_rewarded_video_custom_input_confirm)
                .setOnClickListener {
                    val input =
                        view.findViewById<EditText>(R.id.sns_rewarded_video_custom_input)
                    val placementName = input.text.toString()
                    // The second argument is null here, the same as in the chat gift call.
                    rewardedVideo.open(activity, null, placementName)
                    alertDialog.dismiss()
                }

            alertDialog.show()
        }

        /**
         * Lists the given overrides plus a last "Custom adUnitId" entry; picking an override
         * applies its adUnitId at once, and picking the last entry opens a text dialog instead.
         */
        @JvmStatic
        fun selectWaterfallOverride(
            rewardedVideo: RewardedVideo,
            waterfallSelection: Array<WaterfallOverride>,
            context: Context,
            realRepository: RewardRepository?
        ) {
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("Select rewarded video waterfall")

            // Same layout as the gift list: the ad unit id sits on its own line at 70% of the
            // name's size.
            val highlightedItems = waterfallSelection.map { item ->
                SpannableString("${item.name}\n  ${item.adUnitId}").apply {
                    setSpan(
                        RelativeSizeSpan(
                            0.7f
                        ), item.name.length, "${item.name}\n  ${item.adUnitId}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // The custom entry is appended last, so with two overrides there are three items and
            // index 2 means custom.
            val itemList = highlightedItems.plus("Custom adUnitId")
            // Indices below the last one map straight to waterfallSelection, since
            // highlightedItems kept its order.
            alertDialogBuilder.setItems(itemList.toTypedArray()) { di, i ->
                if (i == itemList.size - 1) { // Last element
                    // The real repository is passed on so the custom ad unit can still report
                    // rewards.
                    showCustomAdUnitIdOverride(rewardedVideo, context, realRepository)
                } else {
                    overrideAdUnitId(
                        rewardedVideo = rewardedVideo,
                        context = context,
                        adUnitId = waterfallSelection[i].adUnitId,
                        realRepository = realRepository
                    )
                }
            }
            alertDialogBuilder.create().show()
        }

        /**
         * Text dialog for any ad unit id; unlike the other input dialogs it sets no hint.
         */
        @JvmStatic
        fun showCustomAdUnitIdOverride(
            rewardedVideo: RewardedVideo,
            context: Context,
            realRepository: RewardRepository?
        ) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.sns_rewarded_video_custom_input, null, false)

            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("Set rewarded video adUnitId")
            alertDialogBuilder.setView(view)

            val alertDialog = alertDialogBuilder.create()

            // The id is read only when confirm is clicked, not as the user types.
            view.findViewById<View>(R.id.sns_rewarded_video_custom_input_confirm)
                .setOnClickListener {
                    val input =
                        view.findViewById<EditText>(R.id.sns_rewarded_video_custom_input)
                    // Taken exactly as typed; an empty field gives an empty adUnitId.
                    val adUnitId = input.text.toString()
                    overrideAdUnitId(
                        rewardedVideo = rewardedVideo,
                        context = context,
                        adUnitId = adUnitId,
                        realRepository = realRepository
                    )
                    // Dismissed after the providers have been replaced.
                    alertDialog.dismiss()
                }

            alertDialog.show()
        }

        /**
         * Replaces all providers of [rewardedVideo] with a single mopub provider whose config uses [adUnitId].
         */
        @JvmStatic
        fun overrideAdUnitId(
            rewardedVideo: RewardedVideo,
            context: Context,
            adUnitId: String,
            realRepository: RewardRepository?
        ) {
            // Each old provider gets destroy with the given context before the list drops its
            // reference to them.
            rewardedVideo.providers.forEach { provider ->
                provider.destroy(context)
            }
            // After clear and add, the list holds exactly one provider, the new mopub one.
            rewardedVideo.providers.clear()
            rewardedVideo.providers
                .add(MopubVideoProvider(object : RewardRepository {
                    // With a real repository, its config is copied with only the mopub offer
                    // rewritten. Without one, a fixed config holding just a mopub offer is
                    // returned.
                    override fun getConfig(): Single<RewardsConfig> {
                        // swap actual adUnitId for mopub provider
                        if (realRepository != null) {
                            // The return here means the logging and fallback below run only when
                            // realRepository is null.
                            return realRepository.getConfig().map {
                                // Fyber, ironsource, theoremreach offers, the top-level placements
                                // and the expiration timestamp are carried over unchanged.
                                RewardsConfig(
                                    RewardsConfig.Offers(
                                        it.offers.mopub?.let { mopub ->
                                            RewardsConfig.Offers.Mopub(
                                                adUnitId = adUnitId,
                                                availableViews = mopub.availableViews,
                                                amount = mopub.amount,
                                                placements = mopub.placements.map { placement ->
                                                    RewardsConfig.Offers.Mopub.Placement(
                                                        placement.name,
                                                        adUnitId = adUnitId, // placements use the overridden adUnitId too
                                                        availableViews = placement.availableViews,
                                                        showCountdown = placement.showCountdown
                                                    )
                                                }
                                            )
                                        },
                                        it.offers.fyber,
                                        it.offers.ironsource,
                                        it.offers.theoremreach
                                    ),
                                    it.placements,
                                    it.expiratonTimestamp
                                )
                            }
                        }

                        // Logged on every getConfig call made without a real repository.
                        AdsLogging.logd(
                            "a real rewarded video repository isn't available so the reward can't be fulfilled.",
                            "com.lantabex.ads.mopub.rewardedvideo"
                        )
                        // Fallback config: a mopub offer with the chosen adUnitId,
                        // Integer.MAX_VALUE and 10 as its two counts and no placements; the other
                        // offers and top-level placements are null and the expiration is the
                        // largest Long.
                        return Single.just(
                            RewardsConfig(
                                RewardsConfig.Offers(
                                    RewardsConfig.Offers.Mopub(
                                        adUnitId,
                                        Integer.MAX_VALUE,
                                        10,
                                        placements = emptyList()
                                    ),
                                    null,
                                    null,
                                    null
                                ),
                                null,
                                Long.MAX_VALUE
                            )
                        )
                    }

                    // Clearing is forwarded; with no real repository it does nothing.
                    override fun clear() {
                        realRepository?.clear()
                    }

                    // Reward callbacks go to the real repository; without one they return a
                    // Completable that is already complete, so callers see success and nothing is
                    // reported.
                    override fun mopubRewardedVideoClientCallback(
                        rewardId: String,
                        adUnitId: String,
                        placementName: String
                    ): Completable {
                        return realRepository?.mopubRewardedVideoClientCallback(
                            rewardId,
                            adUnitId,
                            placementName
                        )
                            ?: Completable.complete()
                    }

                    // Chat gift rewards follow the same rule: forwarded when a real repository
                    // exists, otherwise completed at once.
                    override fun mopubRewardedVideoChatGiftClientCallback(
                        rewardId: String,
                        recipientUserId: String,
                        giftProductId: String
                    ): Completable {
                        return realRepository?.mopubRewardedVideoChatGiftClientCallback(
                            rewardId,
                            recipientUserId,
                            giftProductId
                        )
                            ?: Completable.complete()
                    }

                    // Forwarded with all four arguments as given, or completed at once with no
                    // repository.
                    override fun providerClientCallback(
                        placement: String,
                        offer: String,
                        provider: String,
                        uuid: String
                    ): Completable {
                        return realRepository?.providerClientCallback(
                            placement,
                            offer,
                            provider,
                            uuid
                        )
                            ?: Completable.complete()
                    }

                    // The three-argument form has no placement, so it forwards to the
                    // four-argument form with "defaultPlacement" as the placement.
                    override fun providerClientCallback(
                        offer: String,
                        provider: String,
                        uuid: String
                    ): Completable {
                        return realRepository?.providerClientCallback("defaultPlacement", offer, provider, uuid)
                            ?: Completable.complete()
                    }
                }))
        }
    }
}
