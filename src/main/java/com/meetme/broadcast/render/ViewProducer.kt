/*
 * Contract for building a View of type V from a key of type K.
 */
package com.meetme.broadcast.render

import android.view.View

interface ViewProducer<K, out V : View> {
    fun create(key: K): V
}
