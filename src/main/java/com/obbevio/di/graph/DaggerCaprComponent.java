/*
 * Builds a CaprComponent from a CasprAdapter: the nested Builder records the adapter, and build
 * checks that one was set before constructing the component.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Preconditions;

public final class DaggerCaprComponent implements CaprComponent {
  public DaggerCaprComponent() {
  }

  public DaggerCaprComponent(CasprAdapter adapter) {
  }

  public static final class Builder implements CaprComponent.Builder {
    public CasprAdapter adapter;

    @Override
    public CaprComponent.Builder adapter(CasprAdapter adapter) {
      if (adapter == null) {
        // A null adapter fails here at once with a NullPointerException instead of surfacing later
        // in build.
        throw null;
      }
      this.adapter = adapter;
      return this;
    }

    @Override
    public CaprComponent build() {
      // If adapter was never called, this throws IllegalStateException naming CasprAdapter.
      Preconditions.checkBuilderRequirement(adapter, CasprAdapter.class);
      return new DaggerCaprComponent(adapter);
    }
  }
}
