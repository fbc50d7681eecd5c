/*
 * Keeps the ids of the loading, playing and reading periods plus a list of kept periods, and maps
 * each of them to the timeline it belongs to. updatePeriodTimelines rebuilds that map from a new
 * timeline. For periods the new timeline lacks, it falls back through addPeriodTimeline to the
 * previous map. The static findPlaybackPeriod and isMatchingPeriod use none of this state; they
 * pick the queued period that matches the player's current period, ad group and ad index.
 */
package app.callbacks;

import com.google.common.collect.b1_2;
import com.google.common.collect.b3_2;
import com.google.common.collect.h1_2;
import com.google.common.collect.w2_2;
import com.google.common.collect.x0_2;

import media.MediaTimeline;
import media.PlaybackController;
import media.TimeUnits;
import media.TimelinePeriod;

import source.PeriodId;

import util.ObjectUtil;

public final class PeriodTracker {
    public final TimelinePeriod timeline;

    /**
     * These three start as null. addPeriodTimeline skips a null id, so updatePeriodTimelines copes
     * with unset roles.
     */
    public PeriodId readingPeriod;
    public PeriodId loadingPeriod;
    public PeriodId playingPeriod;
    public com.google.common.collect.b1_2 keptPeriods;

    public com.google.common.collect.b3_2 periodTimelines;

    public PeriodTracker(TimelinePeriod timeline) {
        this.timeline = timeline;
        x0_2 emptyPeriods = b1_2.d;
        keptPeriods = w2_2.g;
        periodTimelines = b3_2.i;
    }

    /**
     * Returns the first list entry that matches the player's state. Failing that, it returns
     * playingPeriod when it matches; otherwise it returns null.
     */
    public static PeriodId findPlaybackPeriod(
            PlaybackController player,
            b1_2 readingPeriod,
            PeriodId playingPeriod,
            TimelinePeriod timeline
    ) {
        MediaTimeline timeline2 = player.getCurrentTimeline();

        int currentWindowIndex = player.getCurrentPeriodIndex();
        Object currentPeriodUid;
        if (timeline2.isEmpty()) {
            currentPeriodUid = null;
        } else {
            currentPeriodUid = timeline2
                .getUidOfPeriod(currentWindowIndex);
        }

        // Stays -1 while an ad plays or the timeline is empty. Otherwise it holds the ad group
        // after the position inside the period: for example, 5000 ms with getPositionInWindowUs at
        // 1,000,000 gives 5,000,000 - 1,000,000 = 4,000,000 us. getPeriod runs before the offset
        // is read from timeline, because Java evaluates the receiver before the argument.
        int availableAdGroupIndex = -1;
        if (!player.isPlayingAd()
                && !timeline2.isEmpty()) {
            int adGroupIndexAfter = timeline2
                    .getPeriod(currentWindowIndex, timeline)
                    .getAdGroupIndexAfterPositionUs(TimeUnits.msToUs(player.getCurrentPosition()) - timeline.getPositionInWindowUs());
            availableAdGroupIndex = adGroupIndexAfter;
        }

        for (int i = 0; i < readingPeriod.size(); ++i) {
            PeriodId mediaPeriodInfo = (PeriodId) readingPeriod.get(i);
            if (isMatchingPeriod(
                    mediaPeriodInfo,
                    currentPeriodUid,
                    player.isPlayingAd(),
                    player.getCurrentAdGroupIndex(),
                    player.getCurrentAdIndexInAdGroup(),
                    availableAdGroupIndex
            )) {
                return mediaPeriodInfo;
            }
        }

        // The fallback to playingPeriod applies only when the list is empty; a non-empty list with
        // no match returns null.
        if (readingPeriod.isEmpty()
                && playingPeriod != null
                && isMatchingPeriod(
                        playingPeriod,
                        currentPeriodUid,
                        player.isPlayingAd(),
                        player.getCurrentAdGroupIndex(),
                        player.getCurrentAdIndexInAdGroup(),
                        availableAdGroupIndex
        )) {
            return playingPeriod;
        }

        return null;
    }

    /**
     * A match needs the same uid. While an ad plays, the ad group and ad index must also be equal.
     * Outside an ad, it must be a content period (adGroupIndex -1) whose nextAdGroupIndex equals
     * availableAdGroupIndex; for example, 2 matches 2.
     */
    public static boolean isMatchingPeriod(
            PeriodId mediaPeriodInfo,
            Object periodUid,
            boolean isPlayingAd,
            int adGroupIndex,
            int adIndexInAdGroup,
            int availableAdGroupIndex
    ) {
        if (!mediaPeriodInfo.periodUid.equals(periodUid)) {
            return false;
        }
        int periodAdGroupIndex = mediaPeriodInfo.adGroupIndex;
        boolean isMatchingAd = isPlayingAd
                && periodAdGroupIndex == adGroupIndex
                && mediaPeriodInfo.adIndexInAdGroup == adIndexInAdGroup;
        boolean isMatchingFollowingAd = !isPlayingAd
                && periodAdGroupIndex == -1
                && mediaPeriodInfo.nextAdGroupIndex == availableAdGroupIndex;
        return isMatchingAd || isMatchingFollowingAd;
    }

    public final void addPeriodTimeline(
            com.google.common.collect.f1_2 builder,
            PeriodId info,
            MediaTimeline timeline
    ) {
        if (info == null) {
            return;
        }
        // A period still present in the new timeline is paired with that timeline. A removed
        // period keeps its old timeline from periodTimelines, and is left out if it had none.
        if (timeline.getIndexOfPeriod(info.periodUid) != -1) {
            builder.c(info, timeline);
        } else {
            MediaTimeline oldTimeline = (MediaTimeline) periodTimelines.get(info);
            if (oldTimeline != null) {
                builder.c(info, oldTimeline);
            }
        }
    }

    public final void updatePeriodTimelines(MediaTimeline timeline) {
        com.google.common.collect.f1_2 timelinesBuilder = h1_2.c();
        // With no kept periods, the loading, playing and reading periods are each handed to the
        // builder. The equality checks make sure a period that fills two of these roles is added
        // only once.
        if (keptPeriods.isEmpty()) {
            addPeriodTimeline(timelinesBuilder, loadingPeriod, timeline);
            if (!ObjectUtil.areEqual(playingPeriod, loadingPeriod)) {
                addPeriodTimeline(timelinesBuilder, playingPeriod, timeline);
            }
            if (!ObjectUtil.areEqual(readingPeriod, loadingPeriod)
                    && !ObjectUtil.areEqual(readingPeriod, playingPeriod)) {
                addPeriodTimeline(timelinesBuilder, readingPeriod, timeline);
            }
        } else {
            for (int i = 0; i < keptPeriods.size(); ++i) {
                addPeriodTimeline(
                        timelinesBuilder,
                        (PeriodId) keptPeriods.get(i),
                        timeline
                );
            }
            // The reading period is added after the kept ones unless it is already among them.
            if (!keptPeriods.contains(readingPeriod)) {
                addPeriodTimeline(timelinesBuilder, readingPeriod, timeline);
            }
        }
        periodTimelines = timelinesBuilder.a();
    }
}
