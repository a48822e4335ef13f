/*
 * Declares a fixed table of 356 named int constants, one per field, with no methods and no state
 * that ever changes. The values rise by exactly one from 2131165190 to 2131165545, in the same
 * order as the field names sorted by character code. So every value is distinct, and any field's
 * value equals the first value plus its zero-based position in the list. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it when that class
 * is compiled. Changing a number here therefore has no effect on a caller until the caller is
 * rebuilt.
 */
package app;

/**
 * The class is final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static.
 */
public final class DrawableRes {
  /**
   * First and lowest value, at position 0. Every later value is 2131165190 plus its position. For
   * example, abc_btn_check_material sits at position 3 and so holds 2131165193. Because no two
   * values are equal, all of these fields can appear together as case labels in one switch. Two
   * equal values would make such a switch fail to compile.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  public static final int abc_action_bar_item_background_material = 2131165191;

  public static final int abc_btn_borderless_material = 2131165192;

  public static final int abc_btn_check_material = 2131165193;

  /**
   * The numeric suffixes _000 and _015 play no part in the values. These two fields are adjacent,
   * at 2131165194 and 2131165195, because only their sort position counts. The _00001 and _00012
   * pair further down works the same way, holding 2131165201 and 2131165202.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;

  public static final int abc_btn_colored_material = 2131165196;

  public static final int abc_btn_default_mtrl_shape = 2131165197;

  public static final int abc_btn_radio_material = 2131165198;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;

  public static final int abc_cab_background_internal_bg = 2131165203;

  public static final int abc_cab_background_top_material = 2131165204;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165205;

  public static final int abc_control_background_material = 2131165206;

  public static final int abc_dialog_material_background = 2131165207;

  public static final int abc_edit_text_material = 2131165208;

  public static final int abc_ic_ab_back_material = 2131165209;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;

  public static final int abc_ic_clear_material = 2131165211;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;

  public static final int abc_ic_go_search_api_material = 2131165213;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;

  public static final int abc_ic_menu_overflow_material = 2131165216;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;

  public static final int abc_ic_search_api_material = 2131165220;

  /**
   * The three star_black fields (2131165221 to 2131165223) all come before the three
   * star_half_black fields (2131165224 to 2131165226), because "b" sorts before "h". Within each
   * group, 16dp, 36dp and 48dp follow in that order.
   */
  public static final int abc_ic_star_black_16dp = 2131165221;

  public static final int abc_ic_star_black_36dp = 2131165222;

  public static final int abc_ic_star_black_48dp = 2131165223;

  public static final int abc_ic_star_half_black_16dp = 2131165224;

  public static final int abc_ic_star_half_black_36dp = 2131165225;

  public static final int abc_ic_star_half_black_48dp = 2131165226;

  public static final int abc_ic_voice_search_api_material = 2131165227;

  public static final int abc_item_background_holo_dark = 2131165228;

  public static final int abc_item_background_holo_light = 2131165229;

  public static final int abc_list_divider_material = 2131165230;

  public static final int abc_list_divider_mtrl_alpha = 2131165231;

  public static final int abc_list_focused_holo = 2131165232;

  public static final int abc_list_longpressed_holo = 2131165233;

  public static final int abc_list_pressed_holo_dark = 2131165234;

  public static final int abc_list_pressed_holo_light = 2131165235;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165236;

  public static final int abc_list_selector_background_transition_holo_light = 2131165237;

  public static final int abc_list_selector_disabled_holo_dark = 2131165238;

  public static final int abc_list_selector_disabled_holo_light = 2131165239;

  public static final int abc_list_selector_holo_dark = 2131165240;

  public static final int abc_list_selector_holo_light = 2131165241;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;

  public static final int abc_popup_background_mtrl_mult = 2131165243;

  public static final int abc_ratingbar_indicator_material = 2131165244;

  public static final int abc_ratingbar_material = 2131165245;

  public static final int abc_ratingbar_small_material = 2131165246;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;

