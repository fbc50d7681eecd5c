/*
 * Bridges Millennial inline ads into MoPub's custom banner flow for the Banner and Mrec ad types,
 * which differ only in the InlineAd size chosen at construction. loadBanner first hands the
 * request to MopubAdapterFunctions. It then reads appKey and adUnitId from the server extras,
 * initializes the Millennial SDK, builds a web-view container and an InlineAd, attaches a
 * MillennialInlineListener and sends the request. The listener turns Millennial callbacks into
 * MoPub listener calls. Every MoPub notification in this file, failures included, is posted
 * through the shared main-thread handler, and the created InlineAd is kept in the public inlineAd
 * field so owners can detach it.
 */
package com.lantabex.ads.mopub.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.utils.ContextWrapperUtils;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;
import com.millennialmedia.internal.DetachableMMWebViewContainer;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MopubAdapterFunctions;
import com.lantabex.ads.AdType;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.MillennialInitializer;
import com.lantabex.ads.mopub.bidding.MillennialBid;

import java.util.Map;

/**
 * Adapter from Millennial to MoPub for both banner and mrec ad types because the
 * logic is shared between implementations.
 */
public class MillennialMopubAdapterCommon {

	/**
	 * Shared by every adapter instance and listener. Posting through it makes each MoPub listener
	 * call run on the main thread, whichever thread the initializer or Millennial callback came
	 * from.
	 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The {@link MopubAdapterFunctions} for this adapter.
	 */
	@NonNull
	public final MopubAdapterFunctions adapterFunctions;

	/**
	 * The TMG {@link AdType} which controls the InlineAd.AdSize of created banners.
	 */
	public final AdType adType;
	/**
	 * Built from the lowercased ad type, e.g. Mrec gives "com.lantabex.ads.mopub.millennial.mrec".
	 */
	public final String logTag;
	/**
	 * BANNER for AdType.Banner and MEDIUM_RECTANGLE for Mrec, fixed in the constructor and applied
	 * to every request's metadata.
	 */
	public final InlineAd.AdSize adSize;

	/**
	 * The Millennial inline ad, once created.
	 */
	@Nullable
	public InlineAd inlineAd = null;

	public MillennialMopubAdapterCommon(
			@NonNull AdType adType,
			@NonNull CustomEventBanner customEventBanner) {
		this.adapterFunctions = new MopubAdapterFunctions(
				customEventBanner,
				adType,
				"millennial");
		this.adType = adType;
		// For example, AdType.Banner yields "com.lantabex.ads.mopub.millennial.banner"; prebid
		// logging later appends ".bidding" to this tag.
		this.logTag = "com.lantabex.ads.mopub.millennial." + adType.name().toLowerCase();

		// Only Banner and Mrec are accepted and any other type throws, so the size choice below
		// can treat every non-Banner type as Mrec.
		if ((adType != AdType.Banner) && (adType != AdType.Mrec)) {
			throw new RuntimeException(MillennialMopubAdapterCommon.class.getSimpleName()
					+ " was instantiated with incorrect ad type "
					+ adType.name()
					+ ", must be either " + AdType.Banner.name()
					+ " or " + AdType.Mrec.name());
		}

		adSize = this.adType == AdType.Banner
				? InlineAd.AdSize.BANNER
				: InlineAd.AdSize.MEDIUM_RECTANGLE;
	}

