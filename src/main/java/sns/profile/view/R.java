package sns.profile.view;

/** Resource identifiers for the profile view. */
public final class R {

  private R() {
    // To prevent initialization and subclassing.
  }

  /** Animation resources for the profile view. */
  public static final class anim {

    private anim() {
      // cannot be instantiated
    }

    /** The exit animation for the profile info tooltip. */
    public static int sns_profile_info_tooltip_anim_exit = 2130772048;
  }

  /** Attributes for the profile view. */
  public static final class attr {

    private attr() {
      // cannot be instantiated
    }

    /** The category header text style. */
    public static int snsCategoryHeaderTextStyle = 2130970249;

    /** The chip text color in default state. */
    public static int snsChipTextColor = 2130970285;

    /** The chip text color in active state. */
    public static int snsChipTextColorActive = 2130970286;

    /** The Profile view interests activity theme overlay. */
    public static int snsProfileInterestActivityThemeOverlay = 2130970940;

    /** The Profile view interests default theme overlay. */
    public static int snsProfileInterestDefaultThemeOverlay = 2130970943;

    /** The Profile view interests entertainment theme overlay. */
    public static int snsProfileInterestEntertainmentThemeOverlay = 2130970945;

    /** The Profile view interests food drink theme overlay. */
    public static int snsProfileInterestFoodDrinkThemeOverlay = 2130970947;

    /** The Profile view interests music theme overlay. */
    public static int snsProfileInterestMusicThemeOverlay = 2130970949;

    /** The Profile view interests sports theme overlay. */
    public static int snsProfileInterestSportsThemeOverlay = 2130970951;

    /** The Profile view interests traits values theme overlay. */
    public static int snsProfileInterestTraitsValuesThemeOverlay = 2130970953;

    /** The Profile view interests travel theme overlay. */
    public static int snsProfileInterestTravelThemeOverlay = 2130970955;

    /** The profile tag icon color. */
    public static int snsProfileTagIconColor = 2130970967;

    /** The profile tag icon style. */
    public static int snsProfileTagIconStyle = 2130970968;

    /** The profile tag text style. */
    public static int snsProfileTagTextStyle = 2130970969;

    /** The profile tag tooltip style. */
    public static int snsProfileTagTooltipStyle = 2130970970;

    /** The profile tag view style. */
    public static int snsProfileTagViewStyle = 2130970971;
  }

  /** Colors for the profile view. */
  public static final class color {

    private color() {
      // cannot be instantiated
    }

    /** The onSurface color for the activity interests. */
    public static int sns_interest_activity_on_surface = 2131101105;

    /** The primary color for the activity interests. */
    public static int sns_interest_activity_primary = 2131101106;

    /** The text color for the activity interests. */
    public static int sns_interest_activity_text = 2131101107;

    /** The background color for the interest chip. */
    public static int sns_interest_chip_background = 2131101108;

    /** The text color for the interest chip. */
    public static int sns_interest_chip_text_color = 2131101109;

    /** The onSurface color for the entertainment interests. */
    public static int sns_interest_entertainment_on_surface = 2131101110;

    /** The primary color for the entertainment interests. */
    public static int sns_interest_entertainment_primary = 2131101111;

    /** The text color for the entertainment interests. */
    public static int sns_interest_entertainment_text = 2131101112;

    /** The onSurface color for the food drink interests. */
    public static int sns_interest_food_on_surface = 2131101113;

    /** The primary color for the food drink interests. */
    public static int sns_interest_food_primary = 2131101114;

    /** The text color for the food drink interests. */
    public static int sns_interest_food_text = 2131101115;

    /** The onSurface color for the music interests. */
    public static int sns_interest_music_on_surface = 2131101116;

    /** The primary color for the music interests. */
    public static int sns_interest_music_primary = 2131101117;

    /** The text color for the music interests. */
    public static int sns_interest_music_text = 2131101118;

    /** The onSurface color for the sports interests. */
    public static int sns_interest_sports_on_surface = 2131101119;

    /** The primary color for the sports interests. */
    public static int sns_interest_sports_primary = 2131101120;

    /** The text color for the sports interests. */
    public static int sns_interest_sports_text = 2131101121;

    /** The onPrimary color for the traits interests. */
    public static int sns_interest_traits_on_primary = 2131101122;

    /** The onSurface color for the traits interests. */
    public static int sns_interest_traits_on_surface = 2131101123;

    /** The text color for the traits interests. */
    public static int sns_interest_traits_text = 2131101124;

    /** The onSurface color for the travel interests. */
    public static int sns_interest_travel_on_surface = 2131101125;

    /** The primary color for the travel interests. */
    public static int sns_interest_travel_primary = 2131101126;

    /** The text color for the travel interests. */
    public static int sns_interest_travel_text = 2131101127;

    /** The color for the chat bubble. */
    public static int sns_profile_chat_bubble = 2131101288;

    /** The border color for an unselected radial button in profile edit. */
    public static int sns_profile_edit_radial_button_border_unselected = 2131101289;

    /** The color for the gift bubble. */
    public static int sns_profile_gift_bubble = 2131101290;

    /** The gray color for the profile view. */
    public static int sns_profile_gray = 2131101291;

    /** The color for the like bubble. */
    public static int sns_profile_like_bubble = 2131101292;

    /** The color for the online status. */
    public static int sns_profile_online = 2131101295;

    /** The background color for profile tags. */
    public static int sns_profile_tag_bg = 2131101297;

    /** The icon tint for profile tags. */
    public static int sns_profile_tag_icon_tint = 2131101298;
  }

  /** Drawables for the profile view. */
  public static final class drawable {

    private drawable() {}

    /** The background drawable for the spotlights duration. */
    public static int sns_bg_spotlights_duration = 2131232598;

    /** The drawable for the about section icon (32dp). */
    public static int sns_ic_about_32dp = 2131232868;

    /** The drawable for the about section icon (80dp). */
    public static int sns_ic_about_80dp = 2131232869;

    /** The drawable for the birthday icon (32dp). */
    public static int sns_ic_birthday_32dp = 2131232953;

    /** The drawable for the birthday icon (80dp). */
    public static int sns_ic_birthday_80dp = 2131232954;

    /** The drawable for the body type icon (24dp). */
    public static int sns_ic_body_type_24dp = 2131232958;

    /** The drawable for the body type icon (80dp). */
    public static int sns_ic_body_type_80dp = 2131232959;

    /** The drawable for the children icon (24dp). */
    public static int sns_ic_children_24dp = 2131232988;

    /** The drawable for the children icon (80dp). */
    public static int sns_ic_children_80dp = 2131232989;

    /** The drawable for the covid status icon (24dp). */
    public static int sns_ic_covid_status_24dp = 2131233001;

    /** The drawable for the covid status icon (80dp). */
    public static int sns_ic_covid_status_80dp = 2131233002;