  /**
   * The suffixes _000 and _005 again do not set the values. These two fields simply follow each
   * other at 2131165248 and 2131165249.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165251;

  public static final int abc_seekbar_thumb_material = 2131165252;

  public static final int abc_seekbar_tick_mark_material = 2131165253;

  public static final int abc_seekbar_track_material = 2131165254;

  public static final int abc_spinner_mtrl_am_alpha = 2131165255;

  public static final int abc_spinner_textfield_background_material = 2131165256;

  public static final int abc_switch_thumb_material = 2131165257;

  public static final int abc_switch_track_mtrl_alpha = 2131165258;

  public static final int abc_tab_indicator_material = 2131165259;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165260;

  /**
   * abc_text_cursor_material (2131165261) and the six text_select_handle fields (2131165262 to
   * 2131165267) come before every abc_textfield field. This is because "_" (code 95) sorts before
   * "f" (code 102), so the textfield run starts at 2131165268.
   */
  public static final int abc_text_cursor_material = 2131165261;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165263;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165267;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165268;

  public static final int abc_textfield_default_mtrl_alpha = 2131165269;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;

  public static final int abc_textfield_search_material = 2131165272;

  /**
   * This is the last field starting with abc_. That run covers 84 values, from 2131165190 to
   * 2131165273. A value v belongs to the run exactly when 2131165190 <= v <= 2131165273.
   */
  public static final int abc_vector_test = 2131165273;

  /**
   * The two avd_ fields take 2131165274 and 2131165275, at positions 84 and 85.
   */
  public static final int avd_hide_password = 2131165274;

  public static final int avd_show_password = 2131165275;

  /**
   * The banner_ run holds 12 values, from 2131165276 to 2131165287. For k from 1 to 4,
   * banner_image_k equals 2131165278 + k. For example, banner_image_3 gives 2131165281.
   */
  public static final int banner_cloud_first = 2131165276;

  public static final int banner_cloud_second = 2131165277;

  public static final int banner_cloud_third = 2131165278;

  public static final int banner_image_1 = 2131165279;

  public static final int banner_image_2 = 2131165280;

  public static final int banner_image_3 = 2131165281;

  public static final int banner_image_4 = 2131165282;

  public static final int banner_lower_text = 2131165283;

  public static final int banner_main = 2131165284;

  public static final int banner_main_guroomcat = 2131165285;

  public static final int banner_main_text = 2131165286;

  public static final int banner_upper_text = 2131165287;

  /**
   * The bg_ run holds 21 values, from 2131165288 to 2131165308. A name that is a prefix of another
   * sorts first. So bg_rounded (2131165297) comes directly before bg_rounded_banner (2131165298).
   */
  public static final int bg_container_find_location = 2131165288;

  public static final int bg_daily_event_item = 2131165289;

  public static final int bg_daily_forecast_item = 2131165290;

  public static final int bg_daily_forecast_recycle_item = 2131165291;

  public static final int bg_developer = 2131165292;

  public static final int bg_letter = 2131165293;

  public static final int bg_location_history_rounded = 2131165294;

  public static final int bg_location_history_rounded_special = 2131165295;

  public static final int bg_popup = 2131165296;

  public static final int bg_rounded = 2131165297;

  public static final int bg_rounded_banner = 2131165298;

  public static final int bg_rounded_letter = 2131165299;

  public static final int bg_rounded_main_card = 2131165300;

  public static final int bg_rounded_tip = 2131165301;

  public static final int bg_rounded_ttt = 2131165302;

  public static final int bg_ttt_forecast_max = 2131165303;

  public static final int bg_ttt_forecast_min = 2131165304;

  public static final int bg_widget_container_black = 2131165305;

  public static final int bg_widget_container_white = 2131165306;

  public static final int bg_widget_sky_blue_image_container = 2131165307;

  public static final int bg_widget_transparent_image_container = 2131165308;

  /**
   * The common_ run holds 19 values, from 2131165309 to 2131165327. Within it, the
   * icon_dark_normal_background field (2131165313) comes before icon_disabled (2131165314),
   * because "da" sorts before "di".
   */
  public static final int common_full_open_on_phone = 2131165309;

  public static final int common_google_signin_btn_icon_dark = 2131165310;

  public static final int common_google_signin_btn_icon_dark_focused = 2131165311;

  public static final int common_google_signin_btn_icon_dark_normal = 2131165312;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165313;

  public static final int common_google_signin_btn_icon_disabled = 2131165314;

