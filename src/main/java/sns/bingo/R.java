package sns.bingo;

public final class R {

  private R() {}

  public static final class attr {

	public static int snsBingoBottomSheetTheme = 2130970148;

	public static int snsBingoBottomSheetThemeOverlay = 2130970149;

	public static int snsBingoGenericErrorStyle = 2130970150;

	public static int snsBingoHeaderCountdownStyle = 2130970151;

	public static int snsBingoHeaderTimerHighlightColor = 2130970152;

	public static int snsBingoNetworkErrorStyle = 2130970153;

	public static int snsBingoTheme = 2130970154;

	public static int snsBingoThemeOverlay = 2130970155;

	public static int snsBingoIconTooltipStyle = 2130775809;

	public static int snsBingoIconViewTheme = 2130775810;

	public static int snsBingoReceivedGiftBottomSheetTheme = 2130775811;

	public static int snsBingoReceivedGiftBottomSheetThemeOverlay = 2130775812;

	private attr() {}
  }

  public static final class dimen {

	public static int sns_bingo_empty_view_min_height = 2131166546;

	public static int sns_bingo_gift_thumbnail_size = 2131166547;

	public static int sns_bingo_grid_item_min_height = 2131166548;

	public static int sns_bingo_header_icons_height = 2131166549;

	private dimen() {}
  }

  public static final class drawable {

	public static int sns_bingo_grid_divider_horizontal = 2131232614;

	public static int sns_bingo_grid_divider_vertical = 2131232615;

	public static int sns_ic_bingo_timer = 2131232952;

	public static int sns_ic_bingo_card = 2131234172;

	private drawable() {}
  }

  public static final class id {

	public static int sns_bingo_bottom_sheet_container = 2131364270;

	public static int sns_bingo_content = 2131364271;

	public static int sns_bingo_generic_error_view = 2131364272;

	public static int sns_bingo_grid = 2131364273;

	public static int sns_bingo_header = 2131364274;

	public static int sns_bingo_header_challenges = 2131364275;

	public static int sns_bingo_header_info = 2131364276;

	public static int sns_bingo_header_timer = 2131364277;

	public static int sns_bingo_network_error_view = 2131364278;

	public static int sns_gift_thumbnail = 2131364669;

	public static int sns_bingo_gift_data_loading = 2131366601;

	public static int sns_bingo_gift_image = 2131366602;

	public static int sns_bingo_gift_name = 2131366603;

	public static int sns_bingo_gift_user_avatar = 2131366604;

	public static int sns_bingo_gift_user_location = 2131366605;

	public static int sns_bingo_gift_user_name = 2131366606;

	public static int sns_bingo_gift_user_top_gifter_badge = 2131366607;

	public static int sns_bingo_gift_user_top_streamer_badge = 2131366608;

	public static int sns_gift_bingo_icon = 2131366609;

	public static int sns_gift_bingo_icon_animation = 2131366610;

	public static int sns_gift_bingo_icon_badge = 2131366611;

	public static int sns_gift_bingo_remaining_time = 2131366612;

	private id() {}
  }

  public static final class layout {

	public static int sns_bingo_bottom_sheet = 2131559111;

	public static int sns_bingo_fragment = 2131559112;

	public static int sns_bingo_grid_item = 2131559113;

	public static int sns_bingo_header = 2131559114;

	public static int sns_bingo_received_gift_dialog = 2131560042;

	public static int sns_broadcast_gift_bingo_icon_view = 2131560043;

	private layout() {}
  }

  public static final class string {

	public static int sns_gift_bingo_info_dialog_body = 2132019451;

	public static int sns_gift_bingo_info_dialog_positive_answer = 2132019452;

	public static int sns_gift_bingo_info_dialog_title = 2132019453;

	public static int sns_gift_bingo_gift_sent_message = 2132021103;

	public static int sns_gift_bingo_tooltip = 2132021104;

	private string() {}
  }

  public static final class style {

	public static int Sns_Bingo = 2132083440;

	public static int Sns_Bingo_BottomSheet = 2132083441;

	public static int Sns_Bingo_BottomSheetDialog = 2132083445;

	public static int Sns_Bingo_BottomSheet_Modal = 2132083442;

	public static int Sns_Bingo_BottomSheet_Theme = 2132083443;

	public static int Sns_Bingo_BottomSheet_Theme_Vpaas = 2132083444;

	public static int Sns_Bingo_Header_ButtonsStyle = 2132083446;

	public static int Sns_Bingo_Header_CountDownStyle = 2132083447;

	public static int Sns_Bingo_ShapeAppearance_BottomSheet = 2132083448;

	public static int Sns_Bingo_Theme = 2132083449;

	public static int Sns_Bingo_Theme_Vpaas = 2132083450;

	public static int Sns_Error_Maintenance_Bingo = 2132083915;

	public static int Sns_Error_NoConnection_Bingo = 2132083945;

	public static int Sns_BingoIcon = 2132086686;

	public static int Sns_Bingo_BottomSheet_ReceivedGift_Theme = 2132086687;

	public static int Sns_Bingo_BottomSheet_ReceivedGift_Theme_Vpaas = 2132086688;

	private style() {}
  }
}
