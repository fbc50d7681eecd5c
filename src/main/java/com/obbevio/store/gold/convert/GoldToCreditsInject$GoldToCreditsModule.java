/*
 * Dagger module with no bindings, so adding it to a component changes nothing.
 */
package com.obbevio.store.gold.convert;

import dagger.Module;

@Module
public interface GoldToCreditsInject$GoldToCreditsModule
{

}
