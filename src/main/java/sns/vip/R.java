package sns.vip;

public final class R {

    public static final class id {
        public static int sns_non_vip_days_remaining = 2131365128;
        public static int sns_non_vip_end_range = 2131365129;
        public static int sns_non_vip_header_become = 2131365130;
        public static int sns_non_vip_header_vip = 2131365131;
        public static int sns_non_vip_progress_container = 2131365132;
        public static int sns_non_vip_progress_label = 2131365133;
        public static int sns_non_vip_segmented_progress_view = 2131365134;
        public static int sns_non_vip_settings_header_container = 2131365135;
        public static int sns_non_vip_start_range = 2131365136;
        public static int sns_non_vip_time_remaining_countdown = 2131365137;
        public static int sns_non_vip_your_progress = 2131365138;
        public static int sns_recharge_vip_badge_rank = 2131365382;
        public static int sns_recharge_vip_container = 2131365383;
        public static int sns_recharge_vip_progress_bar = 2131365384;
        public static int sns_recharge_vip_progress_bar_label = 2131365385;
        public static int sns_recharge_vip_progress_remaining = 2131365386;
        public static int sns_recharge_vip_time_remaining_countdown = 2131365387;
        public static int sns_vip_badge_info_text = 2131365933;
        public static int sns_vip_header_badge_rank_image = 2131365934;
        public static int sns_vip_header_badge_rank_text = 2131365935;
        public static int sns_vip_header_expiration_text = 2131365936;
        public static int sns_vip_progress_container = 2131365937;
        public static int sns_vip_progress_label = 2131365938;
        public static int sns_vip_progress_remaining = 2131365939;
        public static int sns_vip_progress_title = 2131365940;
        public static int sns_vip_segmented_progress_bar = 2131365941;
        public static int sns_vip_settings_badge_switch = 2131365942;
        public static int sns_vip_settings_contact_support = 2131365943;
        public static int sns_vip_settings_entrance_switch = 2131365944;
        public static int sns_vip_settings_fragment_container = 2131365945;
        public static int sns_vip_settings_header_badge_rank_container = 2131365946;
        public static int sns_vip_settings_info = 2131365947;
        public static int sns_vip_settings_progress_bar = 2131365948;
        public static int sns_vip_settings_top_level_content_container = 2131365949;
        public static int sns_vip_time_remaining_countdown = 2131365950;
        public static int sns_vip_ui_disabled = 2131365951;
        public static int sns_vip_upsell_benefits_text = 2131365952;
        public static int sns_vip_upsell_benefits_text_dash_view = 2131365953;
        public static int sns_vip_upsell_buy_currency_btn = 2131365954;
        public static int sns_vip_upsell_close_btn = 2131365955;
        public static int sns_vip_upsell_container = 2131365956;
        public static int sns_vip_upsell_header_bg_image = 2131365957;
        public static int sns_vip_upsell_header_rank_image = 2131365958;
        public static int sns_vip_upsell_header_rank_text = 2131365959;
        public static int sns_vip_upsell_info_btn = 2131365960;
        public static int sns_vip_upsell_message_text = 2131365961;
        public static int sns_vip_upsell_message_title = 2131365962;
        public static int sns_vip_upsell_non_vip_header_text = 2131365963;
        public static int sns_vip_upsell_progress_bar = 2131365964;
        public static int sns_vip_upsell_progress_label = 2131365965;
        public static int sns_vip_upsell_root_view = 2131365966;
        public static int sns_vip_upsell_segmented_progress_view = 2131365967;
        public static int sns_vip_upsell_unlock_barrier = 2131365968;
        public static int sns_vip_upsell_unlockables_rv = 2131365969;
        public static int vip_badge_awarded_info_text = 2131366313;
        public static int vip_badge_continue_btn = 2131366314;
        public static int vip_badge_dash_separator = 2131366315;
        public static int vip_badge_info_link = 2131366316;
        public static int vip_badge_settings_btn = 2131366317;
        public static int vip_badge_unlock_barrier = 2131366318;
        public static int vip_badge_unlock_item = 2131366319;
        public static int vip_badge_unlock_text = 2131366320;
        public static int vip_badge_unlock_text_dash = 2131366321;
        public static int vip_badge_value = 2131366322;
        public static int vip_badge_value_confetti_background = 2131366323;
        public static int vip_header_badges_img = 2131366325;
        public static int vip_header_balloons_background = 2131366326;
        public static int vip_header_text = 2131366327;
        public static int vip_unlockables_rv = 2131366329;

        private id() {
        }
    }

    public static final class layout {
        public static int sns_vip_notification_dialog_fragment = 2131559776;
        public static int sns_vip_progress_panel_fragment = 2131559778;
        public static int sns_vip_settings_dialog = 2131559779;
        public static int sns_vip_settings_menu = 2131559780;
        public static int sns_vip_unlockable_item = 2131559781;
        public static int sns_vip_upsell_dialog_fragment = 2131559782;

        private layout() {
        }
    }

    private R() {
    }
}