    /** The drawable for the education icon (24dp). */
    public static int sns_ic_education_24dp = 2131233036;

    /** The drawable for the education icon (32dp). */
    public static int sns_ic_education_32dp = 2131233037;

    /** The drawable for the education icon (80dp). */
    public static int sns_ic_education_80dp = 2131233038;

    /** The drawable for the ethnicity icon (24dp). */
    public static int sns_ic_ethnicity_24dp = 2131233046;

    /** The drawable for the ethnicity icon (32dp). */
    public static int sns_ic_ethnicity_32dp = 2131233047;

    /** The drawable for the ethnicity icon (80dp). */
    public static int sns_ic_ethnicity_80dp = 2131233048;

    /** The drawable for the gender icon (24dp). */
    public static int sns_ic_gender_24dp = 2131233068;

    /** The drawable for the gender icon (80dp). */
    public static int sns_ic_gender_80dp = 2131233069;

    /** The drawable for the heart icon (32dp). */
    public static int sns_ic_heart_32dp = 2131233106;

    /** The drawable for the heart outline icon (24dp). */
    public static int sns_ic_heart_outline_round_24dp = 2131233110;

    /** The drawable for the heart sparkle icon (80dp). */
    public static int sns_ic_heart_sparkle_80dp = 2131233111;

    /** The drawable for the height icon (24dp). */
    public static int sns_ic_height_24dp = 2131233113;

    /** The drawable for the height icon (80dp). */
    public static int sns_ic_height_80dp = 2131233114;

    /** The drawable for the id card icon (32dp). */
    public static int sns_ic_id_card_32dp = 2131233116;

    /** The drawable for books interest icon (24dp). */
    public static int sns_ic_interest_books_24dp = 2131233121;

    /** The drawable for family interest icon (24dp). */
    public static int sns_ic_interest_family_24dp = 2131233122;

    /** The drawable for games interest icon (24dp). */
    public static int sns_ic_interest_games_24dp = 2131233123;

    /** The drawable for movie interest icon (24dp). */
    public static int sns_ic_interest_movie_24dp = 2131233124;

    /** The drawable for music interest icon (24dp). */
    public static int sns_ic_interest_music_24dp = 2131233125;

    /** The drawable for party interest icon (24dp). */
    public static int sns_ic_interest_party_24dp = 2131233126;

    /** The drawable for pets interest icon (24dp). */
    public static int sns_ic_interest_pets_24dp = 2131233127;

    /** The drawable for restaurants interest icon (24dp). */
    public static int sns_ic_interest_restaurants_24dp = 2131233128;

    /** The drawable for playing sports interest icon (24dp). */
    public static int sns_ic_interest_sports_playing_24dp = 2131233129;

    /** The drawable for watching sports interest icon (24dp). */
    public static int sns_ic_interest_sports_watching_24dp = 2131233130;

    /** The drawable for tv interest icon (24dp). */
    public static int sns_ic_interest_tv_24dp = 2131233131;

    /** The drawable for interests icon (80dp). */
    public static int sns_ic_interests_80dp = 2131233132;

    /** The drawable for the language icon (32dp). */
    public static int sns_ic_language_32dp = 2131233134;

    /** The drawable for the language icon (80dp). */
    public static int sns_ic_language_80dp = 2131233135;

    /** The drawable for the languages icon (24dp). */
    public static int sns_ic_languages_24dp = 2131233136;

    /** The drawable for the languages icon (80dp). */
    public static int sns_ic_languages_80dp = 2131233137;

    /** The drawable for last active icon (24dp). */
    public static int sns_ic_last_active_24dp = 2131233138;

    /** The drawable for the location icon (24dp). */
    public static int sns_ic_location_24dp = 2131233198;

    /** The drawable for the location icon (32dp). */
    public static int sns_ic_location_32dp = 2131233199;

    /** The drawable for the location icon (80dp). */
    public static int sns_ic_location_80dp = 2131233200;

    /** The drawable for looking for icon (24dp). */
    public static int sns_ic_looking_for_24dp = 2131233205;

    /** The drawable for looking for icon (80dp). */
    public static int sns_ic_looking_for_80dp = 2131233206;

    /** The drawable for name icon (80dp). */
    public static int sns_ic_name_80dp = 2131233244;

    /** The drawable for the orientation icon (24dp). */
    public static int sns_ic_orientation_24dp = 2131233256;

    /** The drawable for the orientation icon (80dp). */
    public static int sns_ic_orientation_80dp = 2131233257;

    /** The drawable for the profile generic icon (24dp). */
    public static int sns_ic_profile_generic_24dp = 2131233283;

    /** The drawable for the profile generic icon (32dp). */
    public static int sns_ic_profile_generic_32dp = 2131233284;

    /** The drawable for the profile generic icon (80dp). */
    public static int sns_ic_profile_generic_80dp = 2131233285;

    /** The drawable for activity interests category icon (24dp). */
    public static int sns_ic_profile_interest_category_activity_24dp = 2131233286;

    /** The drawable for entertainment interests category icon (24dp). */
    public static int sns_ic_profile_interest_category_entertainment_24dp = 2131233287;

    /** The drawable for food drink interest category icon (24dp). */
    public static int sns_ic_profile_interest_category_food_drink_24dp = 2131233288;

    /** The drawable for music interests category icon (24dp). */
    public static int sns_ic_profile_interest_category_music_24dp = 2131233289;

    /** The drawable for sports interests category icon (24dp). */
    public static int sns_ic_profile_interest_category_sports_24dp = 2131233290;

    /** The drawable for traits values interest category icon (24dp). */
    public static int sns_ic_profile_interest_category_traits_values_24dp = 2131233291;

    /** The drawable for travel interests category icon (24dp). */
    public static int sns_ic_profile_interest_category_travel_24dp = 2131233292;

    /** The drawable for the relationship status icon (24dp). */
    public static int sns_ic_relationship_status_24dp = 2131233309;

    /** The drawable for the religion icon (24dp). */
    public static int sns_ic_religion_24dp = 2131233310;

    /** The drawable for the religion icon (80dp). */
    public static int sns_ic_religion_80dp = 2131233311;

    /** The drawable for search icon (80dp). */
    public static int sns_ic_search_80dp = 2131233321;

    /** The drawable for the smoke icon (24dp). */
    public static int sns_ic_smoke_24dp = 2131233334;

    /** The drawable for the smoke icon (80dp). */
    public static int sns_ic_smoke_80dp = 2131233335;

    /** The drawable for stream icon (80dp). */
    public static int sns_ic_stream_80dp = 2131233363;

    /** The drawable for the online status. */
    public static int sns_profile_online = 2131233608;

    /** The circle drawable for the online status. */
    public static int sns_profile_online_circle = 2131233610;

    /** The background drawable for the profile tag bubble. */
    public static int sns_profile_tag_bubble_background = 2131233612;