  public static final int common_google_signin_btn_icon_light = 2131165315;

  public static final int common_google_signin_btn_icon_light_focused = 2131165316;

  public static final int common_google_signin_btn_icon_light_normal = 2131165317;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131165318;

  public static final int common_google_signin_btn_text_dark = 2131165319;

  public static final int common_google_signin_btn_text_dark_focused = 2131165320;

  public static final int common_google_signin_btn_text_dark_normal = 2131165321;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131165322;

  public static final int common_google_signin_btn_text_disabled = 2131165323;

  public static final int common_google_signin_btn_text_light = 2131165324;

  public static final int common_google_signin_btn_text_light_focused = 2131165325;

  public static final int common_google_signin_btn_text_light_normal = 2131165326;

  public static final int common_google_signin_btn_text_light_normal_background = 2131165327;

  /**
   * The two decor_ fields hold 2131165328 and 2131165329. The six design_ fields that follow run
   * from 2131165330 to 2131165335.
   */
  public static final int decor_horizontal_divider = 2131165328;

  public static final int decor_vertical_divider = 2131165329;

  public static final int design_bottom_navigation_item_background = 2131165330;

  public static final int design_fab_background = 2131165331;

  public static final int design_ic_visibility = 2131165332;

  public static final int design_ic_visibility_off = 2131165333;

  public static final int design_password_eye = 2131165334;

  public static final int design_snackbar_background = 2131165335;

  /**
   * The dress_ run holds 19 values, from 2131165336 to 2131165354. dress_long_sleeve (2131165340)
   * comes before dress_longpadding (2131165341), because "_" sorts before any lowercase letter.
   */
  public static final int dress_cardigan = 2131165336;

  public static final int dress_coat = 2131165337;

  public static final int dress_hoody = 2131165338;

  public static final int dress_jacket = 2131165339;

  public static final int dress_long_sleeve = 2131165340;

  public static final int dress_longpadding = 2131165341;

  public static final int dress_napping_underclothe = 2131165342;

  public static final int dress_neckwarmer = 2131165343;

  public static final int dress_riderjacket = 2131165344;

  public static final int dress_shirt = 2131165345;

  public static final int dress_short_sleeve = 2131165346;

  public static final int dress_shortpadding = 2131165347;

  public static final int dress_sleeveless = 2131165348;

  public static final int dress_slimcoat = 2131165349;

  public static final int dress_slimknit = 2131165350;

  public static final int dress_summercardigan = 2131165351;

  public static final int dress_trenchcoat = 2131165352;

  public static final int dress_underclothes = 2131165353;

  public static final int dress_woolknit = 2131165354;

  /**
   * The five dust_ fields run from 2131165355 to 2131165359. The plain seek_bar field comes first
   * because it is a prefix of the four thumb names.
   */
  public static final int dust_seek_bar = 2131165355;

  public static final int dust_seek_bar_thumb_blue = 2131165356;

  public static final int dust_seek_bar_thumb_green = 2131165357;

  public static final int dust_seek_bar_thumb_orange = 2131165358;

  public static final int dust_seek_bar_thumb_red = 2131165359;

  /**
   * These two fields hold 2131165360 and 2131165361. They sit between the dust_ and ic_ runs
   * because "g" falls between "d" and "i".
   */
  public static final int googleg_disabled_color_18 = 2131165360;

  public static final int googleg_standard_color_18 = 2131165361;

  /**
   * The ic_ run holds 46 values, from 2131165362 to 2131165407. The four ic_close_ fields
   * (2131165370 to 2131165373) come before ic_cloudy (2131165374), because "s" sorts before "u".
   */
  public static final int ic_back = 2131165362;

  public static final int ic_blur = 2131165363;

  public static final int ic_bottom_cloth_selected = 2131165364;

  public static final int ic_bottom_cloth_unselected = 2131165365;

  public static final int ic_bottom_setting_selected = 2131165366;

  public static final int ic_bottom_setting_unselected = 2131165367;

  public static final int ic_bottom_weather_selected = 2131165368;

  public static final int ic_bottom_weather_unselected = 2131165369;

  public static final int ic_close_black = 2131165370;

  public static final int ic_close_floating = 2131165371;

