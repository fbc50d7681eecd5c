/*
 * Adapts one Kotlin Function1 into an RxJava Function by routing each applied value, together with
 * that Function1, to a static helper picked by an integer type. The type is fixed at construction,
 * so one instance always calls the same helper. The helpers live in drop-rate, diamond dialog,
 * favorites push, VIP tier and leaderboard classes. For example, type 5 sends the value to
 * MysteryBoxDropRateViewModel.d along with the stored function and returns its result unchanged.
 */
package io.wondrous.sns.droprate;

import io.wondrous.sns.droprate.gift.GiftDropRateViewModel;
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateViewModel;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogViewModel;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushTooltipsUseCase;
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.leaderboard.fragment.LeaderboardModel;
import io.wondrous.sns.leaderboard.fragment.LeaderboardPresenter;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardContestSource;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardGlobalSource;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Raw Function type: input and output are both Object, so the compiler checks neither the value
 * passed in nor the result returned.
 */
public final class DropRateMapper implements Function {

    /**
     * Passed as the second argument to whichever helper the type selects; it is never invoked here
     * directly.
     */
    public final Function1 function;

    /**
     * No range check is made on type; values outside 0 to 28 are accepted and handled by the
     * default branch.
     */
    public DropRateMapper(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    public final int type;


  @Override
  public Object apply(Object fromValue) {
      switch (type) {
          case 0:
              // Type 0 is the only one routed to AbsDropRateViewModel; types 1 to 4 go to
              // GiftDropRateViewModel, and types 5 and 6 to MysteryBoxDropRateViewModel.
              Object eResult = AbsDropRateViewModel.b(fromValue,function);
              return eResult;
          case 1:
              Object e = GiftDropRateViewModel.e(fromValue,function);
              return e;
          case 2:
              Object f = GiftDropRateViewModel.f(fromValue,function);
              return f;
          case 3:
              Object g = GiftDropRateViewModel.g(fromValue,function);
              return g;
          case 4:
              Object d = GiftDropRateViewModel.d(fromValue,function);
              return d;
          case 5:
              Object dResult = MysteryBoxDropRateViewModel.d(fromValue , function);
              return dResult;
          case 6:
              Object eResult1 = MysteryBoxDropRateViewModel.e(fromValue,function);
              return eResult1;
          case 7:
              Object cResult= DiamondDialogViewModel.c(fromValue,function);
              return cResult;
          case 8:
              Object bResult= DiamondDialogViewModel.b(fromValue,function);
              return bResult;
          case 9:
              Object dResult1 = DiamondDialogViewModel.d(fromValue,function);
              return dResult1;
          // Types 10 to 21 route to the three favorites push use cases, and type 22 to the VIP
          // tier use case.
          case 10:
              Object dResult2 = FavoritesPushNagCardUseCase.d(fromValue,function);
              return dResult2;
          case 11:
              Object eResult2 = FavoritesPushNagCardUseCase.e(fromValue,function);
              return eResult2;
          case 12:
              Object aResult = FavoritesPushNagCardUseCase.a(fromValue,function);
              return aResult;
          case 13:
              Object bResult1 = FavoritesPushNagCardUseCase.b(fromValue,function);
              return bResult1;
          case 14:
              Object iResult = FavoritesPushRemoteSettingsUseCase.j(fromValue,function);
              return iResult;
          case 15:
              Object aResult1 = FavoritesPushRemoteSettingsUseCase.a(fromValue,function);
              return aResult1;
          case 16:
              Object bResult2 = FavoritesPushRemoteSettingsUseCase.b(fromValue,function);
              return bResult2;
          case 17:
              Object gResult = FavoritesPushRemoteSettingsUseCase.g(fromValue,function);
              return gResult;
          case 18:
              Object cResult1 = FavoritesPushRemoteSettingsUseCase.c(fromValue,function);
              return cResult1;
          case 19:
              Object hResult = FavoritesPushRemoteSettingsUseCase.h(fromValue,function);
              return hResult;
          case 20:
              Object cResult2 = FavoritesPushTooltipsUseCase.c(fromValue,function);
              return cResult2;
          case 21:
              Object dResult3 = FavoritesPushTooltipsUseCase.d(fromValue,function);
              return dResult3;
          case 22:
              Object aResult2 = UserVipTierUseCase.a(fromValue,function);
              return aResult2;
          // Types 23 to 28 go to the leaderboard model, presenter and contest source helpers.
          case 23:
              Object aResult3 = LeaderboardModel.a(fromValue,function);
              return aResult3;
          case 24:
              Object cResult3 = LeaderboardModel.c(fromValue,function);
              return cResult3;
          case 25:
              Object bResult3 = LeaderboardModel.b(fromValue,function);
              return bResult3;
          case 26:
              Object iResult1 = LeaderboardPresenter.i(fromValue,function);
              return iResult1;
          case 27:
              Object dResult4 = LeaderboardPresenter.d(fromValue,function);
              return dResult4;
          case 28:
              Object dResult5 = LeaderboardContestSource.d(fromValue,function);
              return dResult5;
          // Covers 29 and every other unlisted type, negatives included, so any type outside 0 to
          // 28 ends up calling LeaderboardGlobalSource.b instead of throwing.
          default:
              Object bResult4 = LeaderboardGlobalSource.b(fromValue,function);
              return bResult4;
      }
  }
}