    /** A white background drawable with 15dp rounded corners. */
    public static int sns_rounded_corner_white_15dp = 2131233632;
  }

  /** Identifiers for the profile view. */
  public static final class id {

    private id() {}

    /** The bottom sheet page content container. */
    public static int sns_bs_page_content_container = 2131364361;

    /** The bottom sheet page footer container. */
    public static int sns_bs_page_footer_container = 2131364362;

    /** The bottom sheet page header container. */
    public static int sns_bs_page_header_container = 2131364363;

    /** The page handle. */
    public static int sns_page_handle = 2131365163;

    /** Layout of the tag including tag name text view and tag icon image view. */
    public static int sns_profile_tag_constraint = 2131365338;

    /** Tag icon image view for displaying a corresponding icon. */
    public static int sns_profile_tag_icon = 2131365339;

    /** Tag name text view for text values. */
    public static int sns_profile_tag_text = 2131365340;

    /** The profile tooltip text. */
    public static int sns_profile_tooltip_text = 2131365343;

    /** The tag id. */
    public static int tag = 2131366086;
  }

  /** Layouts for the profile view. */
  public static final class layout {

    private layout() {}

    /** Layout of the bottom sheet page fragment. */
    public static int sns_bottom_sheet_page_fragment = 2131559124;

    /** Category chip tag item. */
    public static int sns_profile_category_chip_tag = 2131559548;

    /** View for tag item. */
    public static int sns_profile_tag_item = 2131559600;

    /** View for tag item icon only and w/o text. */
    public static int sns_profile_tag_item_icon_only_constraint = 2131559601;

    /** View for tag tooltip. */
    public static int sns_profile_tag_tooltip = 2131559602;
  }

  /** Strings for the profile view. */
  public static final class string {

    private string() {}

    /** Language - Arabic. */
    public static int sns_language_arabic = 2132019602;

    /** Language - Azerbaijani. */
    public static int sns_language_azerbaijani = 2132019603;

    /** Language - Bangla. */
    public static int sns_language_bangla = 2132019604;

    /** Language - Chinese Simplified. */
    public static int sns_language_chinese_simplified = 2132019605;

    /** Language - Chinese Traditional. */
    public static int sns_language_chinese_traditional = 2132019606;

    /** Language - Czech. */
    public static int sns_language_czech = 2132019607;

    /** Language - Dutch. */
    public static int sns_language_dutch = 2132019608;

    /** Language - English. */
    public static int sns_language_english = 2132019609;

    /** Language - Filipino. */
    public static int sns_language_filipino = 2132019610;

    /** Language - French. */
    public static int sns_language_french = 2132019611;

    /** Language - German. */
    public static int sns_language_german = 2132019612;

    /** Language - Greek. */
    public static int sns_language_greek = 2132019613;

    /** Language - Hebrew. */
    public static int sns_language_hebrew = 2132019614;

    /** Language - Hindi. */
    public static int sns_language_hindi = 2132019615;

    /** Language - Hungarian. */
    public static int sns_language_hungarian = 2132019616;

    /** Language - Indonesian. */
    public static int sns_language_indonesian = 2132019617;

    /** Language - Italian. */
    public static int sns_language_italian = 2132019618;

    /** Language - Japanese. */
    public static int sns_language_japanese = 2132019619;

    /** Language - Javanese. */
    public static int sns_language_javanese = 2132019620;

    /** Language - Korean. */
    public static int sns_language_korean = 2132019621;

    /** Language - Malay. */
    public static int sns_language_malay = 2132019622;

    /** Language - Marathi. */
    public static int sns_language_marathi = 2132019623;

    /** Language - Nepali. */
    public static int sns_language_nepali = 2132019624;

    /** Language - Persian. */
    public static int sns_language_persian = 2132019625;

    /** Language - Polish. */
    public static int sns_language_polish = 2132019626;

    /** Language - Portuguese. */
    public static int sns_language_portuguese = 2132019627;

    /** Language - Portuguese Brazil. */
    public static int sns_language_portuguese_brazil = 2132019628;

    /** Language - Punjabi. */
    public static int sns_language_punjabi = 2132019629;

    /** Language - Romanian. */
    public static int sns_language_romanian = 2132019630;

    /** Language - Russian. */
    public static int sns_language_russian = 2132019631;

    /** Language - Spanish Latin America. */
    public static int sns_language_spanish_latin_america = 2132019632;

    /** Language - Spanish Mexico. */
    public static int sns_language_spanish_mexico = 2132019633;

    /** Language - Spanish Spain. */
    public static int sns_language_spanish_spain = 2132019634;

    /** Language - Tamil. */
    public static int sns_language_tamil = 2132019635;

    /** Language - Telugu. */
    public static int sns_language_telugu = 2132019636;

    /** Language - Thai. */
    public static int sns_language_thai = 2132019637;

    /** Language - Turkish. */
    public static int sns_language_turkish = 2132019638;

    /** Language - Ukrainian. */
    public static int sns_language_ukrainian = 2132019639;

    /** Language - Unknown. */
    public static int sns_language_unknown = 2132019640;

    /** Language - Urdu. */
    public static int sns_language_urdu = 2132019641;

    /** Language - Vietnamese. */
    public static int sns_language_vietnamese = 2132019642;

    /** Label for profile active status. */
    public static int sns_profile_active = 2132020009;

    /** Custom Label for profile active status. */
    public static int sns_profile_active_custom = 2132020010;

    /** Label for profile active over month ago status. */
    public static int sns_profile_active_over_month_ago = 2132020011;

    /** Label for profile active this month status. */
    public static int sns_profile_active_this_month = 2132020012;

    /** Label for profile active this week status. */
    public static int sns_profile_active_this_week = 2132020013;

    /** Label for profile active today status. */
    public static int sns_profile_active_today = 2132020014;

    /** Label for profile active yesterday status. */
    public static int sns_profile_active_yesterday = 2132020015;

    /** Label for profile view age field. */
    public static int sns_profile_age = 2132020016;

    /** Label for profile view body type field. */
    public static int sns_profile_body_type = 2132020017;

    /** Label for profile view body type athletic field. */
    public static int sns_profile_body_type_athletic = 2132020018;

    /** Label for profile view body type average field. */
    public static int sns_profile_body_type_average = 2132020019;

    /** Label for profile view body type more to love field. */
    public static int sns_profile_body_type_more_to_love = 2132020020;

    /** Label for profile view body type slender field. */
    public static int sns_profile_body_type_slender = 2132020021;

    /** Label for profile view body type stocky female field. */
    public static int sns_profile_body_type_stocky_female = 2132020022;

    /** Label for profile view body type stocky male field. */
    public static int sns_profile_body_type_stocky_male = 2132020023;

    /** Label for profile view covid status fully vaccinated field. */
    public static int sns_profile_covid_fully_vaccinated = 2132020025;

    /** Label for profile view covid status not vaccinated field. */
    public static int sns_profile_covid_not_vaccinated = 2132020026;

