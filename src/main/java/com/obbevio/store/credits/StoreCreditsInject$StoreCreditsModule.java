/*
 * Dagger module with no bindings, so adding it to a component changes nothing.
 */
package com.obbevio.store.credits;

import dagger.Module;

@Module
public interface StoreCreditsInject$StoreCreditsModule
{

}
