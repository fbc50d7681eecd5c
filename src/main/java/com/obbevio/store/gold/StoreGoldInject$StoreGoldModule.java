/*
 * Dagger module with no bindings, so adding it to a component changes nothing.
 */
package com.obbevio.store.gold;

import dagger.Module;

@Module
public interface StoreGoldInject$StoreGoldModule
{

}