    /** Label for profile view covid status partially vaccinated field. */
    public static int sns_profile_covid_partially_vaccinated = 2132020027;

    /** Label for profile view covid status field. */
    public static int sns_profile_covid_vaccination_status = 2132020028;

    /** Label for profile view covid status waiting for vaccination field. */
    public static int sns_profile_covid_waiting_for_vaccination = 2132020029;

    /** Label for edit profile view prefer not to say field. */
    public static int sns_profile_edit_prefer_not_to_say = 2132020117;

    /** Label for profile view education field. */
    public static int sns_profile_education = 2132020130;

    /** Label for profile view education associate field. */
    public static int sns_profile_education_associate = 2132020131;

    /** Label for profile view education bachelor field. */
    public static int sns_profile_education_bachelor = 2132020132;

    /** Label for profile view education doctorate field. */
    public static int sns_profile_education_doctorate = 2132020133;

    /** Label for profile view education high school field. */
    public static int sns_profile_education_high_school = 2132020134;

    /** Label for profile view education masters field. */
    public static int sns_profile_education_masters = 2132020135;

    /** Label for profile view education some college field. */
    public static int sns_profile_education_some_college = 2132020136;

    /** Label for profile view education trade school field. */
    public static int sns_profile_education_trade_school = 2132020137;

    /** Label for profile view ethnicity field. */
    public static int sns_profile_ethnicity = 2132020138;

    /** Label for profile view ethnicity Asian field. */
    public static int sns_profile_ethnicity_asian = 2132020139;

    /** Label for profile view ethnicity Black field. */
    public static int sns_profile_ethnicity_black = 2132020140;

    /** Label for profile view ethnicity Latino field. */
    public static int sns_profile_ethnicity_latino = 2132020141;

    /** Label for profile view ethnicity Middle_eastern field. */
    public static int sns_profile_ethnicity_middle_eastern = 2132020142;

    /** Label for profile view ethnicity multiracial field. */
    public static int sns_profile_ethnicity_multiracial = 2132020143;

    /** Label for profile view ethnicity Native field. */
    public static int sns_profile_ethnicity_native = 2132020144;

    /** Label for profile view ethnicity Other field. */
    public static int sns_profile_ethnicity_other = 2132020145;

    /** Label for profile view ethnicity pacific Islander field. */
    public static int sns_profile_ethnicity_pacific_islander = 2132020146;

    /** Label for profile view ethnicity South Asian field. */
    public static int sns_profile_ethnicity_south_asian = 2132020147;

    /** Label for profile view ethnicity White field. */
    public static int sns_profile_ethnicity_white = 2132020148;

    /** The GDPR message string. */
    public static int sns_profile_gdpr_message = 2132020152;

    /** Label for profile view has children field. */
    public static int sns_profile_has_children = 2132020153;

    /** Label for profile view has children do not want field. */
    public static int sns_profile_has_children_do_not_want = 2132020154;

    /** Label for profile view has children have and do not want more field. */
    public static int sns_profile_has_children_have_and_do_not_want_more = 2132020155;

    /** Label for profile view has children have and want more field. */
    public static int sns_profile_has_children_have_and_want_more = 2132020156;

    /** Label for profile view has children no field. */
    public static int sns_profile_has_children_no = 2132020157;

    /** Label for profile view has children not sure yet field. */
    public static int sns_profile_has_children_not_sure_yet = 2132020158;

    /** Label for profile view has children want someday field. */
    public static int sns_profile_has_children_want_someday = 2132020159;

    /** Label for profile view has children yes elsewhere field. */
    public static int sns_profile_has_children_yes_elsewhere = 2132020160;

    /** Label for profile view has children yes with me field. */
    public static int sns_profile_has_children_yes_with_me = 2132020161;

    /** Label for profile view height field. */
    public static int sns_profile_height = 2132020162;

    /** Label for profile view imperial height display field. */
    public static int sns_profile_height_imperial_display = 2132020163;

    /** Label for profile view metric height display field. */
    public static int sns_profile_height_metric_display = 2132020164;

    /** Label for profile view interest action field. */
    public static int sns_profile_interest_action = 2132020165;

    /** Label for profile view interest actor field. */
    public static int sns_profile_interest_actor = 2132020166;

    /** Label for profile view interest afro field. */
    public static int sns_profile_interest_afro = 2132020167;

    /** Label for profile view interest alternative field. */
    public static int sns_profile_interest_alternative = 2132020168;

    /** Label for profile view interest anime fan field. */
    public static int sns_profile_interest_anime_fan = 2132020169;

    /** Label for profile view interest arab field. */
    public static int sns_profile_interest_arab = 2132020170;

    /** Label for profile view interest archery field. */
    public static int sns_profile_interest_archery = 2132020171;

    /** Label for profile view interest art field. */
    public static int sns_profile_interest_art = 2132020172;

    /** Label for profile view interest audio books field. */
    public static int sns_profile_interest_audio_books = 2132020173;

    /** Label for profile view interest badminton field. */
    public static int sns_profile_interest_badminton = 2132020174;

    /** Label for profile view interest baking field. */
    public static int sns_profile_interest_baking = 2132020175;

    /** Label for profile view interest ballet field. */
    public static int sns_profile_interest_ballet = 2132020176;

    /** Label for profile view interest baseball field. */
    public static int sns_profile_interest_baseball = 2132020177;

    /** Label for profile view interest basketball field. */
    public static int sns_profile_interest_basketball = 2132020178;

    /** Label for profile view interest BBQ field. */
    public static int sns_profile_interest_bbq = 2132020179;

    /** Label for profile view interest beaches field. */
    public static int sns_profile_interest_beaches = 2132020180;

    /** Label for profile view interest beer field. */
    public static int sns_profile_interest_beer = 2132020181;

    /** Label for profile view interest binge watching field. */
    public static int sns_profile_interest_binge_watching = 2132020182;

    /** Label for profile view interest black lives matter field. */
    public static int sns_profile_interest_black_lives_matter = 2132020183;

    /** Label for profile view interest blues field. */
    public static int sns_profile_interest_blues = 2132020184;

    /** Label for profile view interest board games field. */
    public static int sns_profile_interest_board_games = 2132020185;

    /** Label for profile view interest books field. */
    public static int sns_profile_interest_books = 2132020186;

    /** Label for profile view interest boss field. */
    public static int sns_profile_interest_boss = 2132020187;

    /** Label for profile view interest bourbon field. */
    public static int sns_profile_interest_bourbon = 2132020188;

    /** Label for profile view interest bowling field. */
    public static int sns_profile_interest_bowling = 2132020189;

    /** Label for profile view interest boxing field. */
    public static int sns_profile_interest_boxing = 2132020190;

    /** Label for profile view interest bungee jumping field. */
    public static int sns_profile_interest_bungee_jumping = 2132020191;

