/*
 * Standalone Dagger component over CasprModule, built by passing a CasprAdapter instance into its
 * builder.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.BindsInstance;
import dagger.Component;

@Component(modules = CasprModule.class)
public interface CaprComponent {
  @Component.Builder
  interface Builder {
    @BindsInstance Builder adapter(CasprAdapter adapter);
    CaprComponent build();
  }
}