  public static final int ic_close_grey = 2131165372;

  public static final int ic_close_white = 2131165373;

  public static final int ic_cloudy = 2131165374;

  public static final int ic_delete = 2131165375;

  public static final int ic_developer = 2131165376;

  public static final int ic_error = 2131165377;

  public static final int ic_insta = 2131165378;

  public static final int ic_language = 2131165379;

  public static final int ic_letter_black = 2131165380;

  public static final int ic_letter_white = 2131165381;

  public static final int ic_little_cloudy = 2131165382;

  public static final int ic_location_black = 2131165383;

  public static final int ic_location_white = 2131165384;

  public static final int ic_mail = 2131165385;

  /**
   * These four ic_microdust_ values follow plain spelling order: bad 2131165386, good 2131165387,
   * normal 2131165388 and terrible 2131165389.
   */
  public static final int ic_microdust_bad = 2131165386;

  public static final int ic_microdust_good = 2131165387;

  public static final int ic_microdust_normal = 2131165388;

  public static final int ic_microdust_terrible = 2131165389;

  public static final int ic_moon = 2131165390;

  public static final int ic_mtrl_chip_checked_black = 2131165391;

  public static final int ic_mtrl_chip_checked_circle = 2131165392;

  public static final int ic_mtrl_chip_close_circle = 2131165393;

  public static final int ic_playstore = 2131165394;

  public static final int ic_rain = 2131165395;

  public static final int ic_refresh_b = 2131165396;

  public static final int ic_refresh_w = 2131165397;

  public static final int ic_search_black = 2131165398;

  public static final int ic_search_grey = 2131165399;

  public static final int ic_search_tip_space_check = 2131165400;

  public static final int ic_setting_b = 2131165401;

  public static final int ic_setting_w = 2131165402;

  public static final int ic_snow = 2131165403;

  public static final int ic_sunny = 2131165404;

  public static final int ic_temp_unit = 2131165405;

  public static final int ic_tip = 2131165406;

  public static final int ic_version = 2131165407;

  /**
   * The img_ run is the largest, with 85 values from 2131165408 to 2131165492, at positions 218 to
   * 302. img_cloud_rain_sm, img_cloud_sm and img_cloud_snow_sm follow one another because "r"
   * sorts before "s", and "sm" sorts before "sn".
   */
  public static final int img_cloud_rain_sm = 2131165408;

  public static final int img_cloud_sm = 2131165409;

  public static final int img_cloud_snow_sm = 2131165410;

  public static final int img_dust_progressbar_dis = 2131165411;

  public static final int img_dust_progressbar_nor = 2131165412;

  public static final int img_empty_location_list = 2131165413;

  public static final int img_error_main = 2131165414;

  public static final int img_forecast_chilly = 2131165415;

  public static final int img_forecast_cloud_many = 2131165416;

  public static final int img_forecast_cloudy = 2131165417;

  public static final int img_forecast_coldwave = 2131165418;

  public static final int img_forecast_coldwave_warning = 2131165419;

  public static final int img_forecast_gasmask = 2131165420;

  public static final int img_forecast_heat = 2131165421;

  public static final int img_forecast_heat_very = 2131165422;

  public static final int img_forecast_heat_warning = 2131165423;

  public static final int img_forecast_heavy_snow = 2131165424;

  public static final int img_forecast_heavy_snow_warning = 2131165425;

  public static final int img_forecast_mask = 2131165426;

  public static final int img_forecast_normal = 2131165427;

  public static final int img_forecast_rain = 2131165428;

  public static final int img_forecast_rain_warning = 2131165429;

  public static final int img_forecast_snow = 2131165430;

  public static final int img_forecast_strong_wind = 2131165431;

  public static final int img_forecast_strong_wind_warning = 2131165432;

  public static final int img_forecast_typhoon = 2131165433;

  public static final int img_forecast_typhoon_warning = 2131165434;

  public static final int img_letter_guha = 2131165435;

  public static final int img_little_cloud_day_sm = 2131165436;

  public static final int img_little_cloud_night_sm = 2131165437;

