package sns.profile.edit.page;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int npNumberPicker = 2130969784;
        public static int snsOptionsCounterTextStyle = 2130970853;
        public static int snsProfileGdprTextStyle = 2130970933;
        public static int snsProfileHeadersTextStyle = 2130970937;
        public static int snsProfileInterestActivityHeaderThemeOverlay = 2130970939;
        public static int snsProfileInterestCategoryIcon = 2130970941;
        public static int snsProfileInterestDefaultHeaderThemeOverlay = 2130970942;
        public static int snsProfileInterestEntertainmentHeaderThemeOverlay = 2130970944;
        public static int snsProfileInterestFoodDrinkHeaderThemeOverlay = 2130970946;
        public static int snsProfileInterestMusicHeaderThemeOverlay = 2130970948;
        public static int snsProfileInterestSportsHeaderThemeOverlay = 2130970950;
        public static int snsProfileInterestTraitsValuesHeaderThemeOverlay = 2130970952;
        public static int snsProfileInterestTravelHeaderThemeOverlay = 2130970954;
        public static int snsSecondaryTint = 2130971086;

        private attr() {
        }
    }

    public static final class color {
        public static int sns_radio_btn_profile_edit_bg = 2131101306;
        public static int sns_radio_btn_profile_edit_bg_unchecked = 2131101307;
        public static int vpaas_radio_btn_profile_edit_highlight_color_selector = 2131101610;
        public static int vpaas_radio_btn_profile_edit_text_color_selector = 2131101611;

        private color() {
        }
    }

    public static final class drawable {
        public static int sns_btn_profile_edit_radio_bg = 2131232675;
        public static int sns_btn_profile_edit_radio_bg_checked = 2131232676;
        public static int sns_btn_profile_edit_radio_bg_unchecked = 2131232677;
        public static int sns_ic_locator_24dp = 2131233201;
        public static int sns_ic_profile_thanks = 2131233296;

        private drawable() {
        }
    }

    public static final class id {
        public static int category_name = 2131362303;
        public static int image = 2131362979;
        public static int sns_guideline = 2131364739;
        public static int sns_profile_edit_close = 2131365270;
        public static int sns_profile_edit_date_picker = 2131365271;
        public static int sns_profile_edit_firstname_edit = 2131365272;
        public static int sns_profile_edit_firstname_input = 2131365273;
        public static int sns_profile_edit_gender_advanced = 2131365274;
        public static int sns_profile_edit_gender_main = 2131365275;
        public static int sns_profile_edit_gender_other_options = 2131365276;
        public static int sns_profile_edit_gender_search = 2131365277;
        public static int sns_profile_edit_gender_selected = 2131365278;
        public static int sns_profile_edit_gender_selection = 2131365279;
        public static int sns_profile_edit_gender_simple = 2131365280;
        public static int sns_profile_edit_gender_switcher = 2131365281;
        public static int sns_profile_edit_indicator = 2131365282;
        public static int sns_profile_edit_lastname_edit = 2131365287;
        public static int sns_profile_edit_lastname_input = 2131365288;
        public static int sns_profile_edit_loading = 2131365289;
        public static int sns_profile_edit_location_input = 2131365290;
        public static int sns_profile_edit_location_show_country = 2131365291;
        public static int sns_profile_edit_nav = 2131365294;
        public static int sns_profile_edit_nav_gdpr = 2131365295;
        public static int sns_profile_edit_nav_next = 2131365296;
        public static int sns_profile_edit_nav_widget_container = 2131365297;
        public static int sns_profile_edit_number_picker = 2131365298;
        public static int sns_profile_edit_page_container = 2131365299;
        public static int sns_profile_edit_page_description = 2131365300;
        public static int sns_profile_edit_page_icon = 2131365301;
        public static int sns_profile_edit_page_title = 2131365302;
        public static int sns_profile_edit_pager = 2131365303;
        public static int sns_profile_edit_recycler = 2131365304;
        public static int sns_profile_edit_search_gender = 2131365305;
        public static int sns_profile_edit_text_edit = 2131365306;
        public static int sns_profile_edit_text_input = 2131365307;
        public static int sns_selected_options_counter = 2131365543;
        public static int tag = 2131366086;

        private id() {
        }
    }

    public static final class layout {
        public static int sns_profile_category_item_tag = 2131559549;
        public static int sns_profile_edit_about_widget = 2131559555;
        public static int sns_profile_edit_age_widget = 2131559556;
        public static int sns_profile_edit_category_title = 2131559557;
        public static int sns_profile_edit_firstname_widget = 2131559559;
        public static int sns_profile_edit_fullname_widget = 2131559561;
        public static int sns_profile_edit_gender_page_other = 2131559562;
        public static int sns_profile_edit_gender_page_simple = 2131559563;
        public static int sns_profile_edit_gender_selection = 2131559564;
        public static int sns_profile_edit_gender_widget = 2131559565;
        public static int sns_profile_edit_height_widget = 2131559570;
        public static int sns_profile_edit_location_widget = 2131559571;
        public static int sns_profile_edit_nav_view = 2131559572;
        public static int sns_profile_edit_page_view = 2131559573;
        public static int sns_profile_edit_pager_fragment = 2131559574;
        public static int sns_profile_edit_radio_item = 2131559575;
        public static int sns_profile_edit_search_gender_widget = 2131559576;
        public static int sns_profile_edit_select_chips = 2131559577;
        public static int sns_profile_edit_select_item = 2131559578;
        public static int sns_profile_edit_select_single = 2131559579;
        public static int sns_profile_edit_success_fragment = 2131559580;

        private layout() {
        }
    }

    public static final class string {
        public static int sns_profile_edit_about_desc = 2132020031;
        public static int sns_profile_edit_about_error_generic = 2132020032;
        public static int sns_profile_edit_about_inappropriate_desc = 2132020033;
        public static int sns_profile_edit_about_inappropriate_title = 2132020034;
        public static int sns_profile_edit_about_input_hint = 2132020035;
        public static int sns_profile_edit_about_title = 2132020037;
        public static int sns_profile_edit_age_cant_proceed_desc = 2132020040;
        public static int sns_profile_edit_age_cant_proceed_title = 2132020041;
        public static int sns_profile_edit_age_desc = 2132020042;
        public static int sns_profile_edit_age_desc_nearby = 2132020043;
        public static int sns_profile_edit_age_desc_next_date = 2132020044;
        public static int sns_profile_edit_age_desc_start_stream = 2132020045;
        public static int sns_profile_edit_age_desc_stream_interaction = 2132020046;
        public static int sns_profile_edit_age_error_generic = 2132020047;
        public static int sns_profile_edit_age_title = 2132020048;
        public static int sns_profile_edit_age_today_message = 2132020049;
        public static int sns_profile_edit_age_today_title = 2132020050;
        public static int sns_profile_edit_body_type_title = 2132020053;
        public static int sns_profile_edit_children_title = 2132020054;
        public static int sns_profile_edit_close_generic_message = 2132020055;
        public static int sns_profile_edit_covid_status_title = 2132020056;
        public static int sns_profile_edit_education_title = 2132020059;
        public static int sns_profile_edit_error_please_try_again = 2132020060;
        public static int sns_profile_edit_error_save_generic_desc = 2132020061;
        public static int sns_profile_edit_ethnicity_title = 2132020062;
        public static int sns_profile_edit_fullname_first_hint = 2132020063;
        public static int sns_profile_edit_fullname_last_hint = 2132020064;
        public static int sns_profile_edit_gender_desc = 2132020065;
        public static int sns_profile_edit_gender_more_title = 2132020066;
        public static int sns_profile_edit_gender_other_options = 2132020067;
        public static int sns_profile_edit_gender_search_title = 2132020068;
        public static int sns_profile_edit_gender_title = 2132020069;
        public static int sns_profile_edit_height_title = 2132020072;
        public static int sns_profile_edit_interested_desc = 2132020073;
        public static int sns_profile_edit_interested_title = 2132020075;
        public static int sns_profile_edit_interests_title = 2132020077;
        public static int sns_profile_edit_language_title = 2132020078;
        public static int sns_profile_edit_location_btn_settings = 2132020080;
        public static int sns_profile_edit_location_desc = 2132020081;
        public static int sns_profile_edit_location_error = 2132020082;
        public static int sns_profile_edit_location_error_generic = 2132020083;
        public static int sns_profile_edit_location_nearby_desc = 2132020084;
        public static int sns_profile_edit_location_next_date_desc = 2132020085;
        public static int sns_profile_edit_location_no_city_error = 2132020086;
        public static int sns_profile_edit_location_only_show_country = 2132020087;
        public static int sns_profile_edit_location_only_show_country_warning = 2132020088;
        public static int sns_profile_edit_location_permission_denied = 2132020089;
        public static int sns_profile_edit_location_permission_denied_forever = 2132020090;
        public static int sns_profile_edit_location_permissions_needed = 2132020091;
        public static int sns_profile_edit_location_search_hint = 2132020092;
        public static int sns_profile_edit_location_start_stream_desc = 2132020093;
        public static int sns_profile_edit_location_stream_interaction_desc = 2132020094;
        public static int sns_profile_edit_location_title = 2132020095;
        public static int sns_profile_edit_looking_for_title = 2132020097;
        public static int sns_profile_edit_module_success_title = 2132020098;
        public static int sns_profile_edit_name_desc = 2132020101;
        public static int sns_profile_edit_name_error_generic = 2132020102;
        public static int sns_profile_edit_name_inappropriate_desc = 2132020103;
        public static int sns_profile_edit_name_inappropriate_title = 2132020104;
        public static int sns_profile_edit_name_input_hint = 2132020105;
        public static int sns_profile_edit_name_title = 2132020106;
        public static int sns_profile_edit_orientation_title = 2132020108;
        public static int sns_profile_edit_page_info_desc = 2132020109;
        public static int sns_profile_edit_page_info_nd_desc = 2132020110;
        public static int sns_profile_edit_page_info_nd_title = 2132020111;
        public static int sns_profile_edit_page_info_nearby_desc = 2132020112;
        public static int sns_profile_edit_page_info_nearby_title = 2132020113;
        public static int sns_profile_edit_page_info_stream_desc = 2132020114;
        public static int sns_profile_edit_page_info_stream_title = 2132020115;
        public static int sns_profile_edit_page_info_title = 2132020116;
        public static int sns_profile_edit_prefer_not_to_say = 2132020117;
        public static int sns_profile_edit_religion_title = 2132020119;
        public static int sns_profile_edit_search_gender_desc = 2132020120;
        public static int sns_profile_edit_search_gender_title = 2132020121;
        public static int sns_profile_edit_select_multi = 2132020122;
        public static int sns_profile_edit_selection_counter = 2132020123;
        public static int sns_profile_edit_smoking_title = 2132020125;
        public static int sns_profile_edit_value_empty = 2132020128;

        private string() {
        }
    }

    public static final class style {
        public static int ProfileEditPage_TextStyle_Gdpr_vPaaS = 2132083247;
        public static int SnsProfileView_TexStyle_CategoryHeaderStyle = 2132085264;
        public static int SnsProfileView_TextAppearance = 2132085265;
        public static int SnsProfileView_TextStyle_Counter_vPaaS = 2132085266;
        public static int SnsProfileView_TextStyle_Header_vPaaS = 2132085267;
        public static int ThemeOverlay_ProfileEditPage_Interests_Activity = 2132085946;
        public static int ThemeOverlay_ProfileEditPage_Interests_Category = 2132085947;
        public static int ThemeOverlay_ProfileEditPage_Interests_Entertainment = 2132085948;
        public static int ThemeOverlay_ProfileEditPage_Interests_FoodDrink = 2132085949;
        public static int ThemeOverlay_ProfileEditPage_Interests_Music = 2132085950;
        public static int ThemeOverlay_ProfileEditPage_Interests_Sports = 2132085951;
        public static int ThemeOverlay_ProfileEditPage_Interests_TraitsValues = 2132085952;
        public static int ThemeOverlay_ProfileEditPage_Interests_Travel = 2132085953;
        public static int ThemeOverlay_vPaaS_ProfileEditPage = 2132085978;
        public static int Widget_vPaaS_NpNumberPickerStyle = 2132086427;
        public static int Widget_vPaaS_ProfileEditPage_CompoundButton_RadioButton = 2132086428;
        public static int Widget_vPaaS_ProfileEditPage_SnsPagerIndicator = 2132086429;

        private style() {
        }
    }
}