    /** Label for profile view interest cake field. */
    public static int sns_profile_interest_cake = 2132020192;

    /** Label for profile view interest camping field. */
    public static int sns_profile_interest_camping = 2132020193;

    /** Label for profile view interest candy field. */
    public static int sns_profile_interest_candy = 2132020194;

    /** Label for profile view interest cat person field. */
    public static int sns_profile_interest_cat_person = 2132020195;

    /** Label for profile view interest cheesesteak field. */
    public static int sns_profile_interest_cheesesteak = 2132020196;

    /** Label for profile view interest chill field. */
    public static int sns_profile_interest_chill = 2132020197;

    /** Label for profile view interest chilling field. */
    public static int sns_profile_interest_chilling = 2132020198;

    /** Label for profile view interest chocolate field. */
    public static int sns_profile_interest_chocolate = 2132020199;

    /** Label for profile view interest classical field. */
    public static int sns_profile_interest_classical = 2132020200;

    /** Label for profile view interest clubbing field. */
    public static int sns_profile_interest_clubbing = 2132020201;

    /** Label for profile view interest cocktails field. */
    public static int sns_profile_interest_cocktails = 2132020202;

    /** Label for profile view interest coffee field. */
    public static int sns_profile_interest_coffee = 2132020203;

    /** Label for profile view interest comedy shows field. */
    public static int sns_profile_interest_comedy_shows = 2132020204;

    /** Label for profile view interest concerts field. */
    public static int sns_profile_interest_concerts = 2132020205;

    /** Label for profile view interest cooking field. */
    public static int sns_profile_interest_cooking = 2132020206;

    /** Label for profile view interest country music field. */
    public static int sns_profile_interest_country = 2132020207;

    /** Label for profile view interest crafting field. */
    public static int sns_profile_interest_crafting = 2132020208;

    /** Label for profile view interest creative field. */
    public static int sns_profile_interest_creative = 2132020209;

    /** Label for profile view interest cricket field. */
    public static int sns_profile_interest_cricket = 2132020210;

    /** Label for profile view interest cruises field. */
    public static int sns_profile_interest_cruises = 2132020211;

    /** Label for profile view interest cycling field. */
    public static int sns_profile_interest_cycling = 2132020212;

    /** Label for profile view interest dance field. */
    public static int sns_profile_interest_dance = 2132020213;

    /** Label for profile view interest dancing field. */
    public static int sns_profile_interest_dancing = 2132020214;

    /** Label for profile view interest darts field. */
    public static int sns_profile_interest_darts = 2132020215;

    /** Label for profile view interest desi field. */
    public static int sns_profile_interest_desi = 2132020216;

    /** Label for profile view interest design field. */
    public static int sns_profile_interest_design = 2132020217;

    /** Label for profile view interest disco field. */
    public static int sns_profile_interest_disco = 2132020218;

    /** Label for profile view interest DIY field. */
    public static int sns_profile_interest_diy = 2132020219;

    /** Label for profile view interest dog person field. */
    public static int sns_profile_interest_dog_person = 2132020220;

    /** Label for profile view interest drawing field. */
    public static int sns_profile_interest_drawing = 2132020221;

    /** Label for profile view interest drums field. */
    public static int sns_profile_interest_drums = 2132020222;

    /** Label for profile view interest easygoing field. */
    public static int sns_profile_interest_easygoing = 2132020223;

    /** Label for profile view interest EDM field. */
    public static int sns_profile_interest_edm = 2132020224;

    /** Label for profile view interest emo field. */
    public static int sns_profile_interest_emo = 2132020225;

    /** Label for profile view interest energetic field. */
    public static int sns_profile_interest_energetic = 2132020226;

    /** Label for profile view interest equestrian field. */
    public static int sns_profile_interest_equestrian = 2132020227;

    /** Label for profile view interest family field. */
    public static int sns_profile_interest_family = 2132020228;

    /** Label for profile view interest fashionista field. */
    public static int sns_profile_interest_fashionista = 2132020229;

    /** Label for profile view interest feminist field. */
    public static int sns_profile_interest_feminist = 2132020230;

    /** Label for profile view interest fencing field. */
    public static int sns_profile_interest_fencing = 2132020231;

    /** Label for profile view interest festivals field. */
    public static int sns_profile_interest_festivals = 2132020232;

    /** Label for profile view interest figure skating field. */
    public static int sns_profile_interest_figure_skating = 2132020233;

    /** Label for profile view interest fishing field. */
    public static int sns_profile_interest_fishing = 2132020234;

    /** Label for profile view interest fitness field. */
    public static int sns_profile_interest_fitness = 2132020235;

    /** Label for profile view interest folk field. */
    public static int sns_profile_interest_folk = 2132020236;

    /** Label for profile view interest football field. */
    public static int sns_profile_interest_football = 2132020237;

    /** Label for profile view interest fries field. */
    public static int sns_profile_interest_fries = 2132020238;

    /** Label for profile view interest games field. */
    public static int sns_profile_interest_games = 2132020239;

    /** Label for profile view interest gardening field. */
    public static int sns_profile_interest_gardening = 2132020240;

    /** Label for profile view interest golf field. */
    public static int sns_profile_interest_golf = 2132020241;

    /** Label for profile view interest gospel field. */
    public static int sns_profile_interest_gospel = 2132020242;

    /** Label for profile view interest guitar field. */
    public static int sns_profile_interest_guitar = 2132020243;

    /** Label for profile view interest gymnastics field. */
    public static int sns_profile_interest_gymnastics = 2132020244;

    /** Label for profile view interest gyro field. */
    public static int sns_profile_interest_gyro = 2132020245;

    /** Label for profile view interest hang gliding field. */
    public static int sns_profile_interest_hang_gliding = 2132020246;

    /** Label for profile view interest happy hour field. */
    public static int sns_profile_interest_happy_hour = 2132020247;

    /** Label for profile view interest health/wellness field. */
    public static int sns_profile_interest_health_wellness = 2132020248;

    /** Label for profile view interest healthy field. */
    public static int sns_profile_interest_healthy = 2132020249;

    /** Label for profile view interest hiking field. */
    public static int sns_profile_interest_hiking = 2132020250;

    /** Label for profile view interest hip hop field. */
    public static int sns_profile_interest_hip_hop = 2132020251;

    /** Label for profile view interest homebody field. */
    public static int sns_profile_interest_homebody = 2132020252;

    /** Label for profile view interest horror field. */
    public static int sns_profile_interest_horror = 2132020253;

    /** Label for profile view interest house field. */
    public static int sns_profile_interest_house = 2132020254;

    /** Label for profile view interest hygge field. */
    public static int sns_profile_interest_hygge = 2132020255;

    /** Label for profile view interest ice cream field. */
    public static int sns_profile_interest_ice_cream = 2132020256;

