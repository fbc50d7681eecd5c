package com.obbevio.live;

public final class R {
  private R() {}

  public static final class attr {
    public static int appIconClose24 = 2130968685;

    public static int appIconMore24 = 2130968686;

    public static int appIconShare24 = 2130968687;

    public static int appTitleStyle = 2130968692;

    private attr() {}
  }

  public static final class color {
    public static int stream_live_label_bg = 2131101531;

    public static int stream_live_label_text = 2131101532;

    public static int stream_live_uli_label_bg = 2131101533;

    public static int stream_replay_label_bg = 2131101539;

    public static int stream_replay_label_text = 2131101540;

    public static int black = 2131099718;

    public static int black_90 = 2131099735;

    public static int dark_gray = 2131101893;

    public static int light_gray = 2131101894;

    public static int white = 2131101622;

    private color() {}
  }

  public static final class drawable {
    public static int ic_camera_24px = 2131231698;

    public static int ic_device_gallery_24px = 2131231732;

    public static int ic_live_video_play_24px = 2131232056;

    public static int ic_play_40px = 2131232152;

    public static int ic_uli_arrow_large = 2131232184;

    public static int ic_uli_arrow_small = 2131232185;

    public static int list_item_overlay = 2131232227;

    public static int list_item_overlay_pressed = 2131232228;

    public static int live_create_screen_gradient = 2131232232;

    public static int live_indicator_bg_large = 2131232234;

    public static int live_indicator_bg_small = 2131232235;

    public static int stream_live_label_bg = 2131233876;

    public static int stream_replay_label_bg = 2131233878;

    public static int ic_pause_24px = 2131234170;

    public static int ic_play_24px = 2131234171;

    private drawable() {}
  }

  public static final class styleable {
    public static int[] StyleTheme = {2130968685, 2130968686, 2130968687, 2130968692};

    public static int StyleTheme_appIconClose24 = 0;

    public static int StyleTheme_appIconMore24 = 1;

    public static int StyleTheme_appIconShare24 = 2;

    public static int StyleTheme_appTitleStyle = 3;

    private styleable() {}
  }

  public static final class id {
    public static int contentView = 2131366595;

    public static int design_bottom_sheet = 2131366596;

    public static int errorView = 2131366597;

    public static int loadingView = 2131366598;

    public static int snackbar_text = 2131366599;

    public static int title = 2131366600;

    private id() {}
  }

  public static final class layout {
    public static int loading_view_pagination = 2131558676;

    public static int stream_secondary_header_item = 2131560039;

    public static int stream_secondary_live_item = 2131560040;

    public static int stream_secondary_replay_item = 2131560041;

    private layout() {}
  }
}
