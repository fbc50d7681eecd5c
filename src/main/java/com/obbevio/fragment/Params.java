package com.obbevio.fragment;

import android.os.Bundle;

import java.io.Serializable;

public abstract class Params implements Serializable {

  /**
   * Returns a new bundle holding this object under the "params" key.
   */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Readers must use the same "params" key. Every field of the subclass must be serializable.
    bundle.putSerializable("params", this);
    return bundle;
  }
}
