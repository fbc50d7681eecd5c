package com.meetme.utils.rxjava;

import completable.CompletableEmitterImpl;

import flowable.FlowableEmitterImpl;

import io.reactivex.SingleEmitter;
import io.reactivex.c_2;
import io.reactivex.j0_2;
import io.reactivex.k_2;
import io.reactivex.o_2;
import io.reactivex.q_2;

import java.util.concurrent.Callable;

import maybe.MaybeEmitterImpl;

import single.SingleEmitterImpl;

/**
 * One callable backs Completable, Flowable, Maybe and Single sources. Each subscribe forwards to
 * that type's helper.
 */
public final class CallableSourceAdapter implements io.reactivex.e_2, k_2, q_2, j0_2 {
    public final Callable callable;

    public CallableSourceAdapter(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(c_2 emitter) {
        // Each emitter is cast to its concrete implementation class, so an emitter of any other
        // class throws ClassCastException.
        Completables.runInterruptibleCallable(this.callable, (CompletableEmitterImpl) emitter);
    }

    @Override
    public void subscribe(io.reactivex.j_2 emitter) {
        Flowables.runInterruptibleCallable(this.callable, (FlowableEmitterImpl) emitter);
    }

    @Override
    public void subscribe(o_2 emitter) {
        Maybes.runInterruptibleCallable(this.callable, (MaybeEmitterImpl) emitter);
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        Singles.runInterruptibleCallable(this.callable, (SingleEmitterImpl) singleEmitter);
    }
}
