/*
 * Turns a boost end time in epoch seconds into a stream of remaining-time strings, one per second
 * on the computation scheduler. Below one minute the string shows seconds only; otherwise it shows
 * days, hours and minutes.
 */
package com.obbevio.browse.boost.countdown;

import com.obbevio.util.DateUtils;

import java.util.concurrent.TimeUnit;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OnSubscribeTimerPeriodically;
import rx.internal.operators.OperatorTakeUntilPredicate;
import rx.schedulers.Schedulers;

public final class BoostCountDownModel {

    public final static PeriodType dayTimePeriodType = PeriodType.dayTime();

    /**
     * Seconds are not part of this format, so 3725 s normalizes to 1 h 2 m 5 s and prints as 1h
     * 2m.
     */
    public static final PeriodFormatter longFormatter = new PeriodFormatterBuilder()
            .appendDays().appendSuffix("d").appendSeparator(" ")
            .appendHours().appendSuffix("h").appendSeparator(" ").printZeroAlways()
            .appendMinutes().appendSuffix("m").appendSeparator(" ")
            .toFormatter();

    public static final PeriodFormatter secondsFormatter = new PeriodFormatterBuilder()
            .appendSeconds().appendSuffix("s")
            .toFormatter();

    public static Observable<String> countDownUntil(long endTimeSeconds) {
        final long current = DateUtils.currentTimeSeconds();
        // The remaining time is fixed when the method is called; tick n then emits numSeconds
        // minus n.
        final long numSeconds = endTimeSeconds - current;
        // An initial delay of 0 makes the first value arrive at once rather than after one second.
        Observable<Long> remainingSeconds = Observable.create(new OnSubscribeTimerPeriodically(0,
                1,
                TimeUnit.SECONDS,
                Schedulers.computation()))
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return numSeconds - aLong;
                    }
                });
        // stops after the first negative value
        OperatorTakeUntilPredicate<Long> untilExpired = new OperatorTakeUntilPredicate<>(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long seconds) {
                return seconds < 0;
            }
        });
        // With 3 s left the ticks map to 3, 2, 1, 0 and -1, and the stream completes after -1.
        return remainingSeconds.lift(untilExpired)
                .map(BoostCountDownModel::formatSeconds);

    }

    public static String formatSeconds(Long seconds) {
        // Zero and negative values also take the seconds-only format.
        PeriodFormatter formatter = seconds < 60 ? secondsFormatter : longFormatter;
        // Normalizing to the day-time type spreads the seconds into larger fields, so 90061
        // becomes 1 d 1 h 1 m 1 s and prints as 1d 1h 1m.
        return formatter.print(Period.seconds(seconds.intValue()).normalizedStandard(dayTimePeriodType));
    }

}
