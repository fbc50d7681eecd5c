/*
 * Extensions that turn a View's layout callbacks into Observables that skip repeated values.
 */
@file:JvmName("RxViewUtils")
@file:JvmMultifileClass

package com.meetme.utils.rxjava

import android.graphics.Rect
import android.view.View
import com.jakewharton.rxbinding3.view.globalLayouts
import com.jakewharton.rxbinding3.view.layoutChangeEvents
import io.reactivex.Observable

inline fun View.heightUpdates(): Observable<Int> {
    return globalLayouts()
        .map { height }
        .distinctUntilChanged()
}

inline fun View.locationOnScreen(): Observable<Rect> = layoutChangeEvents()
    .distinctUntilChanged()
    .map { it.view }
    .startWith(this)
    .map(LocationOnScreen())
    .distinctUntilChanged()
