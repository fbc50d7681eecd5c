package com.obbevio.images;

public final class R {
  private R() {}
}