  /**
   * All img_main_ fields form one unbroken block of 36 values, from 2131165438 to 2131165473. The
   * block ends with the four img_main_x fields, because "x" sorts after every other letter used
   * here.
   */
  public static final int img_main_basic_bad_non = 2131165438;

  public static final int img_main_basic_verybad_non = 2131165439;

  public static final int img_main_bg_bottom = 2131165440;

  public static final int img_main_bg_bottom_blur = 2131165441;

  public static final int img_main_bg_heat = 2131165442;

  public static final int img_main_bg_rain_bottom = 2131165443;

  public static final int img_main_bg_rain_top = 2131165444;

  public static final int img_main_bg_sleet_bottom = 2131165445;

  public static final int img_main_bg_sleet_top = 2131165446;

  public static final int img_main_bg_snow_bottom = 2131165447;

  public static final int img_main_bg_snow_top = 2131165448;

  public static final int img_main_bg_star = 2131165449;

  public static final int img_main_blur_fine_non = 2131165450;

  public static final int img_main_cloud_little_fine = 2131165451;

  public static final int img_main_cold = 2131165452;

  public static final int img_main_cool_1 = 2131165453;

  public static final int img_main_cool_2 = 2131165454;

  public static final int img_main_gasmask = 2131165455;

  public static final int img_main_heat = 2131165456;

  public static final int img_main_hot = 2131165457;

  /**
   * img_main_little_hot (2131165458) comes before img_main_littlecold (2131165459), for the same
   * reason as in the dress_ run: "_" sorts before "c".
   */
  public static final int img_main_little_hot = 2131165458;

  public static final int img_main_littlecold = 2131165459;

  public static final int img_main_overcast_fine_cloud_r = 2131165460;

  public static final int img_main_overcast_fine_non = 2131165461;

  public static final int img_main_rain_bad_non = 2131165462;

  public static final int img_main_rain_fine_non = 2131165463;

  public static final int img_main_rain_verybad_non = 2131165464;

  public static final int img_main_verycold_1 = 2131165465;

  public static final int img_main_verycold_2 = 2131165466;

  public static final int img_main_willrain_bad_non = 2131165467;

  public static final int img_main_willrain_fine_non = 2131165468;

  public static final int img_main_willrain_verybad_non = 2131165469;

  public static final int img_main_xmas_cold = 2131165470;

  public static final int img_main_xmas_littlecold_1 = 2131165471;

  public static final int img_main_xmas_littlecold_2 = 2131165472;

  public static final int img_main_xmas_verycold = 2131165473;

  public static final int img_many_cloud_day_sm = 2131165474;

  public static final int img_many_cloud_night_sm = 2131165475;

  /**
   * Each img_microdust_ name comes as an _lg and _sm pair. Because "l" sorts before "s", the _sm
   * value is always the _lg value plus one. The pairs are bad 2131165476/477, error 478/479, good
   * 480/481, notbad 482/483 and sobad 484/485.
   */
  public static final int img_microdust_bad_lg = 2131165476;

  public static final int img_microdust_bad_sm = 2131165477;

  public static final int img_microdust_error_lg = 2131165478;

  public static final int img_microdust_error_sm = 2131165479;

  public static final int img_microdust_good_lg = 2131165480;

  public static final int img_microdust_good_sm = 2131165481;

  public static final int img_microdust_notbad_lg = 2131165482;

  public static final int img_microdust_notbad_sm = 2131165483;

  public static final int img_microdust_sobad_lg = 2131165484;

  public static final int img_microdust_sobad_sm = 2131165485;

  public static final int img_moon_sm = 2131165486;

  public static final int img_rain_with_snow_sm = 2131165487;

  public static final int img_splash_cat = 2131165488;

  public static final int img_splash_cloud_l = 2131165489;

  public static final int img_splash_cloud_r = 2131165490;

  public static final int img_splash_logo = 2131165491;

  public static final int img_sunny_sm = 2131165492;

  /**
   * The two isb_ fields hold 2131165493 and 2131165494. The single letter_text field follows at
   * 2131165495.
   */
  public static final int isb_indicator_rounded_corners = 2131165493;

  public static final int isb_indicator_square_corners = 2131165494;

  public static final int letter_text = 2131165495;