    /** Label for profile view interest ice hockey field. */
    public static int sns_profile_interest_ice_hockey = 2132020257;

    /** Label for profile view interest ice skating field. */
    public static int sns_profile_interest_ice_skating = 2132020258;

    /** Label for profile view interest indie field. */
    public static int sns_profile_interest_indie = 2132020259;

    /** Label for profile view interest influencer field. */
    public static int sns_profile_interest_influencer = 2132020260;

    /** Label for profile view interest jazz field. */
    public static int sns_profile_interest_jazz = 2132020261;

    /** Label for profile view interest jet skiing field. */
    public static int sns_profile_interest_jet_skiing = 2132020262;

    /** Label for profile view interest judo field. */
    public static int sns_profile_interest_judo = 2132020263;

    /** Label for profile view interest K-pop field. */
    public static int sns_profile_interest_k_pop = 2132020264;

    /** Label for profile view interest karaoke field. */
    public static int sns_profile_interest_karaoke = 2132020265;

    /** Label for profile view interest karate field. */
    public static int sns_profile_interest_karate = 2132020266;

    /** Label for profile view interest keto field. */
    public static int sns_profile_interest_keto = 2132020267;

    /** Label for profile view interest kickboxing field. */
    public static int sns_profile_interest_kickboxing = 2132020268;

    /** Label for profile view interest latin field. */
    public static int sns_profile_interest_latin = 2132020269;

    /** Label for profile view interest lgbtq field. */
    public static int sns_profile_interest_lgbtq = 2132020270;

    /** Label for profile view interest make up artist field. */
    public static int sns_profile_interest_makeup_artist = 2132020271;

    /** Label for profile view interest metal field. */
    public static int sns_profile_interest_metal = 2132020272;

    /** Label for profile view interest military field. */
    public static int sns_profile_interest_military = 2132020273;

    /** Label for profile view interest morning shows field. */
    public static int sns_profile_interest_morning_shows = 2132020274;

    /** Label for profile view interest mountain biking field. */
    public static int sns_profile_interest_mountain_biking = 2132020275;

    /** Label for profile view interest movies field. */
    public static int sns_profile_interest_movies = 2132020276;

    /** Label for profile view interest music field. */
    public static int sns_profile_interest_music = 2132020277;

    /** Label for profile view interest musician field. */
    public static int sns_profile_interest_musician = 2132020278;

    /** Label for profile view interest nerd field. */
    public static int sns_profile_interest_nerd = 2132020279;

    /** Label for profile view interest new cities field. */
    public static int sns_profile_interest_new_cities = 2132020280;

    /** Label for profile view interest night life field. */
    public static int sns_profile_interest_night_life = 2132020281;

    /** Label for profile view interest non religious field. */
    public static int sns_profile_interest_non_religious = 2132020282;

    /** Label for profile view interest outgoing field. */
    public static int sns_profile_interest_outgoing = 2132020283;

    /** Label for profile view interest painting field. */
    public static int sns_profile_interest_painting = 2132020284;

    /** Label for profile view interest parks field. */
    public static int sns_profile_interest_parks = 2132020285;

    /** Label for profile view interest party animal field. */
    public static int sns_profile_interest_party_animal = 2132020286;

    /** Label for profile view interest passionate field. */
    public static int sns_profile_interest_passionate = 2132020287;

    /** Label for profile view interest pasta field. */
    public static int sns_profile_interest_pasta = 2132020288;

    /** Label for profile view interest patient field. */
    public static int sns_profile_interest_patient = 2132020289;

    /** Label for profile view interest pescatarian field. */
    public static int sns_profile_interest_pescatarian = 2132020290;

    /** Label for profile view interest pets field. */
    public static int sns_profile_interest_pets = 2132020291;

    /** Label for profile view interest photography field. */
    public static int sns_profile_interest_photography = 2132020292;

    /** Label for profile view interest piano field. */
    public static int sns_profile_interest_piano = 2132020293;

    /** Label for profile view interest picky eater field. */
    public static int sns_profile_interest_picky_eater = 2132020294;

    /** Label for profile view interest picnics field. */
    public static int sns_profile_interest_picnics = 2132020295;

    /** Label for profile view interest pizza field. */
    public static int sns_profile_interest_pizza = 2132020296;

    /** Label for profile view interest playing sports field. */
    public static int sns_profile_interest_playing_sports = 2132020297;

    /** Label for profile view interest podcasts field. */
    public static int sns_profile_interest_podcasts = 2132020298;

    /** Label for profile view interest poetry field. */
    public static int sns_profile_interest_poetry = 2132020299;

    /** Label for profile view interest pool field. */
    public static int sns_profile_interest_pool = 2132020300;

    /** Label for profile view interest pop field. */
    public static int sns_profile_interest_pop = 2132020301;

    /** Label for profile view interest pottery field. */
    public static int sns_profile_interest_pottery = 2132020302;

    /** Label for profile view interest punk field. */
    public static int sns_profile_interest_punk = 2132020303;

    /** Label for profile view interest r/b field. */
    public static int sns_profile_interest_r_b = 2132020304;

    /** Label for profile view interest rap field. */
    public static int sns_profile_interest_rap = 2132020305;

    /** Label for profile view interest reading field. */
    public static int sns_profile_interest_reading = 2132020306;

    /** Label for profile view interest religious field. */
    public static int sns_profile_interest_religious = 2132020307;

    /** Label for profile view interest restaurants field. */
    public static int sns_profile_interest_restaurants = 2132020308;

    /** Label for profile view interest road trips field. */
    public static int sns_profile_interest_road_trips = 2132020309;

    /** Label for profile view interest rock field. */
    public static int sns_profile_interest_rock = 2132020310;

    /** Label for profile view interest rock climbing field. */
    public static int sns_profile_interest_rock_climbing = 2132020311;

    /** Label for profile view interest roller skating field. */
    public static int sns_profile_interest_roller_skating = 2132020312;

    /** Label for profile view interest romantic comedy field. */
    public static int sns_profile_interest_romantic_comedy = 2132020313;

    /** Label for profile view interest rugby field. */
    public static int sns_profile_interest_rugby = 2132020314;

    /** Label for profile view interest running field. */
    public static int sns_profile_interest_running = 2132020315;

    /** Label for profile view interest scuba diving field. */
    public static int sns_profile_interest_scuba_diving = 2132020316;

    /** Label for profile view interest shy field. */
    public static int sns_profile_interest_shy = 2132020317;

    /** Label for profile view interest singer field. */
    public static int sns_profile_interest_singer = 2132020318;

    /** Label for profile view interest singing field. */
    public static int sns_profile_interest_singing = 2132020319;

    /** Label for profile view interest skateboarding field. */
    public static int sns_profile_interest_skateboarding = 2132020320;

    /** Label for profile view interest skiing field. */
    public static int sns_profile_interest_skiing = 2132020321;

    /** Label for profile view interest sky diving field. */
    public static int sns_profile_interest_sky_diving = 2132020322;

