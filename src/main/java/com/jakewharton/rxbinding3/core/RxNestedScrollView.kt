/*
 * Exposes a NestedScrollView's scroll changes as an Observable of ViewScrollChangeEvent, which
 * Java callers reach through the RxNestedScrollView class, merged across files.
 */
@file:JvmName("RxNestedScrollView")
@file:JvmMultifileClass

package com.jakewharton.rxbinding3.core

import androidx.annotation.CheckResult
import androidx.core.widget.NestedScrollView

import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent

import io.reactivex.Observable

/**
 * CheckResult makes lint flag calls that discard the returned Observable.
 */
@CheckResult
fun NestedScrollView.scrollChangeEvents(): Observable<ViewScrollChangeEvent> {
  return NestedScrollViewScrollChangeEventObservable(this)
}