	/**
	 * Loads the <code>CustomEventBanner</code> instance once a valid appKey and adUnitId
	 * has been supplied.
	 */
	public void loadBanner(
			@NonNull final Context context,
			@NonNull final CustomEventBanner.CustomEventBannerListener customEventListener,
			@NonNull final Map<String, Object> localExtras,
			@NonNull final Map<String, String> serverExtras) {

		// pass through load request to the MoPub adapter functions
		adapterFunctions.onLoadBanner(customEventListener, serverExtras);

		final String appKey = serverExtras.get("appKey");
		final String adUnitId = serverExtras.get("adUnitId");

		if ((appKey == null) || (adUnitId == null)) {
			// Names whatever is missing: with both keys null the message reads "appKey or
			// adUnitId", and with only adUnitId null it reads "adUnitId".
			AdsLogging.logd("line item was not configured with "
							+ ((appKey == null)
								? "appKey" + ((adUnitId == null) ? " or adUnitId" : "")
								: "adUnitId")
							+ ".",
					logTag,
					null);
			// The listener is read back from adapterFunctions, which received it in onLoadBanner,
			// rather than taken from the parameter. The configuration failure is delivered through
			// the main-thread handler.
			final CustomEventBanner.CustomEventBannerListener customEventListener1 = adapterFunctions.getCustomEventListener();
			final MoPubErrorCode code = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					customEventListener1.onBannerFailed(code);
				}
			});
		} else {
			// if we get here, then we have all parameters to load ad
			MillennialInitializer.initializeSdk(appKey, new MillennialInitializer.Listener() {
				@Override
				public void onInitializationComplete(final boolean isInitialized) {
					// A failed SDK initialization reports INTERNAL_ERROR and no InlineAd is
					// created.
					if (!isInitialized) {
						final CustomEventBanner.CustomEventBannerListener customEventListener1 = adapterFunctions.getCustomEventListener();
						final MoPubErrorCode code = MoPubErrorCode.INTERNAL_ERROR;
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								customEventListener1.onBannerFailed(code);
							}
						});
					} else {
						// if we get here, then the Millennial Media SDK was successfully initialized
						// and we're good to go.
						final DetachableMMWebViewContainer adView;
						// Only the presence of the key matters and its value is ignored. With the
						// key, the container is built on the Activity obtained from the given
						// context; without it, on the application context.
						if (serverExtras.containsKey("passActivity")) {
							adView = new DetachableMMWebViewContainer(ContextWrapperUtils.getActivity(context));
						} else {
							adView = new DetachableMMWebViewContainer(context.getApplicationContext());
						}

						try {
							// Stored in the shared inlineAd field so the owning CustomEventBanner
							// can detach its listener in onInvalidate.
							inlineAd = InlineAd.createInstance(adUnitId, adView);
						} catch (MMException e) {
							AdsLogging.logd("millennial line item failed trying to create instance of"
											+ " InlineAd.",
									logTag,
									null);
							// if we get here, there was an issue creating the InlineAd
							final CustomEventBanner.CustomEventBannerListener customEventListener1 = adapterFunctions.getCustomEventListener();
							final MoPubErrorCode code = MoPubErrorCode.INTERNAL_ERROR;
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									customEventListener1.onBannerFailed(code);
								}
							});
							// Ends the load here so no request is attempted without an InlineAd.
							return;
						}

						// Prebid line items differ only in logging. The MillennialBid from
						// localExtras is read just for its waterfall request id, and a missing or
						// differently typed value is skipped without logging.
						if (serverExtras.containsKey("millennialPrebid")) {
							final Object object = localExtras.get("millennialBid");
							if (object instanceof MillennialBid) {
								final MillennialBid millennialBid = (MillennialBid) object;
								AdsLogging.logd("millennial bidder line item loading banner: {"
												+ "waterfallRequestId = "
												+ millennialBid.getWaterfallRequestId()
												+ "}.",
										logTag + ".bidding",
										null);
							}
						} else {
							AdsLogging.logd("millennial non-bidder line item requesting ad.",
									logTag,
									null);
						}

						final InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata();
						inlineAdMetadata.setAdSize(adSize);

						// attach the bridge listener to the inline ad
						final InlineAd ad = inlineAd;
						// The bridge is given the container view, so a successful load hands that
						// same view to MoPub.
						final MillennialInlineListener inlineListener = new MillennialInlineListener(adView,
								adapterFunctions.getCustomEventListener(),
								logTag);
						// The listener is attached only while the ad is not destroyed.
						if (!ad.isDestroyed()) {
							ad.setListener(inlineListener);
						}

						AdViewController.setShouldHonorServerDimensions(adView);

						// Issued after the listener is set so the success or failure callback
						// reaches the bridge.
						inlineAd.request(inlineAdMetadata);
					}
				}
			});
		}
	}

	/**
	 * Millennial uses the <code>InlineAd.InlineListener</code> in order to interact with their
	 * API. MoPub uses its own listener instances. This listener acts as a bridge between the
	 * two libraries / APIs.
	 */
	public static class MillennialInlineListener implements InlineAd.InlineListener {

		// for informing MoPub of ad life cycle changes
		public final CustomEventBanner.CustomEventBannerListener listener;

		/**
		 * The ad container built in loadBanner, which is passed to MoPub as the loaded banner
		 * view.
		 */
		public final View view;
		public final String logTag;

		public MillennialInlineListener(
				@NonNull final View view,
				@NonNull final CustomEventBanner.CustomEventBannerListener
						listener,
				@NonNull final String logTag) {
			this.view = view;
			this.listener = listener;
			this.logTag = logTag;
		}

		/**
		 * Only logged; the MoPub listener is not called for this event.
		 */
		@Override
		public void onAdLeftApplication(InlineAd inlineAd) {
			AdsLogging.logd("millennial ad has directed the user away from the app.",
					logTag,
					null);
		}

		@Override
		public void onClicked(InlineAd inlineAd) {
			AdsLogging.logd("millennial ad has been clicked.", logTag, null);

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onBannerClicked();
				}
			});
		}

		@Override
		public void onCollapsed(InlineAd inlineAd) {
			AdsLogging.logd("millennial ad has been collapsed.", logTag, null);

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onBannerCollapsed();
				}
			});
		}

		@Override
		public void onExpanded(InlineAd inlineAd) {
			AdsLogging.logd("millennial ad has been expanded.", logTag, null);

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onBannerExpanded();
				}
			});
		}

		@Override
		public void onRequestFailed(InlineAd inlineAd,
				final InlineAd.InlineErrorStatus errorStatus) {
			AdsLogging.logd("millennial ad request has failed: {"
									+ "errorCode = "
									+ errorStatus.getErrorCode()
									+ ", description = "
									+ errorStatus.getDescription()
									+ "}.",
					logTag,
					null);

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// map the Millennial error code to a MoPub error code
					final MoPubErrorCode code;
					// A null status maps to UNSPECIFIED. Listed Millennial codes each map to one
					// MoPub code, and code 7 and any unlisted code also become UNSPECIFIED.
					if (errorStatus == null) {
						code = MoPubErrorCode.UNSPECIFIED;
					} else {
						switch (errorStatus.getErrorCode()) {
							case 1:
								code = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
								break;
							case 2:
								code = MoPubErrorCode.NO_CONNECTION;
								break;
							case 3:
								code = MoPubErrorCode.WARMUP;
								break;
							case 4:
								code = MoPubErrorCode.INTERNAL_ERROR;
								break;
							case 5:
								code = MoPubErrorCode.NETWORK_NO_FILL;
								break;
							case 6:
								code = MoPubErrorCode.NETWORK_TIMEOUT;
								break;
							case 7:
								code = MoPubErrorCode.UNSPECIFIED;
								break;
							default:
								code = MoPubErrorCode.UNSPECIFIED;
								break;
						}
					}
					listener.onBannerFailed(code);
				}
			});
		}

		@Override
		public void onRequestSucceeded(InlineAd inlineAd) {
			AdsLogging.logd("millennial ad request has succeeded.", logTag, null);

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onBannerLoaded(view);
				}
			});
		}

		/**
		 * Resize notifications, both before and after the change, are only logged and never
		 * forwarded to MoPub.
		 */
		@Override
		public void onResize(InlineAd inlineAd, int width, int height) {
			AdsLogging.logd("millennial ad will be resized: {"
							+ "width = "
							+ width
							+ ", height = "
							+ height
							+ "}.",
					logTag,
					null);
		}

		@Override
		public void onResized(InlineAd inlineAd, int width, int height, boolean isClosed) {
			AdsLogging.logd("millennial ad has been resized: {"
							+ "width = "
							+ width
							+ ", height = "
							+ height
							+ ", isClosed = "
							+ isClosed
							+ "}.",
					logTag,
					null);
		}
	}

}
