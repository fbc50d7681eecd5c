/*
 * Adapts one four-field holder to several callback interfaces. Field c is a tag that picks the
 * branch in invoke, and the two secondary constructors set it to 1 or 3. Fields e and f are stored
 * untyped and cast back where they are used, so each callback works only when the holder was built
 * with the matching objects.
 */
package com.applovin.exoplayer2.a

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import animation.AnimationEventListener
import app.media.PlayerEventListener
import app.media.PositionInfo
import callback.Invoker
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import kotlin.jvm.internal.b0_2
import scheduling.SchedulingService
import scheduling.TaskScheduler
import transport.TransportContext

class k_2(
    @JvmField val e: Any,
    @JvmField val f: Any,
    @JvmField val d: Int,
    @JvmField val c: Int
) :
    p_2.a_2,
    ActivityResultCallback<Any?>, AnimationEventListener, Invoker {

    /**
     * Stores the manager in e and ref in f, which is the layout onActivityResult casts back.
     */
    constructor(callbackManager: CallbackManager, index: Int, ref: b0_2) :
        this(callbackManager, ref, index, 1)

    constructor(oldPosition: PositionInfo, newPosition: PositionInfo, index: Int) :
        this(oldPosition, newPosition, index, 3)

    override fun onActivityResult(result: Any?) {
        DialogPresenter.a(
            e as CallbackManager,
            d,
            f as b0_2,
            result as Pair<Int, Intent?>
        )
    }

    override fun invoke(obj: Any) {
        when (c) {
            0 -> {
                a_2.e0(
                    e as b_2.a_2,
                    f as ab_2,
                    d,
                    obj as b_2
                )
            }
            3 -> {
                obj as PlayerEventListener
                val oldPosition = e as PositionInfo
                val newPosition = f as PositionInfo
                // Reason d goes first to the single-argument overload, then to the three-argument
                // one along with both positions.
                obj.onPositionDiscontinuity(d)
                obj.onPositionDiscontinuity(oldPosition, newPosition, d)
            }
            else -> {
                android.support.v4.media.g.B(obj)
                throw NullPointerException()
            }
        }
    }

    /**
     * Schedules context f again with count d + 1, so d = 2 schedules with 3; e must be a
     * SchedulingService whose scheduler is a TaskScheduler.
     */
    override fun execute(): Any? {
        ((e as SchedulingService).scheduler as TaskScheduler).schedule(
            f as TransportContext,
            d + 1, false
        )
        return null
    }
}
