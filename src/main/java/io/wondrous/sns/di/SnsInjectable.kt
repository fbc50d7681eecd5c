/*
 * Lets a type hold an Injector; tests may replace it through the setter.
 */
package io.wondrous.sns.di

import androidx.annotation.VisibleForTesting

interface SnsInjectable<T> {

    @set:VisibleForTesting
    var injector: Injector<T>
}
