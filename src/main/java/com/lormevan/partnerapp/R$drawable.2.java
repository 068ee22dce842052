package com.lormevan.partnerapp;

/*
 * Drawable resource identifiers, each a fixed integer constant naming one image resource.
 */
public final class R$drawable {
    /**
     * Every value in this class has the upper half 0x7f07, and the lower half rises by exactly one
     * per line in the order written, starting at 0x018d here. So home is 0x7f07018d and
     * home_active is 0x7f07018e. The top byte 0x7f is below 0x80, so every value is a positive
     * int. Sign checks and widening to long leave the values unchanged.
     */
    public static final int app_uicomponents_tabbar_images_home = 0x7f07018d;
    /**
     * Each base name is followed directly by its _active name, so the two values differ by one, as
     * 0x7f07018d and 0x7f07018e do. Nothing in this class makes that gap a contract, so code
     * should name the constant it wants rather than add an offset to another one.
     */
    public static final int app_uicomponents_tabbar_images_home_active = 0x7f07018e;
    public static final int app_uicomponents_tabbar_images_improvement_areas = 0x7f07018f;
    public static final int app_uicomponents_tabbar_images_improvement_areas_active = 0x7f070190;
    public static final int app_uicomponents_tabbar_images_pricing = 0x7f070191;
    public static final int app_uicomponents_tabbar_images_pricing_active = 0x7f070192;
    /**
     * Order is plain character order, not word by word. After the shared "pricing_", "a" sorts
     * before "c", so pricing_active_china comes before pricing_china. The four pricing low halves
     * run 0x191 for the base, 0x192 for active, 0x193 for active_china and 0x194 for china.
     */
    public static final int app_uicomponents_tabbar_images_pricing_active_china = 0x7f070193;
    public static final int app_uicomponents_tabbar_images_pricing_china = 0x7f070194;
    public static final int app_uicomponents_tabbar_images_recon = 0x7f070195;
    public static final int app_uicomponents_tabbar_images_recon_active = 0x7f070196;
    public static final int app_uicomponents_tabbar_images_recon_active_china = 0x7f070197;
    public static final int app_uicomponents_tabbar_images_recon_china = 0x7f070198;
    public static final int app_uicomponents_tabbar_images_rules = 0x7f070199;
    public static final int app_uicomponents_tabbar_images_rules_active = 0x7f07019a;
    public static final int app_uicomponents_tabbar_images_three_c = 0x7f07019b;
    public static final int app_uicomponents_tabbar_images_three_c_active = 0x7f07019c;
    public static final int app_uicomponents_tabbar_images_trends = 0x7f07019d;
    public static final int app_uicomponents_tabbar_images_trends_active = 0x7f07019e;
    public static final int app_uicomponents_tabbar_images_wizard = 0x7f07019f;
    public static final int app_uicomponents_tabbar_images_wizard_active = 0x7f0701a0;
    /**
     * The run continues across prefixes without a gap. This entry takes 0x7f0701a1, one past
     * wizard_active at 0x7f0701a0. Sorted position alone decides each value, not which group a
     * name seems to belong to.
     */
    public static final int autofill_inline_suggestion_chip_background = 0x7f0701a1;
    public static final int avd_hide_password = 0x7f0701a2;
    public static final int avd_show_password = 0x7f0701a3;
    public static final int baseline_photo_camera_white_24 = 0x7f0701a4;
    public static final int bg_rectangle_corner = 0x7f0701a5;
    public static final int bg_splash = 0x7f0701a6;
    public static final int btn_checkbox_checked_mtrl = 0x7f0701a7;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0701a8;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0701a9;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0701aa;
    public static final int btn_radio_off_mtrl = 0x7f0701ab;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0701ac;
    public static final int btn_radio_on_mtrl = 0x7f0701ad;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0701ae;
    public static final int common_full_open_on_phone = 0x7f0701af;
    /**
     * The sign-in names come in dark and light, each as an icon and a text kind. Each has a plain
     * name plus focused, normal and normal_background forms, and each kind has one disabled form.
     * That gives eighteen constants, from 0x7f0701b0 through 0x7f0701c1.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0701b0;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0701b1;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0701b2;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0701b3;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0701b4;
    public static final int common_google_signin_btn_icon_light = 0x7f0701b5;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0701b6;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0701b7;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0701b8;
    public static final int common_google_signin_btn_text_dark = 0x7f0701b9;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0701ba;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0701bb;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0701bc;
    public static final int common_google_signin_btn_text_disabled = 0x7f0701bd;
    public static final int common_google_signin_btn_text_light = 0x7f0701be;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0701bf;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0701c0;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0701c1;
    public static final int default_scroll_handle_bottom = 0x7f0701c2;
    public static final int default_scroll_handle_left = 0x7f0701c3;
    public static final int default_scroll_handle_right = 0x7f0701c4;
    public static final int default_scroll_handle_top = 0x7f0701c5;
    public static final int design_bottom_navigation_item_background = 0x7f0701c6;
    public static final int design_fab_background = 0x7f0701c7;
    public static final int design_ic_visibility = 0x7f0701c8;
    public static final int design_ic_visibility_off = 0x7f0701c9;
    public static final int design_password_eye = 0x7f0701ca;
    public static final int design_snackbar_background = 0x7f0701cb;
    public static final int torvenor_baseline_refresh_white_24 = 0x7f0701cc;
    public static final int torvenor_bg_capsule_blue = 0x7f0701cd;
    public static final int torvenor_bg_grey_border = 0x7f0701ce;
    public static final int torvenor_bg_rounded_rect = 0x7f0701cf;
    public static final int torvenor_close = 0x7f0701d0;
    public static final int torvenor_custom_arrow = 0x7f0701d1;
    public static final int torvenor_image_frame = 0x7f0701d2;
    public static final int torvenor_left_arrow = 0x7f0701d3;
    public static final int torvenor_outer_line = 0x7f0701d4;
    public static final int torvenor_right_arrow = 0x7f0701d5;
    public static final int torvenor_rotate = 0x7f0701d6;
    public static final int googleg_disabled_color_18 = 0x7f0701d7;
    public static final int googleg_standard_color_18 = 0x7f0701d8;
    /**
     * Length does not affect the value, and these long names are ordinary Java identifiers. This
     * entry holds 0x7f0701d9 only because it sorts directly after googleg_standard_color_18 at
     * 0x7f0701d8.
     */
    public static final int hmsexpoyoosmodules_packages_common_components_modals_wrong = 0x7f0701d9;
    public static final int hmsexpoyoosmodules_packages_common_icons_agoda_agoda = 0x7f0701da;
    public static final int hmsexpoyoosmodules_packages_common_icons_blockroomsforfriendsnfamiliesicon_blockroomsforfriendsnfamilies = 0x7f0701db;
    public static final int hmsexpoyoosmodules_packages_common_icons_bookingcom_bookingcom = 0x7f0701dc;
    public static final int hmsexpoyoosmodules_packages_common_icons_bookingicon_modifybooking = 0x7f0701dd;
    public static final int hmsexpoyoosmodules_packages_common_icons_cleartrip_cleartrip = 0x7f0701de;
    public static final int hmsexpoyoosmodules_packages_common_icons_contractualtermsicon_contractualterms = 0x7f0701df;
    public static final int hmsexpoyoosmodules_packages_common_icons_createticketicon_vector = 0x7f0701e0;
    public static final int hmsexpoyoosmodules_packages_common_icons_dailypayout_dailypayout = 0x7f0701e1;
    public static final int hmsexpoyoosmodules_packages_common_icons_delete_delete = 0x7f0701e2;
    public static final int hmsexpoyoosmodules_packages_common_icons_easemytrip_easemytrip = 0x7f0701e3;
    public static final int hmsexpoyoosmodules_packages_common_icons_expedia_expedia = 0x7f0701e4;
    public static final int hmsexpoyoosmodules_packages_common_icons_eye_eye = 0x7f0701e5;
    public static final int hmsexpoyoosmodules_packages_common_icons_gommt_gommt = 0x7f0701e6;
    public static final int hmsexpoyoosmodules_packages_common_icons_gommtvertical_gommtvertical = 0x7f0701e7;
    public static final int hmsexpoyoosmodules_packages_common_icons_guesticon_guest_icon = 0x7f0701e8;
    public static final int hmsexpoyoosmodules_packages_common_icons_happyeasygo_heg = 0x7f0701e9;
    public static final int hmsexpoyoosmodules_packages_common_icons_hotelicon_hotelicon = 0x7f0701ea;
    public static final int hmsexpoyoosmodules_packages_common_icons_knowledgetips_tip = 0x7f0701eb;
    public static final int hmsexpoyoosmodules_packages_common_icons_leadingicon_leadingicon = 0x7f0701ec;
    public static final int hmsexpoyoosmodules_packages_common_icons_locationnudgeicon_locationnudgeicon = 0x7f0701ed;
    public static final int hmsexpoyoosmodules_packages_common_icons_lockicon_lockscreen = 0x7f0701ee;
    public static final int hmsexpoyoosmodules_packages_common_icons_makemytrip_makemytrip = 0x7f0701ef;
    public static final int hmsexpoyoosmodules_packages_common_icons_oyomarker_oyomarker = 0x7f0701f0;
    public static final int hmsexpoyoosmodules_packages_common_icons_paymentrelateddocumentspoliciesicon_paymentrelateddocumentspolicies = 0x7f0701f1;
    public static final int hmsexpoyoosmodules_packages_common_icons_pointer_pointer = 0x7f0701f2;
    public static final int hmsexpoyoosmodules_packages_common_icons_policyicon_vector = 0x7f0701f3;
    public static final int hmsexpoyoosmodules_packages_common_icons_stargreen_stargreen = 0x7f0701f4;
    public static final int hmsexpoyoosmodules_packages_common_icons_stargreenfilled_stargreenfilled = 0x7f0701f5;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_desktopwidgetbg = 0x7f0701f6;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_mobilebottombar = 0x7f0701f7;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_mobilesystemappbar = 0x7f0701f8;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_mobilewidgetbg_5x = 0x7f0701f9;
    public static final int hmsexpoyoosmodules_packages_common_icons_support_vector = 0x7f0701fa;
    public static final int hmsexpoyoosmodules_packages_common_icons_transparenttick_status_positive = 0x7f0701fb;
    public static final int hmsexpoyoosmodules_packages_common_icons_traveloka_traveloka = 0x7f0701fc;
    public static final int hmsexpoyoosmodules_packages_common_icons_updateownerprofileicon_updateownerprofile = 0x7f0701fd;
    public static final int hmsexpoyoosmodules_packages_common_icons_updatepropertyprofileicon_updatepropertyprofile = 0x7f0701fe;
    public static final int hmsexpoyoosmodules_packages_common_icons_users_users = 0x7f0701ff;
    public static final int hmsexpoyoosmodules_packages_common_icons_valueaddedservicesicon_valueaddedservices = 0x7f070200;
    public static final int hmsexpoyoosmodules_packages_common_icons_warningicon_warningicon = 0x7f070201;
    public static final int hmsexpoyoosmodules_packages_common_icons_whythisicon_whythisicon = 0x7f070202;
    public static final int hmsexpoyoosmodules_packages_common_icons_yatra_yatra = 0x7f070203;
    public static final int hmsexpoyoosmodules_packages_common_icons_zoominicon_zoomin = 0x7f070204;
    public static final int hmsexpoyoosmodules_packages_common_icons_zoomouticon_zoomout = 0x7f070205;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_checkbox_down = 0x7f070206;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_floor_drop_banner = 0x7f070207;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_status_positive_green = 0x7f070208;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_status_positive_white = 0x7f070209;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_tipbulb = 0x7f07020a;
    public static final int hmsexpoyoosmodules_packages_pboi_components_banner_pboibanner = 0x7f07020b;
    public static final int hmsexpoyoosmodules_packages_pricing_components_thumbcomponent_slider_handle = 0x7f07020c;
    public static final int hmsexpoyoosmodules_packages_reputationmanager_src_svgicons_reviewstar = 0x7f07020d;
    public static final int hmsexpoyoosmodules_packages_reputationmanager_src_svgicons_staricon = 0x7f07020e;
    public static final int hmsexpoyoosmodules_packages_reputationmanager_src_svgicons_usericon = 0x7f07020f;
    public static final int hmsexpoyoosmodules_packages_selfonboardingl2_src_photocollection_icons_l2checklistbackground_l2_back = 0x7f070210;
    public static final int hmsexpoyoosmodules_packages_soscreenfreeze_src_icons_bannersoldouticon_bannersoldout = 0x7f070211;
    public static final int hmsexpoyoosmodules_packages_soscreenfreeze_src_icons_splashsoldouticon_largedevice = 0x7f070212;
    public static final int hmsexpoyoosmodules_packages_soscreenfreeze_src_icons_splashsoldouticon_smalldevice = 0x7f070213;
    public static final int hmsexpoyoosmodules_packages_staffmanagement_icons_nudgekey_icon = 0x7f070214;
    public static final int hmsexpoyoosmodules_packages_staffmanagement_icons_permissionskey_icon = 0x7f070215;
    public static final int ic_torvenor_aadhaar = 0x7f070216;
    /**
     * ic_drop_down, ic_drop_up and ic_dropdown are three separate constants with separate values:
     * 0x7f070217, 0x7f070218 and 0x7f070219. ic_dropdown comes last because, after "ic_drop", the
     * underscore sorts before the letter "d".
     */
    public static final int ic_drop_down = 0x7f070217;
    public static final int ic_drop_up = 0x7f070218;
    public static final int ic_dropdown = 0x7f070219;
    public static final int ic_mtrl_checked_circle = 0x7f07021a;
    public static final int ic_mtrl_chip_checked_black = 0x7f07021b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07021c;
    public static final int ic_mtrl_chip_close_circle = 0x7f07021d;
    public static final int ic_notification_co_oyo = 0x7f07021e;
    public static final int ic_pause = 0x7f07021f;
    public static final int ic_play_arrow = 0x7f070220;
    public static final int ic_stop = 0x7f070221;
    public static final int ic_stop_video = 0x7f070222;
    public static final int ic_take_video = 0x7f070223;
    public static final int linear_bg = 0x7f070224;
    public static final int material_ic_calendar_black_24dp = 0x7f070225;
    public static final int material_ic_clear_black_24dp = 0x7f070226;
    public static final int material_ic_edit_black_24dp = 0x7f070227;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070228;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070229;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07022a;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07022b;
    public static final int moe_close = 0x7f07022c;
    public static final int moe_rich_push_arrow_background = 0x7f07022d;
    public static final int moe_rich_push_arrow_left = 0x7f07022e;
    public static final int moe_rich_push_arrow_right = 0x7f07022f;
    public static final int moe_rich_push_current_position = 0x7f070230;
    public static final int moe_rich_push_dark_cross = 0x7f070231;
    public static final int moe_rich_push_dark_indicator = 0x7f070232;
    public static final int moe_rich_push_dark_separator = 0x7f070233;
    public static final int moe_rich_push_indicator_background = 0x7f070234;
    public static final int moe_rich_push_light_cross = 0x7f070235;
    public static final int moe_rich_push_light_separator = 0x7f070236;
    public static final int moe_rich_push_other_items = 0x7f070237;
    public static final int mtrl_dialog_background = 0x7f070238;
    public static final int mtrl_dropdown_arrow = 0x7f070239;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07023a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07023b;
    public static final int mtrl_ic_cancel = 0x7f07023c;
    public static final int mtrl_ic_error = 0x7f07023d;
    public static final int mtrl_popupmenu_background = 0x7f07023e;
    public static final int mtrl_popupmenu_background_dark = 0x7f07023f;
    public static final int mtrl_tabs_default_indicator = 0x7f070240;
    public static final int navigation_empty_icon = 0x7f070241;
    /**
     * The node_modules_ names follow the same character order as the rest. The calendars entries
     * come before the checkbox entries because "a" sorts before "h" after "reactnativec". Inside
     * each block, the order is by name, so next comes before previous and down before up.
     */
    public static final int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f070242;
    public static final int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f070243;
    public static final int node_modules_reactnativecalendars_src_img_down = 0x7f070244;
    public static final int node_modules_reactnativecalendars_src_img_up = 0x7f070245;
    public static final int node_modules_reactnativecheckbox_img_ic_check_box = 0x7f070246;
    public static final int node_modules_reactnativecheckbox_img_ic_check_box_outline_blank = 0x7f070247;
    public static final int node_modules_reactnativecheckbox_img_ic_indeterminate_check_box = 0x7f070248;
    /**
     * Names with a double underscore after flat_16 come before every two-letter name such as
     * flat_16_ad, because the underscore sorts before every lowercase letter. This block starts at
     * 0x7f070249 and holds nineteen such names. That puts flat_16_ad at 0x7f070249 plus 0x13,
     * which is 0x7f07025c.
     */
    public static final int node_modules_reactnativeflags_flags_flat_16__abkhazia = 0x7f070249;
    public static final int node_modules_reactnativeflags_flags_flat_16__basquecountry = 0x7f07024a;
    public static final int node_modules_reactnativeflags_flags_flat_16__britishantarcticterritory = 0x7f07024b;
    public static final int node_modules_reactnativeflags_flags_flat_16__commonwealth = 0x7f07024c;
    public static final int node_modules_reactnativeflags_flags_flat_16__england = 0x7f07024d;
    public static final int node_modules_reactnativeflags_flags_flat_16__gosquared = 0x7f07024e;
    public static final int node_modules_reactnativeflags_flags_flat_16__kosovo = 0x7f07024f;
    public static final int node_modules_reactnativeflags_flags_flat_16__mars = 0x7f070250;
    public static final int node_modules_reactnativeflags_flags_flat_16__nagornokarabakh = 0x7f070251;
    public static final int node_modules_reactnativeflags_flags_flat_16__nato = 0x7f070252;
    public static final int node_modules_reactnativeflags_flags_flat_16__northerncyprus = 0x7f070253;
    public static final int node_modules_reactnativeflags_flags_flat_16__olympics = 0x7f070254;
    public static final int node_modules_reactnativeflags_flags_flat_16__redcross = 0x7f070255;
    public static final int node_modules_reactnativeflags_flags_flat_16__scotland = 0x7f070256;
    public static final int node_modules_reactnativeflags_flags_flat_16__somaliland = 0x7f070257;
    public static final int node_modules_reactnativeflags_flags_flat_16__southossetia = 0x7f070258;
    public static final int node_modules_reactnativeflags_flags_flat_16__unitednations = 0x7f070259;
    public static final int node_modules_reactnativeflags_flags_flat_16__unknown = 0x7f07025a;
    public static final int node_modules_reactnativeflags_flags_flat_16__wales = 0x7f07025b;
    /**
     * The two-letter names are in strict alphabetical order with no gaps, so each value is
     * 0x7f07025c plus its position in this block. For example, ae is 0x7f07025d, and eh, the last
     * entry in the class, is 0x7f07029c.
     */
    public static final int node_modules_reactnativeflags_flags_flat_16_ad = 0x7f07025c;
    public static final int node_modules_reactnativeflags_flags_flat_16_ae = 0x7f07025d;
    public static final int node_modules_reactnativeflags_flags_flat_16_af = 0x7f07025e;
    public static final int node_modules_reactnativeflags_flags_flat_16_ag = 0x7f07025f;
    public static final int node_modules_reactnativeflags_flags_flat_16_ai = 0x7f070260;
    public static final int node_modules_reactnativeflags_flags_flat_16_al = 0x7f070261;
    public static final int node_modules_reactnativeflags_flags_flat_16_am = 0x7f070262;
    public static final int node_modules_reactnativeflags_flags_flat_16_an = 0x7f070263;
    public static final int node_modules_reactnativeflags_flags_flat_16_ao = 0x7f070264;
    public static final int node_modules_reactnativeflags_flags_flat_16_aq = 0x7f070265;
    public static final int node_modules_reactnativeflags_flags_flat_16_ar = 0x7f070266;
    public static final int node_modules_reactnativeflags_flags_flat_16_as = 0x7f070267;
    public static final int node_modules_reactnativeflags_flags_flat_16_at = 0x7f070268;
    public static final int node_modules_reactnativeflags_flags_flat_16_au = 0x7f070269;
    public static final int node_modules_reactnativeflags_flags_flat_16_aw = 0x7f07026a;
    public static final int node_modules_reactnativeflags_flags_flat_16_ax = 0x7f07026b;
    public static final int node_modules_reactnativeflags_flags_flat_16_az = 0x7f07026c;
    public static final int node_modules_reactnativeflags_flags_flat_16_ba = 0x7f07026d;
    public static final int node_modules_reactnativeflags_flags_flat_16_bb = 0x7f07026e;
    public static final int node_modules_reactnativeflags_flags_flat_16_bd = 0x7f07026f;
    public static final int node_modules_reactnativeflags_flags_flat_16_be = 0x7f070270;
    public static final int node_modules_reactnativeflags_flags_flat_16_bf = 0x7f070271;
    public static final int node_modules_reactnativeflags_flags_flat_16_bg = 0x7f070272;
    public static final int node_modules_reactnativeflags_flags_flat_16_bh = 0x7f070273;
    public static final int node_modules_reactnativeflags_flags_flat_16_bi = 0x7f070274;
    public static final int node_modules_reactnativeflags_flags_flat_16_bj = 0x7f070275;
    public static final int node_modules_reactnativeflags_flags_flat_16_bl = 0x7f070276;
    public static final int node_modules_reactnativeflags_flags_flat_16_bm = 0x7f070277;
    public static final int node_modules_reactnativeflags_flags_flat_16_bn = 0x7f070278;
    public static final int node_modules_reactnativeflags_flags_flat_16_bo = 0x7f070279;
    public static final int node_modules_reactnativeflags_flags_flat_16_br = 0x7f07027a;
    public static final int node_modules_reactnativeflags_flags_flat_16_bs = 0x7f07027b;
    public static final int node_modules_reactnativeflags_flags_flat_16_bt = 0x7f07027c;
    public static final int node_modules_reactnativeflags_flags_flat_16_bw = 0x7f07027d;
    public static final int node_modules_reactnativeflags_flags_flat_16_by = 0x7f07027e;
    public static final int node_modules_reactnativeflags_flags_flat_16_bz = 0x7f07027f;
    public static final int node_modules_reactnativeflags_flags_flat_16_ca = 0x7f070280;
    public static final int node_modules_reactnativeflags_flags_flat_16_cc = 0x7f070281;
    public static final int node_modules_reactnativeflags_flags_flat_16_cd = 0x7f070282;
    public static final int node_modules_reactnativeflags_flags_flat_16_cf = 0x7f070283;
    public static final int node_modules_reactnativeflags_flags_flat_16_cg = 0x7f070284;
    public static final int node_modules_reactnativeflags_flags_flat_16_ch = 0x7f070285;
    public static final int node_modules_reactnativeflags_flags_flat_16_ci = 0x7f070286;
    public static final int node_modules_reactnativeflags_flags_flat_16_ck = 0x7f070287;
    public static final int node_modules_reactnativeflags_flags_flat_16_cl = 0x7f070288;
    public static final int node_modules_reactnativeflags_flags_flat_16_cm = 0x7f070289;
    public static final int node_modules_reactnativeflags_flags_flat_16_cn = 0x7f07028a;
    public static final int node_modules_reactnativeflags_flags_flat_16_co = 0x7f07028b;
    public static final int node_modules_reactnativeflags_flags_flat_16_cr = 0x7f07028c;
    public static final int node_modules_reactnativeflags_flags_flat_16_cu = 0x7f07028d;
    public static final int node_modules_reactnativeflags_flags_flat_16_cv = 0x7f07028e;
    public static final int node_modules_reactnativeflags_flags_flat_16_cw = 0x7f07028f;
    public static final int node_modules_reactnativeflags_flags_flat_16_cx = 0x7f070290;
    public static final int node_modules_reactnativeflags_flags_flat_16_cy = 0x7f070291;
    public static final int node_modules_reactnativeflags_flags_flat_16_cz = 0x7f070292;
    public static final int node_modules_reactnativeflags_flags_flat_16_de = 0x7f070293;
    public static final int node_modules_reactnativeflags_flags_flat_16_dj = 0x7f070294;
    public static final int node_modules_reactnativeflags_flags_flat_16_dk = 0x7f070295;
    public static final int node_modules_reactnativeflags_flags_flat_16_dm = 0x7f070296;
    public static final int node_modules_reactnativeflags_flags_flat_16_do = 0x7f070297;
    public static final int node_modules_reactnativeflags_flags_flat_16_dz = 0x7f070298;
    public static final int node_modules_reactnativeflags_flags_flat_16_ec = 0x7f070299;
    public static final int node_modules_reactnativeflags_flags_flat_16_ee = 0x7f07029a;
    public static final int node_modules_reactnativeflags_flags_flat_16_eg = 0x7f07029b;
    /**
     * This entry closes the run. From 0x7f07018d to 0x7f07029c is 0x10f steps, so the class holds
     * 272 constants. Because the run never repeats or skips, no two constants share a value, and
     * comparing two of them with == tells them apart.
     */
    public static final int node_modules_reactnativeflags_flags_flat_16_eh = 0x7f07029c;
}
