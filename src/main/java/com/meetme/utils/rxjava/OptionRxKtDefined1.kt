/*
 * Function object that is true only for an Option holding a value.
 */
package com.meetme.utils.rxjava

import sns.option.Option

internal object OptionRxKtDefined1 : Function1<Option<*>, Boolean> {
  override fun invoke(it: Option<*>) = it.isDefined
}
