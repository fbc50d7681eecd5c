package com.obbevio.common;

public final class R {
  private R() {}

  public static final class attr {
    public static int taggedItemPadding = 2130971496;
    public static int taggedNumColumns = 2130971497;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099718;
    public static int black_10 = 2131099719;
    public static int black_30 = 2131099721;
    public static int black_40 = 2131099725;
    public static int black_50 = 2131099726;
    public static int black_60 = 2131099728;
    public static int black_70 = 2131099730;
    public static int black_80 = 2131099732;
    public static int black_90 = 2131099735;
    public static int transparent = 2131101574;
    public static int transparent_75 = 2131101575;
    public static int white = 2131101622;
    public static int white_20 = 2131101623;
    public static int white_25 = 2131101625;
    public static int white_30 = 2131101626;
    public static int white_40 = 2131101628;
    public static int white_60 = 2131101631;
    public static int white_70 = 2131101633;
    public static int white_80 = 2131101634;
    public static int white_90 = 2131101636;

    private color() {}
  }

  public static final class drawable {
    public static int card_view_bg = 2131231157;
    public static int card_view_bg_big_padding = 2131231158;
    public static int card_view_bg_default = 2131231159;
    public static int gradient_0_60 = 2131231584;
    public static int gradient_ed_0 = 2131231588;
    public static int ic_close = 2131231714;
    public static int ic_viewers_24px = 2131232190;
    public static int toolbar_shadow = 2131233913;

    private drawable() {}
  }

  public static final class id {
    public static int tagViewBinder = 2131366087;

    private id() {}
  }

  public static final class layout {
    public static int loading_view_pagination = 2131558676;

    private layout() {}
  }

  public static final class styleable {
    public static int GridRecyclerView_taggedItemPadding;
    public static int GridRecyclerView_taggedNumColumns = 1;

    public static int[] GridRecyclerView = new int[] {
      2130971496, 2130971497
    };

    private styleable() {}
  }
}
