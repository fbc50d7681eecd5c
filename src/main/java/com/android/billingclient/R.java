package com.android.billingclient;

public final class R {
  private R() {
  }

  public static final class xml {
    public static int com_android_billingclient_phenotype = 2132213764;

    private xml() {
    }
  }

  public static final class raw {
    public static int com_android_billingclient_heterodyne_info = 2131951664;
    public static int com_android_billingclient_registration_info = 2131951665;

    private raw() {
    }
  }
}
