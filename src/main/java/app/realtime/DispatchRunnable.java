/*
 * Packs many unrelated deferred actions into one Runnable class. The constructor stores a target
 * object and an integer id, and run() picks the action by id, casts the target to the type that
 * action expects and calls it once. The caller must pair each id with a target of the matching
 * type, or the cast throws ClassCastException out of run(). Ids 0 to 28 have their own branches,
 * and every other value, negative ones included, takes the default branch.
 */
package app.realtime;

import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obbevio.R;
import com.obbevio.util.ThemeColors;
import com.obbevio.view.FlashyImagesView;
import com.obbevio.view.FragmentHostView;
import com.obbevio.view.ProfileImageView;
import com.obbevio.view.SqueezableLayout;
import com.lantabex.ads.internal.tools.mediator.reward.MockRewardFragment;
import com.lantabex.ads.interstitial.TmgInterstitial;
import com.lantabex.ads.utils.AdvertisingIdListener;
import com.lantabex.ads.utils.AdvertisingIdUtilsKt;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BaseAd;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.util.ActivityManager;

import io.adjoe.sdk.n1_2;
import io.reactivex.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.wondrous.sns.android.material.bottomsheet.BottomSheetThresholdCallback;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.broadcast.contest.view.SnsContestPreviewPositionOverlayView;
import io.wondrous.sns.broadcast.contest.view.SnsViewerContestPreviewView;
import io.wondrous.sns.chat.view.SnsChatSimpleInputView;
import io.wondrous.sns.goals.widget.GoalsWidget;
import io.wondrous.sns.livebonus.view.LiveBonusReceivedView;
import io.wondrous.sns.nextdate.SuccessDateDialog;

/**
 * Runs one of several deferred tasks on a target, selected by task id.
 */
public final class DispatchRunnable implements Runnable
{
  public final Object target;
  public final int taskId;


  /**
   * The target is kept as a plain Object, so its type is only checked when run() casts it.
   */
  public DispatchRunnable(Object queue, int taskId)
  {
    this.taskId = taskId;
    this.target = queue;
  }


  @Override
  public void run()
  {
    switch (taskId)
    {
      // Connects a realtime connection. A RuntimeException, such as the wrapped URISyntaxException
      // thrown for a bad socket URL, closes it instead. That stops its processors and marks it
      // closed, so later connect() calls return early.
      case 0:
        RealtimeConnection connection = (RealtimeConnection) target;
        try {
          connection.connect();
        } catch (RuntimeException exception) {
          connection.close();
        }
        return;
      case 1:
        FlashyImagesView flashyView = (FlashyImagesView) target;
        // Inflates the layout with the view itself as root, so the three image views found next
        // are its children. They can only be found after this inflation.
        View.inflate(flashyView.getContext(), R.layout.flashy_images_view, flashyView);
        flashyView.profileImage = (RoundedImageView) flashyView.findViewById(R.id.profile_image);
        flashyView.profileImageUser1 = (RoundedImageView) flashyView.findViewById(R.id.profile_image_user1);
        flashyView.profileImageUser2 = (RoundedImageView) flashyView.findViewById(R.id.profile_image_user2);
        // The border color is resolved from the current theme's windowBackground attribute, so the
        // main image's border matches the window background color.
        flashyView.profileImage.setBorderColor(
            ThemeColors.resolveColor(android.R.attr.windowBackground, flashyView.getContext().getTheme()));
        return;
      case 2:
        FragmentHostView.showReplacement((FragmentHostView) target);
        return;
      case 3:
        ((ProfileImageView) target).requestLayout();
        return;
      case 4:
        ViewGroup layout = (SqueezableLayout) target;
        // move the first child to the top of the stack
        View child = layout.getChildAt(0);
        // The child must be removed before it is added again, since a ViewGroup rejects adding a
        // view that already has a parent. addView without an index appends it last, so it becomes
        // the last child drawn.
        layout.removeView(child);
        layout.addView(child);
        return;
      case 5:
        xo.b_2 holder = (xo.b_2) target;
        if(holder.g.b()) holder.g.a();
        return;
      case 6:
        MockRewardFragment.onGranted((MockRewardFragment) target);
        return;
      case 7:
        TmgInterstitial.onEventTrack((TmgInterstitial) target);
        return;
      case 8:
        AdvertisingIdUtilsKt.onAdvertisingIdLoaded((AdvertisingIdListener) target);
        return;
      case 9:
        UnityAdsImplementation.a((IUnityAdsTokenListener) target);
        return;
      case 10:
        BiddingBaseManager.a((BiddingBaseManager) target);
        return;
      case 11:
        ShowOperationState.c((ShowOperationState) target);
        return;
      case 12:
        BannerView.a((BannerView) target);
        return;
      case 13:
        ScarBannerContainer.a((ScarBannerContainer) target);
        return;
      case 14:
        ((IUnityAdsInitializationListener) target).onInitializationComplete();
        return;
      case 15:
        AnalyticsClient.c((VungleThreadPoolExecutor) target);
        return;
      case 16:
        BaseAd.b((BaseAd) target);
        return;
      case 17:
        OMInjector.a((OMInjector) target);
        return;
      case 18:
        ActivityManager.a((ActivityManager) target);
        return;
      case 19:
        // Here the target is the exception itself, handed on unchanged.
        Exception exception = (Exception) target;
        n1_2.a(exception);
        return;
      case 20:
        ((or.a_2) target).onDispose();
        return;
      case 21:
        ((Disposable) target).dispose();
        return;
      case 22:
        BottomSheetThresholdCallback.dispatchOnSecondExpandThresholdReached((BottomSheetThresholdCallback) target);
        return;
      case 23:
        BattlesLoadingFragment.sendLoadingTimeTracking((BattlesLoadingFragment) target);
        return;
      case 24:
        SnsContestPreviewPositionOverlayView.resetHighlightedContainer((SnsContestPreviewPositionOverlayView) target);
        return;
      case 25:
        SnsViewerContestPreviewView.loadImages((SnsViewerContestPreviewView) target);
        return;
      case 26:
        SnsChatSimpleInputView.scrollScrollView((SnsChatSimpleInputView) target);
        return;
      case 27:
        GoalsWidget.fetchGoalIfNeeded((GoalsWidget) target);
        return;
      case 28:
        // Id 28 and the default branch both expect an emitter as target: a SingleEmitter here and
        // a CompletableEmitter below.
        LiveBonusReceivedView.notifyEmitter((SingleEmitter) target);
        return;
      // Any id not listed above lands here, so an unexpected id whose target is not a
      // CompletableEmitter fails with ClassCastException.
      default:
        SuccessDateDialog.notifyEmitter((io.reactivex.CompletableEmitter) target);
    }
  }
}