  /**
   * The two mtrl_ fields hold 2131165496 and 2131165497. The single navigation_ field follows at
   * 2131165498.
   */
  public static final int mtrl_snackbar_background = 2131165496;

  public static final int mtrl_tabs_default_indicator = 2131165497;

  public static final int navigation_empty_icon = 2131165498;

  /**
   * The eleven notification_ fields run from 2131165499 to 2131165509.
   * notify_panel_notification_icon_bg comes after them at 2131165510, because "notifi" sorts
   * before "notify".
   */
  public static final int notification_action_background = 2131165499;

  public static final int notification_bg = 2131165500;

  public static final int notification_bg_low = 2131165501;

  public static final int notification_bg_low_normal = 2131165502;

  public static final int notification_bg_low_pressed = 2131165503;

  public static final int notification_bg_normal = 2131165504;

  public static final int notification_bg_normal_pressed = 2131165505;

  public static final int notification_icon_background = 2131165506;

  public static final int notification_template_icon_bg = 2131165507;

  public static final int notification_template_icon_low_bg = 2131165508;

  public static final int notification_tile_bg = 2131165509;

  public static final int notify_panel_notification_icon_bg = 2131165510;

  /**
   * The popup_ run holds five values, from 2131165511 to 2131165515. popup_image_1 and
   * popup_image_2 come before the popup_img_ names, because "imag" sorts before "img_".
   */
  public static final int popup_image_1 = 2131165511;

  public static final int popup_image_2 = 2131165512;

  public static final int popup_img_findpage = 2131165513;

  public static final int popup_img_selderex = 2131165514;

  public static final int popup_img_search_tip = 2131165515;

  /**
   * The five preview_ fields run from 2131165516 to 2131165520, in plain spelling order of their
   * sizes and kinds.
   */
  public static final int preview_large_weather_widget = 2131165516;

  public static final int preview_medium_weather_widget = 2131165517;

  public static final int preview_small_dust_widget = 2131165518;

  public static final int preview_small_weather_widget = 2131165519;

  public static final int preview_weekly_weather_widget = 2131165520;

  /**
   * The four tab_ fields run from 2131165521 to 2131165524. tab_layout, at 2131165522, falls
   * between tab_cloth and tab_setting.
   */
  public static final int tab_cloth = 2131165521;

  public static final int tab_layout = 2131165522;

  public static final int tab_setting = 2131165523;

  public static final int tab_weather = 2131165524;

  /**
   * The two tooltip_ fields hold 2131165525 and 2131165526. The three ttt_ fields follow, from
   * 2131165527 to 2131165529.
   */
  public static final int tooltip_frame_dark = 2131165525;

  public static final int tooltip_frame_light = 2131165526;

  public static final int ttt_bg_snow_l = 2131165527;

  public static final int ttt_bg_snow_r = 2131165528;

  public static final int ttt_bg_star = 2131165529;

  /**
   * The widget_ run holds the last 16 values, from 2131165530 to 2131165545. The widget_main_
   * names come before the widget_many_ names, because "mai" sorts before "man".
   */
  public static final int widget_little_cloud_l = 2131165530;

  public static final int widget_little_cloud_r = 2131165531;

  public static final int widget_main_cloud_cat = 2131165532;

  public static final int widget_main_gasmask = 2131165533;

  public static final int widget_main_many_cloud = 2131165534;

  public static final int widget_main_mask = 2131165535;

  public static final int widget_main_mask_sleet = 2131165536;

  public static final int widget_main_mask_snow = 2131165537;

  public static final int widget_main_mask_take_umbrella = 2131165538;

  public static final int widget_main_mask_umbrella_cat = 2131165539;

  public static final int widget_main_sleet = 2131165540;

  public static final int widget_main_snow = 2131165541;

  public static final int widget_main_take_umbrella = 2131165542;

  public static final int widget_main_umbrella = 2131165543;

  public static final int widget_many_cloud_l = 2131165544;

  /**
   * This is the highest value, 2131165545, equal to 2131165190 + 355, which confirms 356
   * constants. Every value is positive and lies 16318102 or more below Integer.MAX_VALUE
   * (2147483647). Adding an offset smaller than that to any of them cannot overflow an int.
   */
  public static final int widget_many_cloud_r = 2131165545;
}
