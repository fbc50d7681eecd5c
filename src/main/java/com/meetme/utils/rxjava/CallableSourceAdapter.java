/*
 * One instance can serve as the subscribe source for a Completable, Flowable, Maybe or Single.
 * Each subscribe method passes the same Callable, together with that subscription's emitter, to
 * the matching type's runInterruptibleCallable helper.
 */
package com.meetme.utils.rxjava;

import completable.CompletableEmitterImpl;

import flowable.FlowableEmitterImpl;

import io.reactivex.SingleEmitter;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.concurrent.Callable;

import maybe.MaybeEmitterImpl;

import single.SingleEmitterImpl;

public final class CallableSourceAdapter implements io.reactivex.CompletableOnSubscribe, FlowableOnSubscribe, MaybeOnSubscribe, SingleOnSubscribe {
    /**
     * The same Callable is handed over on every subscription of every type.
     */
    public final Callable callable;

    public CallableSourceAdapter(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Each subscribe method casts the emitter to a concrete Impl class; an emitter of any
        // other class throws ClassCastException here.
        Completables.runInterruptibleCallable(this.callable, (CompletableEmitterImpl) emitter);
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter emitter) {
        Flowables.runInterruptibleCallable(this.callable, (FlowableEmitterImpl) emitter);
    }

    @Override
    public void subscribe(MaybeEmitter emitter) {
        Maybes.runInterruptibleCallable(this.callable, (MaybeEmitterImpl) emitter);
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        Singles.runInterruptibleCallable(this.callable, (SingleEmitterImpl) singleEmitter);
    }
}
