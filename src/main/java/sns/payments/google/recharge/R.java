package sns.payments.google.recharge;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int snsGooglePurchaseCurrencyStyle=2130970547;

    private attr() {
    }
  }

  public static final class color {
    public static int sns_prg_on_surface_emphasis_medium=2131101286;

    private color() {
    }
  }

  public static final class dimen {
    public static int sns_prg_emphasis_medium=2131167008;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int sns_ic_more_credit=2131233236;

    public static int sns_ic_more_credit_grey=2131233237;

    public static int sns_ic_more_credit_selector=2131233238;

    private drawable() {
    }
  }

  public static final class id {
    public static int sns_balance=2131364120;

    public static int sns_currency_purchase_container=2131364509;

    public static int sns_menu_balance=2131364917;

    public static int sns_toolbar=2131365791;

    private id() {
    }
  }

  public static final class layout {
    public static int sns_currency_balance=2131559233;

    public static int sns_purchase_currency_activity=2131559608;

    private layout() {
    }
  }

  public static final class menu {
    public static int sns_purchase_currency=2131689529;

    private menu() {
    }
  }

  public static final class string {
    public static int sns_purchase_currency_label=2132020446;

    private string() {
    }
  }

  public static final class style {
    public static int Sns_PurchaseCurrency_Overlay=2132084594;

    public static int Sns_PurchaseCurrency_Overlay_Vpaas=2132084595;

    public static int Sns_PurchaseCurrency_TextAppearance_Vpaas_Caption=2132084596;

    public static int Sns_PurchaseCurrency_TextAppearance_Vpaas_Overline=2132084597;

    public static int Sns_PurchaseCurrency_TextAppearance_Vpaas_Subtitle1=2132084598;

    public static int Sns_PurchaseCurrency_TextAppearance_Vpaas_Subtitle2=2132084599;

    private style() {
    }
  }
}