    /** Label for profile view interest sleeping field. */
    public static int sns_profile_interest_sleeping = 2132020323;

    /** Label for profile view interest snowboarding field. */
    public static int sns_profile_interest_snowboarding = 2132020324;

    /** Label for profile view interest soccer field. */
    public static int sns_profile_interest_soccer = 2132020325;

    /** Label for profile view interest soul field. */
    public static int sns_profile_interest_soul = 2132020326;

    /** Label for profile view interest staycation field. */
    public static int sns_profile_interest_staycation = 2132020327;

    /** Label for profile view interest steak field. */
    public static int sns_profile_interest_steak = 2132020328;

    /** Label for profile view interest sumo wrestling field. */
    public static int sns_profile_interest_sumo_wrestling = 2132020329;

    /** Label for profile view interest surfing field. */
    public static int sns_profile_interest_surfing = 2132020330;

    /** Label for profile view interest sushi field. */
    public static int sns_profile_interest_sushi = 2132020331;

    /** Label for profile view interest sweet tooth field. */
    public static int sns_profile_interest_sweet_tooth = 2132020332;

    /** Label for profile view interest swimming field. */
    public static int sns_profile_interest_swimming = 2132020333;

    /** Label for profile view interest table tennis field. */
    public static int sns_profile_interest_table_tennis = 2132020334;

    /** Label for profile view interest tacos field. */
    public static int sns_profile_interest_tacos = 2132020335;

    /** Label for profile view interest taekwondo field. */
    public static int sns_profile_interest_taekwondo = 2132020336;

    /** Label for profile view interest take out field. */
    public static int sns_profile_interest_take_out = 2132020337;

    /** Label for profile view interest tattoos field. */
    public static int sns_profile_interest_tattoos = 2132020338;

    /** Label for profile view interest tea field. */
    public static int sns_profile_interest_tea = 2132020339;

    /** Label for profile view interest tennis field. */
    public static int sns_profile_interest_tennis = 2132020340;

    /** Label for profile view interest tequila field. */
    public static int sns_profile_interest_tequila = 2132020341;

    /** Label for profile view interest theater field. */
    public static int sns_profile_interest_theater = 2132020342;

    /** Label for profile view interest travel abroad field. */
    public static int sns_profile_interest_travel_abroad = 2132020343;

    /** Label for profile view interest tree hugger field. */
    public static int sns_profile_interest_tree_hugger = 2132020344;

    /** Label for profile view interest trendsetter field. */
    public static int sns_profile_interest_trendsetter = 2132020345;

    /** Label for profile view interest tv field. */
    public static int sns_profile_interest_tv = 2132020346;

    /** Label for profile view interest vegan field. */
    public static int sns_profile_interest_vegan = 2132020347;

    /** Label for profile view interest vegetarian field. */
    public static int sns_profile_interest_vegetarian = 2132020348;

    /** Label for profile view interest video blogger field. */
    public static int sns_profile_interest_video_blogger = 2132020349;

    /** Label for profile view interest video games field. */
    public static int sns_profile_interest_video_games = 2132020350;

    /** Label for profile view interest volleyball field. */
    public static int sns_profile_interest_volleyball = 2132020351;

    /** Label for profile view interest volunteering field. */
    public static int sns_profile_interest_volunteering = 2132020352;

    /** Label for profile view interest walking field. */
    public static int sns_profile_interest_walking = 2132020353;

    /** Label for profile view interest watching sports field. */
    public static int sns_profile_interest_watching_sports = 2132020354;

    /** Label for profile view interest water skiing field. */
    public static int sns_profile_interest_water_skiing = 2132020355;

    /** Label for profile view interest weight lifting field. */
    public static int sns_profile_interest_weight_lifting = 2132020356;

    /** Label for profile view interest whiskey field. */
    public static int sns_profile_interest_whiskey = 2132020357;

    /** Label for profile view interest wind surfing field. */
    public static int sns_profile_interest_wind_surfing = 2132020358;

    /** Label for profile view interest wine field. */
    public static int sns_profile_interest_wine = 2132020359;

    /** Label for profile view interest wings field. */
    public static int sns_profile_interest_wings = 2132020360;

    /** Label for profile view interest wood working field. */
    public static int sns_profile_interest_wood_working = 2132020361;

    /** Label for profile view interest writing field. */
    public static int sns_profile_interest_writing = 2132020362;

    /** Label for profile view interested in field. */
    public static int sns_profile_interested_in = 2132020363;

    /** Label for profile view interested in both field. */
    public static int sns_profile_interested_in_both = 2132020364;

    /** Label for profile view interested in everyone field. */
    public static int sns_profile_interested_in_everyone = 2132020365;

    /** Label for profile view interested in men field. */
    public static int sns_profile_interested_in_men = 2132020366;

    /** Label for profile view interested in women field. */
    public static int sns_profile_interested_in_women = 2132020367;

    /** Label for profile view interests field. */
    public static int sns_profile_interests = 2132020368;

    /** Label for profile view interests books tag. */
    public static int sns_profile_interests_books = 2132020369;

    /** Label for profile view interests category activity section. */
    public static int sns_profile_interests_category_activity = 2132020370;

    /** Label for profile view interests category entertainment section. */
    public static int sns_profile_interests_category_entertainment = 2132020371;

    /** Label for profile view interests category food/drink section. */
    public static int sns_profile_interests_category_food_drink = 2132020372;

    /** Label for profile view interests category music section. */
    public static int sns_profile_interests_category_music = 2132020373;

    /** Label for profile view interests category sports section. */
    public static int sns_profile_interests_category_sports = 2132020374;

    /** Label for profile view interests traits/values section. */
    public static int sns_profile_interests_category_traits_values = 2132020375;

    /** Label for profile view interests category travel section. */
    public static int sns_profile_interests_category_travel = 2132020376;

    /** Label for profile view interests family tag. */
    public static int sns_profile_interests_family = 2132020377;

    /** Label for profile view interests games tag. */
    public static int sns_profile_interests_games = 2132020378;

    /** Label for profile view interests movies tag. */
    public static int sns_profile_interests_movies = 2132020379;

    /** Label for profile view interests music tag. */
    public static int sns_profile_interests_music = 2132020380;

    /** Label for profile view interests party animal tag. */
    public static int sns_profile_interests_party_animal = 2132020381;

    /** Label for profile view interests pets tag. */
    public static int sns_profile_interests_pets = 2132020382;

    /** Label for profile view interests playing sports tag. */
    public static int sns_profile_interests_playing_sports = 2132020383;

    /** Label for profile view interests restaurants tag. */
    public static int sns_profile_interests_restaurants = 2132020384;

    /** Label for profile view interests tv tag. */
    public static int sns_profile_interests_tv = 2132020385;

    /** Label for profile view interests watching sports tag. */
    public static int sns_profile_interests_watching_sports = 2132020386;

