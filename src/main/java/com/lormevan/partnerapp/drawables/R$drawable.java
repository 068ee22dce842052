/*
 * Maps 663 drawable names to fixed int resource IDs, with entry indexes running from 0x0006 to
 * 0x029c, that is 6 to 668, all under package byte 0x7f and type byte 0x07. The class holds only
 * constant fields, with no methods and no mutable state, so no setup or call order is involved.
 * All values are distinct and nonzero, so each one selects a single entry. A value selects an
 * image only together with the resource table packaged alongside these numbers.
 */
package com.lormevan.partnerapp.drawables;

/**
 * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. In 0x7f07018c the package byte is 0x7f, the type byte is 0x07 and the entry
 * index is 0x018c, which is 396. Here the entry indexes run without gaps from 0x0006 to 0x018c,
 * one per name in name order. Adding, removing or renaming a drawable therefore moves the index of
 * every name that sorts after it. These fields are public static final int, so javac copies the
 * numbers into every class that reads them. A class built against an older copy keeps the old
 * numbers and will load a different drawable or fail the lookup. Rebuild all users together with
 * the resources. Changing a number in this file does not change the packaged resource table, so a
 * hand edit only breaks lookups.
 */
public final class R$drawable {
    /**
     * No value in this class is 0. Platform resource lookups treat 0 as no resource, so a field
     * that holds 0 to mean "no drawable" never collides with an entry here. Names starting with
     * abc_ and amu_ sort before app_, so they take the lowest entry indexes. Order follows
     * character codes, not meaning or use.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
    /**
     * To take any value here apart, shift and mask it. For 0x7f070007, value >>> 24 gives 0x7f,
     * (value >>> 16) & 0xff gives 0x07, and value & 0xffff gives 0x0007, which is 7. Every field
     * in the class yields 0x7f and 0x07 for the first two parts, so only the low 16 bits tell two
     * drawables apart.
     */
    public static final int abc_action_bar_item_background_material=0x7f070007;
    public static final int abc_btn_borderless_material=0x7f070008;
    public static final int abc_btn_check_material=0x7f070009;
    /**
     * A name that is a prefix of a longer one sorts first, so abc_btn_check_material holds
     * 0x7f070009 and its _anim form holds 0x7f07000a. The same rule places app_images_cross at
     * 0x7f07009f just ahead of app_images_cross_white at 0x7f0700a0.
     */
    public static final int abc_btn_check_material_anim=0x7f07000a;
    /**
     * Within the _000 and _015 pairs the lower-numbered name always gets the lower ID, 0x7f07000b
     * before 0x7f07000c. This is because the digit strings have equal length.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f07000c;
    public static final int abc_btn_colored_material=0x7f07000d;
    public static final int abc_btn_default_mtrl_shape=0x7f07000e;
    /**
     * The radio entries repeat the shape of the check entries: material, material_anim,
     * to_on_mtrl_000 and to_on_mtrl_015 take 0x7f07000f through 0x7f070012. Each is six above its
     * check counterpart at 0x7f070009 through 0x7f07000c, only because five names sort between
     * abc_btn_check_material and abc_btn_radio_material.
     */
    public static final int abc_btn_radio_material=0x7f07000f;
    public static final int abc_btn_radio_material_anim=0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f070012;
    /**
     * The suffixes 00001 and 00012 have the same number of digits, so their text order matches
     * their numeric order. With unpadded suffixes the group12 and group2 case further down
     * applies, and a higher number can get the lower ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070014;
    /**
     * The three cab_background names take 0x7f070015 to 0x7f070017. internal_bg leads because 'i'
     * sorts below 't', and top_material comes before top_mtrl_alpha because, after the shared
     * "top_m", 'a' sorts below 't'.
     */
    public static final int abc_cab_background_internal_bg=0x7f070015;
    public static final int abc_cab_background_top_material=0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f070017;
    public static final int abc_control_background_material=0x7f070018;
    public static final int abc_dialog_material_background=0x7f070019;
    public static final int abc_edit_text_material=0x7f07001a;
    /**
     * Within abc_ic_, ab_back_material at 0x7f07001b precedes arrow_drop_right_black_24dp at
     * 0x7f07001c, since after the shared 'a' the character 'b' is lower than 'r'. The trailing
     * _24dp plays no part, as the names already differ earlier.
     */
    public static final int abc_ic_ab_back_material=0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001c;
    public static final int abc_ic_clear_material=0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001e;
    public static final int abc_ic_go_search_api_material=0x7f07001f;
    /**
     * The six abc_ic_menu_ entries, copy, cut, overflow, paste, selectall and share, hold
     * 0x7f070020 through 0x7f070025 in that order. copy_mtrl_am_alpha precedes cut_mtrl_alpha
     * because 'o' sorts below 'u' at the second letter.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070021;
    public static final int abc_ic_menu_overflow_material=0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f070025;
    public static final int abc_ic_search_api_material=0x7f070026;
    public static final int abc_ic_voice_search_api_material=0x7f070027;
    /**
     * Each holo_dark and holo_light pair in the item and list blocks takes neighbouring values
     * with dark first, because 'd' sorts below 'l'. Here dark is 0x7f070028 and light 0x7f070029,
     * and the disabled pair at 0x7f070032 and 0x7f070033 follows the same pattern.
     */
    public static final int abc_item_background_holo_dark=0x7f070028;
    public static final int abc_item_background_holo_light=0x7f070029;
    public static final int abc_list_divider_material=0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha=0x7f07002b;
    public static final int abc_list_focused_holo=0x7f07002c;
    public static final int abc_list_longpressed_holo=0x7f07002d;
    public static final int abc_list_pressed_holo_dark=0x7f07002e;
    public static final int abc_list_pressed_holo_light=0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light=0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark=0x7f070032;
    public static final int abc_list_selector_disabled_holo_light=0x7f070033;
    /**
     * abc_list_selector_holo_dark at 0x7f070034 lands after the disabled pair because, following
     * "selector_", 'h' sorts above 'd'. The background_transition pair at 0x7f070030 and
     * 0x7f070031 comes before both, as 'b' is the lowest of the three letters.
     */
    public static final int abc_list_selector_holo_dark=0x7f070034;
    public static final int abc_list_selector_holo_light=0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;
    public static final int abc_popup_background_mtrl_mult=0x7f070037;
    /**
     * The three ratingbar entries take 0x7f070038, 0x7f070039 and 0x7f07003a.
     * ratingbar_indicator_material sorts before ratingbar_material since 'i' is lower than 'm',
     * and small_material closes the group.
     */
    public static final int abc_ratingbar_indicator_material=0x7f070038;
    public static final int abc_ratingbar_material=0x7f070039;
    public static final int abc_ratingbar_small_material=0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;
    /**
     * The suffixes 000 and 005 have the same length, so to_pressed_mtrl_000 takes 0x7f07003c and
     * to_pressed_mtrl_005 takes 0x7f07003d, matching numeric order. They sit between
     * control_off_mtrl_alpha at 0x7f07003b and primary_mtrl_alpha at 0x7f07003e.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;
    public static final int abc_seekbar_thumb_material=0x7f070040;
    public static final int abc_seekbar_tick_mark_material=0x7f070041;
    public static final int abc_seekbar_track_material=0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha=0x7f070043;
    public static final int abc_spinner_textfield_background_material=0x7f070044;
    /**
     * abc_star_black_48dp holds 0x7f070045 and abc_star_half_black_48dp holds 0x7f070046. 'b' is
     * lower than 'h', so the full star comes first, and the shared _48dp ending plays no part.
     */
    public static final int abc_star_black_48dp=0x7f070045;
    public static final int abc_star_half_black_48dp=0x7f070046;
    public static final int abc_switch_thumb_material=0x7f070047;
    public static final int abc_switch_track_mtrl_alpha=0x7f070048;
    public static final int abc_tab_indicator_material=0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f07004a;
    public static final int abc_text_cursor_material=0x7f07004b;
    /**
     * The three text_select_handle entries take 0x7f07004c for left, 0x7f07004d for middle and
     * 0x7f07004e for right. That matches the alphabetical order of 'l', 'm' and 'r', so it follows
     * from sorting and not from where the handles sit on screen.
     */
    public static final int abc_text_select_handle_left_mtrl=0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl=0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl=0x7f07004e;
    /**
     * All five textfield_ names come after the text_ names because "text_" and "textf" differ at
     * the fifth character and '_' (0x5f) sorts below 'f' (0x66). They run from 0x7f07004f to
     * 0x7f070053, with activated and default ahead of the three search_ names.
     */
    public static final int abc_textfield_activated_mtrl_alpha=0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha=0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f070052;
    public static final int abc_textfield_search_material=0x7f070053;
    /**
     * abc_vector_test at 0x7f070054 is the last abc_ name. A new abc_ name sorting after it would
     * take 0x7f070055 and push amu_bubble_mask and every later entry up by one.
     */
    public static final int abc_vector_test=0x7f070054;
    /**
     * The two amu_ names fall between the abc_ and app_ groups because their second letter 'm'
     * lies between 'b' and 'p'. mask takes 0x7f070055 and shadow 0x7f070056.
     */
    public static final int amu_bubble_mask=0x7f070055;
    public static final int amu_bubble_shadow=0x7f070056;
    /**
     * Each of the five ratings has a plain drawable and a _color drawable at neighbouring IDs.
     * 1_star is 0x7f070057 and its _color is 0x7f070058, while 5_star is 0x7f07005f, eight above
     * 1_star. Adding an offset to app_images_1_star only works while no new name sorts inside this
     * run. Referring to each rating by its named constant keeps working after such a change.
     */
    public static final int app_images_1_star=0x7f070057;
    public static final int app_images_1_star_color=0x7f070058;
    public static final int app_images_2_star=0x7f070059;
    public static final int app_images_2_star_color=0x7f07005a;
    public static final int app_images_3_star=0x7f07005b;
    public static final int app_images_3_star_color=0x7f07005c;
    public static final int app_images_4_star=0x7f07005d;
    public static final int app_images_4_star_color=0x7f07005e;
    public static final int app_images_5_star=0x7f07005f;
    public static final int app_images_5_star_color=0x7f070060;
    /**
     * Digits ('1' to '5' are 0x31 to 0x35) sort below every lowercase letter, so the ten numbered
     * star entries open the app_images_ run at 0x7f070057 to 0x7f070060, and app_images_academy
     * follows at 0x7f070061.
     */
    public static final int app_images_academy=0x7f070061;
    public static final int app_images_adjustment_icon=0x7f070062;
    public static final int app_images_advanceanalytics=0x7f070063;
    /**
     * advanceanalytics2 takes 0x7f070064 right after advanceanalytics at 0x7f070063, since the
     * shorter name is a prefix of the longer. whatsapp and whatsapp2 at 0x7f07016a and 0x7f07016b
     * follow the same rule.
     */
    public static final int app_images_advanceanalytics2=0x7f070064;
    public static final int app_images_alertcircle=0x7f070065;
    public static final int app_images_alertoctagonred=0x7f070066;
    public static final int app_images_alertoctagonyellow=0x7f070067;
    public static final int app_images_alerttriangle=0x7f070068;
    public static final int app_images_appiconschina=0x7f070069;
    public static final int app_images_appiconscooyo=0x7f07006a;
    /**
     * arrow_down, arrow_down_pink, arrow_up_green and arrow_up_tooltip take 0x7f07006b to
     * 0x7f07006e, and only then do arrowleft and arrowright follow at 0x7f07006f and 0x7f070070.
     * After "arrow", the underscore sorts below 'l' and 'r', so the underscored names come first.
     */
    public static final int app_images_arrow_down=0x7f07006b;
    public static final int app_images_arrow_down_pink=0x7f07006c;
    public static final int app_images_arrow_up_green=0x7f07006d;
    public static final int app_images_arrow_up_tooltip=0x7f07006e;
    public static final int app_images_arrowleft=0x7f07006f;
    public static final int app_images_arrowright=0x7f070070;
    public static final int app_images_award=0x7f070071;
    public static final int app_images_back=0x7f070072;
    public static final int app_images_bar=0x7f070073;
    public static final int app_images_black_normal_curve=0x7f070074;
    public static final int app_images_boleto_ticket=0x7f070075;
    public static final int app_images_booking_confirmed=0x7f070076;
    public static final int app_images_boost=0x7f070077;
    public static final int app_images_boost_sales=0x7f070078;
    public static final int app_images_bulb=0x7f070079;
    /**
     * calendar at 0x7f07007a and calendar_blue at 0x7f07007b are separate drawables. A new name
     * such as calendar_a would fall between them and move calendar_blue to 0x7f07007c.
     */
    public static final int app_images_calendar=0x7f07007a;
    public static final int app_images_calendar_blue=0x7f07007b;
    public static final int app_images_call=0x7f07007c;
    public static final int app_images_callhelp=0x7f07007d;
    public static final int app_images_cash=0x7f07007e;
    public static final int app_images_cashback_icon=0x7f07007f;
    public static final int app_images_central_response_number=0x7f070080;
    /**
     * check_circle (0x7f070081) and check_circle_black (0x7f070082) come before the three
     * checkbox_ names because '_' sorts below 'b'. checkcirclegrey at 0x7f070086 then follows
     * checkbox_selected, since 'b' sorts below 'c'.
     */
    public static final int app_images_check_circle=0x7f070081;
    public static final int app_images_check_circle_black=0x7f070082;
    public static final int app_images_checkbox_deselected=0x7f070083;
    public static final int app_images_checkbox_down=0x7f070084;
    public static final int app_images_checkbox_selected=0x7f070085;
    public static final int app_images_checkcirclegrey=0x7f070086;
    public static final int app_images_checkmark=0x7f070087;
    public static final int app_images_checkmark_black=0x7f070088;
    public static final int app_images_checkmark_red_circle=0x7f070089;
    public static final int app_images_checkmark_white=0x7f07008a;
    public static final int app_images_chevron_right_white=0x7f07008b;
    public static final int app_images_chevronbottom=0x7f07008c;
    public static final int app_images_chevronforward=0x7f07008d;
    public static final int app_images_circularlabelwithcertifiedstamp1=0x7f07008e;
    public static final int app_images_cleanbathroom=0x7f07008f;
    public static final int app_images_clip=0x7f070090;
    public static final int app_images_close=0x7f070091;
    public static final int app_images_close_nav=0x7f070092;
    public static final int app_images_closeicon=0x7f070093;
    public static final int app_images_cloudshade=0x7f070094;
    public static final int app_images_club_red=0x7f070095;
    /**
     * app_images_co at 0x7f070096 is a prefix of the three co_ names after it, so it sorts first.
     * combinedshape at 0x7f07009a comes after all of them because '_' sorts below 'm', and
     * community at 0x7f07009b follows since 'b' sorts below 'm' at the fourth letter.
     */
    public static final int app_images_co=0x7f070096;
    public static final int app_images_co_china=0x7f070097;
    public static final int app_images_co_oyo_china=0x7f070098;
    public static final int app_images_co_oyo_global=0x7f070099;
    public static final int app_images_combinedshape=0x7f07009a;
    public static final int app_images_community=0x7f07009b;
    public static final int app_images_contractual_terms=0x7f07009c;
    public static final int app_images_couple=0x7f07009d;
    public static final int app_images_created=0x7f07009e;
    public static final int app_images_cross=0x7f07009f;
    public static final int app_images_cross_white=0x7f0700a0;
    public static final int app_images_crown=0x7f0700a1;
    public static final int app_images_customercare=0x7f0700a2;
    public static final int app_images_date_badge=0x7f0700a3;
    public static final int app_images_default=0x7f0700a4;
    public static final int app_images_discountcopy=0x7f0700a5;
    public static final int app_images_discover_oyo=0x7f0700a6;
    public static final int app_images_discover_oyo_black=0x7f0700a7;
    public static final int app_images_discover_oyo_border=0x7f0700a8;
    public static final int app_images_dotsingle=0x7f0700a9;
    public static final int app_images_ellipsedesign=0x7f0700aa;
    public static final int app_images_enduserissue=0x7f0700ab;
    public static final int app_images_error=0x7f0700ac;
    public static final int app_images_exclamation=0x7f0700ad;
    public static final int app_images_eye=0x7f0700ae;
    /**
     * Names with the same words in a different order can land far apart. failed_transaction_icon
     * holds 0x7f0700af while transaction_failed holds 0x7f07015b, 172 places later, because only
     * the leading characters decide position.
     */
    public static final int app_images_failed_transaction_icon=0x7f0700af;
    public static final int app_images_feedback=0x7f0700b0;
    public static final int app_images_finance_icon=0x7f0700b1;
    public static final int app_images_financing_support=0x7f0700b2;
    public static final int app_images_firework=0x7f0700b3;
    public static final int app_images_flash_sale_logo=0x7f0700b4;
    public static final int app_images_flash_sale_nudge=0x7f0700b5;
    public static final int app_images_foreign_guests=0x7f0700b6;
    public static final int app_images_forward=0x7f0700b7;
    public static final int app_images_general_requests_and_feedback=0x7f0700b8;
    public static final int app_images_greenfileicon=0x7f0700b9;
    public static final int app_images_greenplussign=0x7f0700ba;
    public static final int app_images_greycheck=0x7f0700bb;
    /**
     * Names compare character by character, so numbers inside them do not give numeric order.
     * group12 sorts before group2 because '1' is lower than '2'. group23 sorts after group2
     * because "group2" ends where "group23" still has a '3'. As a result group12, group2 and
     * group23 get 0x7f0700bc, 0x7f0700bd and 0x7f0700be.
     */
    public static final int app_images_group12=0x7f0700bc;
    public static final int app_images_group2=0x7f0700bd;
    public static final int app_images_group23=0x7f0700be;
    /**
     * The same character order goes on here: group29 at 0x7f0700bf precedes group3 at 0x7f0700c0
     * since '2' sorts below '3', so group3 holds the higher value. group5, group6 and group8
     * follow at 0x7f0700c1 to 0x7f0700c3.
     */
    public static final int app_images_group29=0x7f0700bf;
    public static final int app_images_group3=0x7f0700c0;
    public static final int app_images_group5=0x7f0700c1;
    public static final int app_images_group6=0x7f0700c2;
    public static final int app_images_group8=0x7f0700c3;
    public static final int app_images_guest_experience=0x7f0700c4;
    public static final int app_images_guestreview=0x7f0700c5;
    public static final int app_images_hamburger=0x7f0700c6;
    public static final int app_images_handshakegreen=0x7f0700c7;
    public static final int app_images_hmsservice=0x7f0700c8;
    public static final int app_images_home_icon=0x7f0700c9;
    public static final int app_images_home_screen=0x7f0700ca;
    /**
     * hotel123 at 0x7f0700cb sorts by its letters first. "hom" against "hot" puts it after
     * home_screen at 0x7f0700ca, and its digits would matter only against another name starting
     * with hotel.
     */
    public static final int app_images_hotel123=0x7f0700cb;
    public static final int app_images_id=0x7f0700cc;
    public static final int app_images_id_light=0x7f0700cd;
    public static final int app_images_info=0x7f0700ce;
    public static final int app_images_innovation_partner=0x7f0700cf;
    public static final int app_images_issue_with_oyo_staff=0x7f0700d0;
    public static final int app_images_language=0x7f0700d1;
    public static final int app_images_launch=0x7f0700d2;
    public static final int app_images_license=0x7f0700d3;
    public static final int app_images_licensecopy=0x7f0700d4;
    public static final int app_images_localid=0x7f0700d5;
    public static final int app_images_lock=0x7f0700d6;
    public static final int app_images_logo_only=0x7f0700d7;
    public static final int app_images_manage_property_on_oyo_app_and_website=0x7f0700d8;
    public static final int app_images_manage_vas=0x7f0700d9;
    public static final int app_images_map_pin=0x7f0700da;
    public static final int app_images_marketing_excellence=0x7f0700db;
    public static final int app_images_maskgroup=0x7f0700dc;
    public static final int app_images_message=0x7f0700dd;
    /**
     * message_2 at 0x7f0700de follows message at 0x7f0700dd as an extension of it. A message_10
     * would sort between them, since '1' sorts below '2', and would move message_2 to 0x7f0700df.
     */
    public static final int app_images_message_2=0x7f0700de;
    public static final int app_images_moneyreceived=0x7f0700df;
    public static final int app_images_moneysend=0x7f0700e0;
    /**
     * no_invoices at 0x7f0700e2 and no_local_id at 0x7f0700e3 precede non_veg at 0x7f0700e4
     * because, after "no", '_' sorts below 'n'. new_icon at 0x7f0700e1 comes first since 'e' sorts
     * below 'o'.
     */
    public static final int app_images_new_icon=0x7f0700e1;
    public static final int app_images_no_invoices=0x7f0700e2;
    public static final int app_images_no_local_id=0x7f0700e3;
    public static final int app_images_non_veg=0x7f0700e4;
    /**
     * The four o_rewards names, 0x7f0700e5 to 0x7f0700e8, come before one_logo_white at 0x7f0700e9
     * because after 'o' the underscore sorts below 'n'. Within them, o_rewards leads as the
     * shortest, then the _dashboard, _logo and _us_dashboard forms in character order.
     */
    public static final int app_images_o_rewards=0x7f0700e5;
    public static final int app_images_o_rewards_dashboard=0x7f0700e6;
    public static final int app_images_o_rewards_logo=0x7f0700e7;
    public static final int app_images_o_rewards_us_dashboard=0x7f0700e8;
    public static final int app_images_one_logo_white=0x7f0700e9;
    public static final int app_images_one_oyo_home_logo=0x7f0700ea;
    public static final int app_images_open=0x7f0700eb;
    public static final int app_images_open_logo=0x7f0700ec;
    public static final int app_images_others=0x7f0700ed;
    public static final int app_images_oyo=0x7f0700ee;
    public static final int app_images_oyo_red_letter=0x7f0700ef;
    public static final int app_images_oyo_secure_logo=0x7f0700f0;
    public static final int app_images_oyo_turbo=0x7f0700f1;
    public static final int app_images_oyo_turbo_service=0x7f0700f2;
    public static final int app_images_oyocash=0x7f0700f3;
    public static final int app_images_oyolettermark=0x7f0700f4;
    public static final int app_images_oyosecureheader=0x7f0700f5;
    public static final int app_images_oyoshowcase=0x7f0700f6;
    public static final int app_images_paidcopy3=0x7f0700f7;
    public static final int app_images_partner_connect=0x7f0700f8;
    public static final int app_images_partner_supportciliation=0x7f0700f9;
    public static final int app_images_path8copy=0x7f0700fa;
    public static final int app_images_payment_protocol=0x7f0700fb;
    public static final int app_images_pending_transaction_icon=0x7f0700fc;
    public static final int app_images_people=0x7f0700fd;
    public static final int app_images_phone_incoming=0x7f0700fe;
    public static final int app_images_phone_missed=0x7f0700ff;
    public static final int app_images_play_button=0x7f070100;
    public static final int app_images_plb_impact_empty=0x7f070101;
    public static final int app_images_pluscircle=0x7f070102;
    public static final int app_images_power_break=0x7f070103;
    /**
     * The five benefits_ names hold 0x7f070104 to 0x7f070108, so each value is 0x7f070103 plus its
     * digit, because single digits sort in numeric order. That pattern breaks once a benefits_10
     * exists: it would sort after benefits_1 and before benefits_2, take 0x7f070105 and move
     * benefits_2 through benefits_5 up by one.
     */
    public static final int app_images_power_break_benefits_1=0x7f070104;
    public static final int app_images_power_break_benefits_2=0x7f070105;
    public static final int app_images_power_break_benefits_3=0x7f070106;
    public static final int app_images_power_break_benefits_4=0x7f070107;
    public static final int app_images_power_break_benefits_5=0x7f070108;
    /**
     * power_break_dashboard at 0x7f070109 comes before power_breakcampaign at 0x7f07010a and
     * power_breaknudge at 0x7f07010b, since after "power_break" the underscore sorts below 'c' and
     * 'n'. The bare power_break at 0x7f070103 is a prefix of all of them and leads the group.
     */
    public static final int app_images_power_break_dashboard=0x7f070109;
    public static final int app_images_power_breakcampaign=0x7f07010a;
    public static final int app_images_power_breaknudge=0x7f07010b;
    public static final int app_images_pricing_dashboard_icon=0x7f07010c;
    public static final int app_images_prime_circle=0x7f07010d;
    public static final int app_images_products_and_services=0x7f07010e;
    public static final int app_images_profile=0x7f07010f;
    public static final int app_images_profile_hotel=0x7f070110;
    public static final int app_images_profit=0x7f070111;
    public static final int app_images_programs=0x7f070112;
    public static final int app_images_recovery=0x7f070113;
    public static final int app_images_redalertcircle=0x7f070114;
    public static final int app_images_redlockbig=0x7f070115;
    public static final int app_images_redplussign=0x7f070116;
    public static final int app_images_referral=0x7f070117;
    /**
     * referral_icon_default, referral_icon_india and referral_icon_us take 0x7f070118 to
     * 0x7f07011a, right after referral at 0x7f070117. Their order, default then india then us, is
     * plain character order of the last part.
     */
    public static final int app_images_referral_icon_default=0x7f070118;
    public static final int app_images_referral_icon_india=0x7f070119;
    public static final int app_images_referral_icon_us=0x7f07011a;
    public static final int app_images_refresh=0x7f07011b;
    public static final int app_images_regulatory_compliance=0x7f07011c;
    public static final int app_images_reload=0x7f07011d;
    public static final int app_images_renovation_logo=0x7f07011e;
    public static final int app_images_revenue=0x7f07011f;
    public static final int app_images_revenue_related_enquiry=0x7f070120;
    public static final int app_images_rings=0x7f070121;
    public static final int app_images_rocket=0x7f070122;
    public static final int app_images_secure_heading=0x7f070123;
    /**
     * The sixteen secure_s_ names hold 0x7f070124 to 0x7f070133 in character order, from agreement
     * to union. secure_heading at 0x7f070123 precedes them because 'h' sorts below 's'.
     */
    public static final int app_images_secure_s_agreement=0x7f070124;
    public static final int app_images_secure_s_cell=0x7f070125;
    public static final int app_images_secure_s_check=0x7f070126;
    public static final int app_images_secure_s_check_grey=0x7f070127;
    public static final int app_images_secure_s_clock=0x7f070128;
    public static final int app_images_secure_s_coin=0x7f070129;
    public static final int app_images_secure_s_gift=0x7f07012a;
    public static final int app_images_secure_s_invoice=0x7f07012b;
    public static final int app_images_secure_s_mail=0x7f07012c;
    public static final int app_images_secure_s_offer=0x7f07012d;
    public static final int app_images_secure_s_phone=0x7f07012e;
    public static final int app_images_secure_s_quote=0x7f07012f;
    public static final int app_images_secure_s_rocket=0x7f070130;
    public static final int app_images_secure_s_status_positive=0x7f070131;
    public static final int app_images_secure_s_tag=0x7f070132;
    public static final int app_images_secure_s_union=0x7f070133;
    /**
     * secure_wallet at 0x7f070134 follows the secure_s_ run since 'w' sorts above 's'. securegreen
     * and securered, at 0x7f070135 and 0x7f070136, come after every secure_ name because the
     * underscore sorts below 'g' and 'r'.
     */
    public static final int app_images_secure_wallet=0x7f070134;
    public static final int app_images_securegreen=0x7f070135;
    public static final int app_images_securered=0x7f070136;
    public static final int app_images_sellable_inventory=0x7f070137;
    public static final int app_images_send=0x7f070138;
    public static final int app_images_sendnow=0x7f070139;
    public static final int app_images_service_boost_icon=0x7f07013a;
    public static final int app_images_service_wizard_icon=0x7f07013b;
    public static final int app_images_servicebundledpackage=0x7f07013c;
    public static final int app_images_settings=0x7f07013d;
    public static final int app_images_shifting=0x7f07013e;
    public static final int app_images_showcase=0x7f07013f;
    /**
     * An underscore has a lower character code than any lowercase letter, so smart_pricing sorts
     * ahead of smartpricing. These are two separate drawables with IDs 0x7f070140 and 0x7f070141.
     * Using the wrong spelling still compiles but shows the other image.
     */
    public static final int app_images_smart_pricing=0x7f070140;
    public static final int app_images_smartpricing=0x7f070141;
    public static final int app_images_smoking=0x7f070142;
    public static final int app_images_sold_out_secure_badge=0x7f070143;
    public static final int app_images_soldout=0x7f070144;
    /**
     * splash_7, splash_8 and splash_9 hold 0x7f070145 to 0x7f070147. Single digits keep numeric
     * order, but a splash_10 would sort before splash_7 and shift all three up by one.
     */
    public static final int app_images_splash_7=0x7f070145;
    public static final int app_images_splash_8=0x7f070146;
    public static final int app_images_splash_9=0x7f070147;
    public static final int app_images_staff=0x7f070148;
    public static final int app_images_star=0x7f070149;
    public static final int app_images_starfilled=0x7f07014a;
    /**
     * status_positive at 0x7f07014b and status_positive_red at 0x7f07014c are distinct entries.
     * The floordrop_images_ names further down have their own status_positive_green and
     * status_positive_white at 0x7f070208 and 0x7f070209, which are unrelated values despite the
     * shared words.
     */
    public static final int app_images_status_positive=0x7f07014b;
    public static final int app_images_status_positive_red=0x7f07014c;
    public static final int app_images_stories=0x7f07014d;
    public static final int app_images_success=0x7f07014e;
    public static final int app_images_tasks_logo=0x7f07014f;
    public static final int app_images_tech_issues=0x7f070150;
    /**
     * thumbs_up at 0x7f070151 precedes thumbsdownred at 0x7f070152 because '_' sorts below 'd'.
     * thumbsupbig, thumbsupgreen and thumbsupgreensmall follow at 0x7f070153 to 0x7f070155, the
     * last right after the name it extends.
     */
    public static final int app_images_thumbs_up=0x7f070151;
    public static final int app_images_thumbsdownred=0x7f070152;
    public static final int app_images_thumbsupbig=0x7f070153;
    public static final int app_images_thumbsupgreen=0x7f070154;
    public static final int app_images_thumbsupgreensmall=0x7f070155;
    public static final int app_images_tick_blue=0x7f070156;
    public static final int app_images_tick_local_id=0x7f070157;
    public static final int app_images_tick_with_circle=0x7f070158;
    public static final int app_images_tipbulb=0x7f070159;
    public static final int app_images_totalrevenue=0x7f07015a;
    /**
     * transaction_failed at 0x7f07015b and transaction_pending at 0x7f07015c sit together here,
     * while pending_transaction_icon is at 0x7f0700fc and failed_transaction_icon at 0x7f0700af.
     * Similar words give nearby values only when the names share their opening characters.
     */
    public static final int app_images_transaction_failed=0x7f07015b;
    public static final int app_images_transaction_pending=0x7f07015c;
    public static final int app_images_tree=0x7f07015d;
    public static final int app_images_triple_occupancy=0x7f07015e;
    public static final int app_images_turbo_icon=0x7f07015f;
    public static final int app_images_turbo_outline_icon=0x7f070160;
    public static final int app_images_update_key=0x7f070161;
    public static final int app_images_update_phone=0x7f070162;
    public static final int app_images_url_design=0x7f070163;
    public static final int app_images_user_2x=0x7f070164;
    public static final int app_images_value_added_enquiry=0x7f070165;
    public static final int app_images_wallet_recharge_icon=0x7f070166;
    public static final int app_images_walletlogo=0x7f070167;
    public static final int app_images_warning_yellow=0x7f070168;
    public static final int app_images_website=0x7f070169;
    public static final int app_images_whatsapp=0x7f07016a;
    public static final int app_images_whatsapp2=0x7f07016b;
    /**
     * wizard at 0x7f07016c leads the wizard_ group. wizard_international at 0x7f070171 is followed
     * directly by its three extensions, document, impact and title, at 0x7f070172 to 0x7f070174.
     */
    public static final int app_images_wizard=0x7f07016c;
    public static final int app_images_wizard_background=0x7f07016d;
    public static final int app_images_wizard_benefit=0x7f07016e;
    public static final int app_images_wizard_card=0x7f07016f;
    public static final int app_images_wizard_dashboard_icon=0x7f070170;
    public static final int app_images_wizard_international=0x7f070171;
    public static final int app_images_wizard_international_document=0x7f070172;
    public static final int app_images_wizard_international_impact=0x7f070173;
    public static final int app_images_wizard_international_title=0x7f070174;
    /**
     * yellowtickcircle at 0x7f070175 holds the highest value among the app_images_ names, as 'y'
     * is the highest first letter used after that prefix. A new app_images_ name sorting after it
     * would take 0x7f070176.
     */
    public static final int app_images_yellowtickcircle=0x7f070175;
    /**
     * The app_modules_ and app_uicomponents_ names sort after every app_images_ name because 'm'
     * and 'u' follow 'i'. Adding a drawable under app_images_ therefore moves every ID from here
     * to the end up by one. For example, this entry would go from 0x7f070176 to 0x7f070177.
     */
    public static final int app_modules_profile_images_arrow=0x7f070176;
    /**
     * The eight app_modules_profile_images_ names run from arrow at 0x7f070176 to user at
     * 0x7f07017d. email at 0x7f070177 is a prefix of emailedit at 0x7f070178, so the two sit side
     * by side.
     */
    public static final int app_modules_profile_images_email=0x7f070177;
    public static final int app_modules_profile_images_emailedit=0x7f070178;
    public static final int app_modules_profile_images_gst=0x7f070179;
    public static final int app_modules_profile_images_language=0x7f07017a;
    public static final int app_modules_profile_images_phone=0x7f07017b;
    public static final int app_modules_profile_images_tax=0x7f07017c;
    public static final int app_modules_profile_images_user=0x7f07017d;
    /**
     * The four cards_images_ names, boost, cash, door and shape, take 0x7f07017e to 0x7f070181.
     * app_uicomponents_ sorts after app_modules_ because 'u' is above 'm'.
     */
    public static final int app_uicomponents_cards_images_boost=0x7f07017e;
    public static final int app_uicomponents_cards_images_cash=0x7f07017f;
    public static final int app_uicomponents_cards_images_door=0x7f070180;
    public static final int app_uicomponents_cards_images_shape=0x7f070181;
    /**
     * modal_wrong at 0x7f070182 sits between the cards_ names and the tabbar_ names, since 'm'
     * lies between 'c' and 't'.
     */
    public static final int app_uicomponents_modal_wrong=0x7f070182;
    /**
     * Each tab has a pair of drawables, and the _active name sorts right after the plain one.
     * Today the active ID is always the plain ID plus one: bookings is 0x7f070183 and
     * bookings_active is 0x7f070184. This holds only because of name order. Switching icons by
     * adding one breaks as soon as a name sorts between the pair. For example, bookings_a would
     * sort after bookings and before bookings_active.
     */
    public static final int app_uicomponents_tabbar_images_bookings=0x7f070183;
    public static final int app_uicomponents_tabbar_images_bookings_active=0x7f070184;
    /**
     * The boost, contract and guest_reviews pairs take 0x7f070185 and 0x7f070186, 0x7f070187 and
     * 0x7f070188, and 0x7f070189 and 0x7f07018a. help at 0x7f07018b has its active form right
     * after it.
     */
    public static final int app_uicomponents_tabbar_images_boost=0x7f070185;
    public static final int app_uicomponents_tabbar_images_boost_active=0x7f070186;
    public static final int app_uicomponents_tabbar_images_contract=0x7f070187;
    public static final int app_uicomponents_tabbar_images_contract_active=0x7f070188;
    public static final int app_uicomponents_tabbar_images_guest_reviews=0x7f070189;
    public static final int app_uicomponents_tabbar_images_guest_reviews_active=0x7f07018a;
    public static final int app_uicomponents_tabbar_images_help=0x7f07018b;
    /**
     * This name sorts last, so it holds the highest entry index, 0x018c. A new drawable whose name
     * sorts after it would take 0x7f07018d and leave every ID above unchanged. A new name sorting
     * anywhere earlier moves this one up by one.
     */
    public static final int app_uicomponents_tabbar_images_help_active=0x7f07018c;


/*
 * Drawable resource identifiers, each a fixed integer constant naming one image resource.
 */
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
    /**
     * The tabbar values go on past 0x7f07018c: home and home_active hold 0x7f07018d and
     * 0x7f07018e, and improvement_areas holds 0x7f07018f with its active form at 0x7f070190. A new
     * name sorting anywhere before home moves all of these up by one.
     */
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
    /**
     * The recon group repeats the pricing layout: base 0x7f070195, active 0x7f070196, active_china
     * 0x7f070197 and china 0x7f070198. Each recon value is the matching pricing value plus four,
     * which holds only while no name sorts between the two groups.
     */
    public static final int app_uicomponents_tabbar_images_recon = 0x7f070195;
    public static final int app_uicomponents_tabbar_images_recon_active = 0x7f070196;
    public static final int app_uicomponents_tabbar_images_recon_active_china = 0x7f070197;
    public static final int app_uicomponents_tabbar_images_recon_china = 0x7f070198;
    /**
     * rules, three_c and trends each take a base and active pair, 0x7f070199 to 0x7f07019e.
     * three_c precedes trends because 'h' sorts below 'r' at the second letter, and the wizard
     * pair closes the tabbar_ names.
     */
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
    /**
     * avd_hide_password at 0x7f0701a2 precedes avd_show_password at 0x7f0701a3 because 'h' sorts
     * below 's'. autofill_ sorts before both since 'u' sorts below 'v' at the second letter.
     */
    public static final int avd_hide_password = 0x7f0701a2;
    public static final int avd_show_password = 0x7f0701a3;
    /**
     * baseline_photo_camera_white_24, then bg_rectangle_corner and bg_splash, take 0x7f0701a4 to
     * 0x7f0701a6. The second letters 'a', 'g' and then 't' for the btn_ names set this order.
     */
    public static final int baseline_photo_camera_white_24 = 0x7f0701a4;
    public static final int bg_rectangle_corner = 0x7f0701a5;
    public static final int bg_splash = 0x7f0701a6;
    /**
     * The four btn_checkbox_ names take 0x7f0701a7 to 0x7f0701aa. Both checked_ forms come before
     * both unchecked_ forms because 'c' sorts below 'u', and each plain _mtrl name precedes its
     * _to_ animation form since 'm' sorts below 't'.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0701a7;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0701a8;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0701a9;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0701aa;
    /**
     * The btn_radio_ names follow the same shape: off_mtrl 0x7f0701ab, off_to_on 0x7f0701ac,
     * on_mtrl 0x7f0701ad and on_to_off 0x7f0701ae. off sorts before on because 'f' sorts below
     * 'n'.
     */
    public static final int btn_radio_off_mtrl = 0x7f0701ab;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0701ac;
    public static final int btn_radio_on_mtrl = 0x7f0701ad;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0701ae;
    /**
     * common_full_open_on_phone at 0x7f0701af precedes the sign-in names because 'f' sorts below
     * 'g' after "common_".
     */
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
    /**
     * The four scroll handles take 0x7f0701c2 for bottom, 0x7f0701c3 for left, 0x7f0701c4 for
     * right and 0x7f0701c5 for top. That is alphabetical order, not any order around the screen.
     */
    public static final int default_scroll_handle_bottom = 0x7f0701c2;
    public static final int default_scroll_handle_left = 0x7f0701c3;
    public static final int default_scroll_handle_right = 0x7f0701c4;
    public static final int default_scroll_handle_top = 0x7f0701c5;
    /**
     * The six design_ names run from 0x7f0701c6 to 0x7f0701cb. ic_visibility at 0x7f0701c8 and
     * ic_visibility_off at 0x7f0701c9 are a base name and its extension, so they sit together.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0701c6;
    public static final int design_fab_background = 0x7f0701c7;
    public static final int design_ic_visibility = 0x7f0701c8;
    public static final int design_ic_visibility_off = 0x7f0701c9;
    public static final int design_password_eye = 0x7f0701ca;
    public static final int design_snackbar_background = 0x7f0701cb;
    /**
     * The eleven torvenor_ names take 0x7f0701cc to 0x7f0701d6 here, between the design_ entries
     * and the color_18 entries, although 't' sorts after 'g' and 'h'. In this stretch the values
     * follow the order written, not character order, so a value cannot be predicted by sorting
     * names; read it from its own line. Inside the group, baseline_refresh_white_24 through rotate
     * are in character order.
     */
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
    /**
     * The disabled_color_18 entry at 0x7f0701d7 and the standard_color_18 entry at 0x7f0701d8
     * continue straight on from torvenor_rotate at 0x7f0701d6. 'd' sorts below 's', so disabled
     * comes first.
     */
    public static final int googleg_disabled_color_18 = 0x7f0701d7;
    public static final int googleg_standard_color_18 = 0x7f0701d8;
    /**
     * Length does not affect the value, and these long names are ordinary Java identifiers. This
     * entry holds 0x7f0701d9 only because it sorts directly after googleg_standard_color_18 at
     * 0x7f0701d8.
     */
    public static final int hmsexpoyoosmodules_packages_common_components_modals_wrong = 0x7f0701d9;
    public static final int hmsexpoyoosmodules_packages_common_icons_agoda_agoda = 0x7f0701da;
    /**
     * This entry holds 0x7f0701db, one past the entry above it. After "common_icons_", its "bl"
     * sorts below the two names starting with "bo" that follow, because 'l' is lower than 'o'.
     */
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
    /**
     * stargreen_stargreen at 0x7f0701f4 precedes stargreenfilled_stargreenfilled at 0x7f0701f5,
     * because after "stargreen" the underscore sorts below 'f'. The repeated last word of each
     * icon name affects order only when everything before it ties.
     */
    public static final int hmsexpoyoosmodules_packages_common_icons_stargreen_stargreen = 0x7f0701f4;
    public static final int hmsexpoyoosmodules_packages_common_icons_stargreenfilled_stargreenfilled = 0x7f0701f5;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_desktopwidgetbg = 0x7f0701f6;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_mobilebottombar = 0x7f0701f7;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_mobilesystemappbar = 0x7f0701f8;
    public static final int hmsexpoyoosmodules_packages_common_icons_superoyobg_mobilewidgetbg_5x = 0x7f0701f9;
    /**
     * support_vector at 0x7f0701fa follows the four names starting with "supe" at 0x7f0701f6 to
     * 0x7f0701f9 because 'e' sorts below 'p' at the fourth letter.
     */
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
    /**
     * zoomin at 0x7f070204 and zoomout at 0x7f070205 close the common_icons_ group. zoominicon and
     * zoomouticon differ at 'i' against 'o', so zoomin comes first.
     */
    public static final int hmsexpoyoosmodules_packages_common_icons_zoominicon_zoomin = 0x7f070204;
    public static final int hmsexpoyoosmodules_packages_common_icons_zoomouticon_zoomout = 0x7f070205;
    /**
     * The five floordrop_images_ names hold 0x7f070206 to 0x7f07020a. checkbox_down and tipbulb
     * here are separate drawables from app_images_checkbox_down at 0x7f070084 and
     * app_images_tipbulb at 0x7f070159, since a shared ending does not give a shared value.
     */
    public static final int hmsexpoyoosmodules_packages_floordrop_images_checkbox_down = 0x7f070206;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_floor_drop_banner = 0x7f070207;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_status_positive_green = 0x7f070208;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_status_positive_white = 0x7f070209;
    public static final int hmsexpoyoosmodules_packages_floordrop_images_tipbulb = 0x7f07020a;
    public static final int hmsexpoyoosmodules_packages_pboi_components_banner_pboibanner = 0x7f07020b;
    /**
     * This single pricing_ entry at 0x7f07020c sits between the pboi_ entry at 0x7f07020b and the
     * reputationmanager_ names, since "pb" sorts below "pr" and 'p' below 'r'.
     */
    public static final int hmsexpoyoosmodules_packages_pricing_components_thumbcomponent_slider_handle = 0x7f07020c;
    /**
     * The three svgicons names take 0x7f07020d for reviewstar, 0x7f07020e for staricon and
     * 0x7f07020f for usericon, in character order of the last part.
     */
    public static final int hmsexpoyoosmodules_packages_reputationmanager_src_svgicons_reviewstar = 0x7f07020d;
    public static final int hmsexpoyoosmodules_packages_reputationmanager_src_svgicons_staricon = 0x7f07020e;
    public static final int hmsexpoyoosmodules_packages_reputationmanager_src_svgicons_usericon = 0x7f07020f;
    public static final int hmsexpoyoosmodules_packages_selfonboardingl2_src_photocollection_icons_l2checklistbackground_l2_back = 0x7f070210;
    /**
     * The soscreenfreeze_ names run from 0x7f070211 to 0x7f070213. The banner entry leads because
     * 'b' sorts below 's', and splashsoldouticon_largedevice precedes _smalldevice because 'l'
     * sorts below 's'.
     */
    public static final int hmsexpoyoosmodules_packages_soscreenfreeze_src_icons_bannersoldouticon_bannersoldout = 0x7f070211;
    public static final int hmsexpoyoosmodules_packages_soscreenfreeze_src_icons_splashsoldouticon_largedevice = 0x7f070212;
    public static final int hmsexpoyoosmodules_packages_soscreenfreeze_src_icons_splashsoldouticon_smalldevice = 0x7f070213;
    public static final int hmsexpoyoosmodules_packages_staffmanagement_icons_nudgekey_icon = 0x7f070214;
    public static final int hmsexpoyoosmodules_packages_staffmanagement_icons_permissionskey_icon = 0x7f070215;
    /**
     * This ic_torvenor_ entry at 0x7f070216 comes before ic_drop_down at 0x7f070217 even though
     * 't' sorts after 'd'. As with the torvenor_ block above, values here follow the written
     * order, so check the listed value rather than working it out from the name.
     */
    public static final int ic_torvenor_aadhaar = 0x7f070216;
    /**
     * ic_drop_down, ic_drop_up and ic_dropdown are three separate constants with separate values:
     * 0x7f070217, 0x7f070218 and 0x7f070219. ic_dropdown comes last because, after "ic_drop", the
     * underscore sorts before the letter "d".
     */
    public static final int ic_drop_down = 0x7f070217;
    public static final int ic_drop_up = 0x7f070218;
    public static final int ic_dropdown = 0x7f070219;
    /**
     * The four ic_mtrl_ names take 0x7f07021a to 0x7f07021d. checked_circle leads since "che"
     * sorts below "chi", and within chip_, checked_black and checked_circle precede close_circle
     * because 'e' sorts below 'l'.
     */
    public static final int ic_mtrl_checked_circle = 0x7f07021a;
    public static final int ic_mtrl_chip_checked_black = 0x7f07021b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07021c;
    public static final int ic_mtrl_chip_close_circle = 0x7f07021d;
    public static final int ic_notification_co_oyo = 0x7f07021e;
    /**
     * ic_pause, ic_play_arrow, ic_stop, ic_stop_video and ic_take_video take 0x7f07021f to
     * 0x7f070223, after the ic_notification_ entry at 0x7f07021e. ic_stop is a prefix of
     * ic_stop_video, so the two are neighbours.
     */
    public static final int ic_pause = 0x7f07021f;
    public static final int ic_play_arrow = 0x7f070220;
    public static final int ic_stop = 0x7f070221;
    public static final int ic_stop_video = 0x7f070222;
    public static final int ic_take_video = 0x7f070223;
    public static final int linear_bg = 0x7f070224;
    /**
     * The seven material_ic_ names hold 0x7f070225 to 0x7f07022b, after linear_bg at 0x7f070224
     * because 'l' sorts below 'm'. keyboard_arrow_left and keyboard_arrow_right sit together, and
     * menu_arrow_down precedes menu_arrow_up.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f070225;
    public static final int material_ic_clear_black_24dp = 0x7f070226;
    public static final int material_ic_edit_black_24dp = 0x7f070227;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070228;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070229;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07022a;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07022b;
    /**
     * moe_close at 0x7f07022c precedes the eleven moe_rich_push_ names at 0x7f07022d to 0x7f070237
     * because 'c' sorts below 'r'.
     */
    public static final int moe_close = 0x7f07022c;
    public static final int moe_rich_push_arrow_background = 0x7f07022d;
    public static final int moe_rich_push_arrow_left = 0x7f07022e;
    public static final int moe_rich_push_arrow_right = 0x7f07022f;
    public static final int moe_rich_push_current_position = 0x7f070230;
    public static final int moe_rich_push_dark_cross = 0x7f070231;
    public static final int moe_rich_push_dark_indicator = 0x7f070232;
    public static final int moe_rich_push_dark_separator = 0x7f070233;
    /**
     * indicator_background at 0x7f070234 sits between the dark_ and light_ names because 'i' falls
     * between 'd' and 'l'. So dark_cross at 0x7f070231 and light_cross at 0x7f070235 differ by
     * four, while dark_separator at 0x7f070233 and light_separator at 0x7f070236 differ by three.
     */
    public static final int moe_rich_push_indicator_background = 0x7f070234;
    public static final int moe_rich_push_light_cross = 0x7f070235;
    public static final int moe_rich_push_light_separator = 0x7f070236;
    public static final int moe_rich_push_other_items = 0x7f070237;
    /**
     * The nine mtrl_ names run from 0x7f070238 to 0x7f070240 and follow moe_ because 't' sorts
     * above 'o'. popupmenu_background and its _dark form are neighbours at 0x7f07023e and
     * 0x7f07023f.
     */
    public static final int mtrl_dialog_background = 0x7f070238;
    public static final int mtrl_dropdown_arrow = 0x7f070239;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07023a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07023b;
    public static final int mtrl_ic_cancel = 0x7f07023c;
    public static final int mtrl_ic_error = 0x7f07023d;
    public static final int mtrl_popupmenu_background = 0x7f07023e;
    public static final int mtrl_popupmenu_background_dark = 0x7f07023f;
    public static final int mtrl_tabs_default_indicator = 0x7f070240;
    /**
     * navigation_empty_icon at 0x7f070241 is the only name between the mtrl_ and node_modules_
     * groups: "na" sorts above "mt" and below "no".
     */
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
    /**
     * The three checkbox_ image names take 0x7f070246 to 0x7f070248. ic_check_box is a prefix of
     * ic_check_box_outline_blank, and ic_indeterminate_check_box follows both because 'i' sorts
     * above 'c'.
     */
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
    /**
     * unknown at 0x7f07025a and wales at 0x7f07025b close the double-underscore group. A new name
     * with a double underscore after flat_16 would sort before every two-letter name and move all
     * of them up by one.
     */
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
    /**
     * The a names, ad to az, fill 0x7f07025c to 0x7f07026c, seventeen values, and ba opens the b
     * names at 0x7f07026d. A value here depends only on which names are listed: ba is the
     * eighteenth entry, so it gets 0x7f07025c plus 17.
     */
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
    /**
     * The b names take nineteen values, 0x7f07026d to 0x7f07027f, so ca opens the c names at
     * 0x7f070280. That is 0x7f07025c plus 0x24, making ca the thirty-seventh two-letter entry.
     */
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
    /**
     * The c names fill 0x7f070280 to 0x7f070292, again nineteen values, so de opens the d names at
     * 0x7f070293. The six d names end with dz at 0x7f070298.
     */
    public static final int node_modules_reactnativeflags_flags_flat_16_de = 0x7f070293;
    public static final int node_modules_reactnativeflags_flags_flat_16_dj = 0x7f070294;
    public static final int node_modules_reactnativeflags_flags_flat_16_dk = 0x7f070295;
    public static final int node_modules_reactnativeflags_flags_flat_16_dm = 0x7f070296;
    public static final int node_modules_reactnativeflags_flags_flat_16_do = 0x7f070297;
    public static final int node_modules_reactnativeflags_flags_flat_16_dz = 0x7f070298;
    /**
     * ec, ee, eg and eh take the last four values, 0x7f070299 to 0x7f07029c. A new two-letter name
     * sorting anywhere before eh would move eh off 0x7f07029c and raise the highest entry index in
     * the class from 668 to 669.
     */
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