    /** Label for profile view languages field. */
    public static int sns_profile_languages = 2132020387;

    /** Label for profile view location field. */
    public static int sns_profile_location = 2132020388;

    /** Label for profile view looking for field. */
    public static int sns_profile_looking_for = 2132020389;

    /** Label for profile view looking for casual field. */
    public static int sns_profile_looking_for_casual = 2132020390;

    /** Label for profile view looking for chat field. */
    public static int sns_profile_looking_for_chat = 2132020391;

    /** Label for profile view looking for dating field. */
    public static int sns_profile_looking_for_dating = 2132020392;

    /** Label for profile view looking for friendship field. */
    public static int sns_profile_looking_for_friendship = 2132020393;

    /** Label for profile view looking for husband field. */
    public static int sns_profile_looking_for_husband = 2132020394;

    /** Label for profile view looking for networking field. */
    public static int sns_profile_looking_for_networking = 2132020395;

    /** Label for profile view looking for no strings attached field. */
    public static int sns_profile_looking_for_no_strings_attached = 2132020396;

    /** Label for profile view looking for serious field. */
    public static int sns_profile_looking_for_serious = 2132020397;

    /** Label for profile view looking for significant other field. */
    public static int sns_profile_looking_for_significant_other = 2132020398;

    /** Label for profile view covid preference field. */
    public static int sns_profile_meet_covid_preference = 2132020399;

    /** Label for profile view meet up indoors/with mask field. */
    public static int sns_profile_meet_indoors_mask = 2132020400;

    /** Label for profile view meet not concerned field. */
    public static int sns_profile_meet_not_concerned = 2132020401;

    /** Label for profile view meet open to discussion field. */
    public static int sns_profile_meet_open_to_discussion = 2132020402;

    /** Label for profile view meet outdoors field. */
    public static int sns_profile_meet_outdoors = 2132020403;

    /** Label for profile view meet virtual field. */
    public static int sns_profile_meet_virtual = 2132020404;

    /** Label for profile name field. */
    public static int sns_profile_name = 2132020407;

    /** Label for profile view online status field. */
    public static int sns_profile_online = 2132020409;

    /** Label for profile view orientation field. */
    public static int sns_profile_orientation = 2132020410;

    /** Label for profile view orientation asexual field. */
    public static int sns_profile_orientation_asexual = 2132020411;

    /** Label for profile view orientation bisexual field. */
    public static int sns_profile_orientation_bisexual = 2132020412;

    /** Label for profile view orientation demisexual field. */
    public static int sns_profile_orientation_demisexual = 2132020413;

    /** Label for profile view orientation gay field. */
    public static int sns_profile_orientation_gay = 2132020414;

    /** Label for profile view orientation lesbian field. */
    public static int sns_profile_orientation_lesbian = 2132020415;

    /** Label for profile view orientation pansexual field. */
    public static int sns_profile_orientation_pansexual = 2132020416;

    /** Label for profile view orientation queer field. */
    public static int sns_profile_orientation_queer = 2132020417;

    /** Label for profile view orientation questioning field. */
    public static int sns_profile_orientation_questioning = 2132020418;

    /** Label for profile view orientation straight field. */
    public static int sns_profile_orientation_straight = 2132020419;

    /** Label for profile view relationship status field. */
    public static int sns_profile_relationship_status = 2132020422;

    /** Label for profile view religion field. */
    public static int sns_profile_religion = 2132020423;

    /** Label for profile view religion agnostic field. */
    public static int sns_profile_religion_agnostic = 2132020424;

    /** Label for profile view religion atheist field. */
    public static int sns_profile_religion_atheist = 2132020425;

    /** Label for profile view religion buddhist field. */
    public static int sns_profile_religion_buddhist = 2132020426;

    /** Label for profile view religion catholic field. */
    public static int sns_profile_religion_catholic = 2132020427;

    /** Label for profile view religion christian field. */
    public static int sns_profile_religion_christian = 2132020428;

    /** Label for profile view religion hindu field. */
    public static int sns_profile_religion_hindu = 2132020429;

    /** Label for profile view religion jewish field. */
    public static int sns_profile_religion_jewish = 2132020430;

    /** Label for profile view religion muslim field. */
    public static int sns_profile_religion_muslim = 2132020431;

    /** Label for profile view religion other field. */
    public static int sns_profile_religion_other = 2132020432;

    /** Label for profile view religion spiritual field. */
    public static int sns_profile_religion_spiritual = 2132020433;

    /** Label for profile view relationship status complicated. */
    public static int sns_profile_rs_complicated = 2132020435;

    /** Label for profile view relationship status married. */
    public static int sns_profile_rs_married = 2132020436;

    /** Label for profile view relationship status single. */
    public static int sns_profile_rs_single = 2132020437;

    /** Label for profile view relationship status taken. */
    public static int sns_profile_rs_taken = 2132020438;

    /** Label for profile view smoking field. */
    public static int sns_profile_smoking = 2132020439;

    /** Label for profile view smoking daily field. */
    public static int sns_profile_smoking_daily = 2132020440;

    /** Label for profile view smoking no field. */
    public static int sns_profile_smoking_no = 2132020441;

    /** Label for profile view smoking occasionally field. */
    public static int sns_profile_smoking_occasionally = 2132020442;
  }

  /** Styles for the profile view. */
  public static final class style {

    private style() {}

    /** The base profile view style. */
    public static int SnsProfileView = 2132085256;

    /** The chip style for profile interests. */
    public static int SnsProfileView_Interests_ChipStyle = 2132085257;

    /** The style resource for the profile tag icon. */
    public static int SnsProfileView_TagIconStyle = 2132085258;

    /** The style resource for the profile tag text. */
    public static int SnsProfileView_TagTextStyle = 2132085259;

    /** The style resource for the profile tag tooltip animation. */
    public static int SnsProfileView_TagToolTipAnimation = 2132085260;

    /** The style resource for the profile tag tooltip overlay. */
    public static int SnsProfileView_TagToolTipOverlayStyle = 2132085261;

    /** The style resource for the profile tag tooltip. */
    public static int SnsProfileView_TagTooltipStyle = 2132085262;

    /** The style resource for the profile tag view. */
    public static int SnsProfileView_TagViewStyle = 2132085263;

    /** The profile chip default theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Chip_Default = 2132085268;

    /** The profile interests activity theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_Activity = 2132085269;

    /** The profile interests entertainment theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_Entertainment = 2132085270;

    /** The profile interests food drink theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_FoodDrink = 2132085271;

    /** The profile interests music theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_Music = 2132085272;

    /** The profile interests sports theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_Sports = 2132085273;

    /** The profile interests traits values theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_TraitsValues = 2132085274;

    /** The profile interests travel theme overlay. */
    public static int SnsProfileView_ThemeOverlay_Interests_Travel = 2132085275;
  }
}
