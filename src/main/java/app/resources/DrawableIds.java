/*
 * Maps drawable names to fixed int identifiers held in public static final fields, for other code
 * to read by name. Nothing in this class looks a value up or reads a field back. Some fields carry
 * a constant initializer on their declaration. The rest are blank finals that the static
 * initializer sets once, when the class is first initialized. Both groups share the range
 * 0x7f060001 through 0x7f06009f, and their values interleave in name order rather than being split
 * between the two groups.
 */
package app.resources;

public final class DrawableIds {
	
	/**
	 * The fields set in the static block are not compile-time constants in the Java sense. Reading
	 * one initializes this class first, and none can serve as a switch case label or an annotation
	 * element value. Fields with an inline constant initializer, such as
	 * abc_action_bar_item_background_material, are copied by javac into each caller's class file.
	 * A caller that is not recompiled keeps the old number for those, but sees a new value for a
	 * block-assigned field at run time.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	
	/**
	 * These seven get their values in the first run of assignments in the static block, 0x7f060003
	 * through 0x7f06000b. The numbers skipped inside that run, 0x7f060006 and 0x7f060007, belong
	 * to inline fields further down such as abc_btn_check_to_on_mtrl_000.
	 */
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	
	static {
		// Every blank final in this class must be assigned exactly once in this block. Under
		// Java's definite-assignment rules, a second assignment or a declared field left
		// unassigned stops compilation.
		abc_ab_share_pack_mtrl_alpha = 0x7f060001;
		
		abc_btn_borderless_material  = 0x7f060003;
		abc_btn_check_material       = 0x7f060004;
		abc_btn_check_material_anim  = 0x7f060005;
		abc_btn_colored_material     = 0x7f060008;
		abc_btn_default_mtrl_shape   = 0x7f060009;
		abc_btn_radio_material       = 0x7f06000a;
		abc_btn_radio_material_anim  = 0x7f06000b;
		
		// From here on the assignments target fields declared textually after this block. Java
		// allows this because a simple assignment to a field is not a forward read. Reading one of
		// these names here, before its declaration, would not compile.
		abc_cab_background_internal_bg            = 0x7f060010;
		abc_cab_background_top_material           = 0x7f060011;
		abc_cab_background_top_mtrl_alpha         = 0x7f060012;
		abc_dialog_material_background            = 0x7f060014;
		abc_edit_text_material                    = 0x7f060015;
		abc_ic_ab_back_material                   = 0x7f060016;
		abc_ic_commit_search_api_mtrl_alpha       = 0x7f060019;
		abc_ic_menu_copy_mtrl_am_alpha            = 0x7f06001b;
		abc_ic_menu_cut_mtrl_alpha                = 0x7f06001c;
		abc_ic_menu_paste_mtrl_am_alpha           = 0x7f06001e;
		abc_ic_menu_selectall_mtrl_alpha          = 0x7f06001f;
		abc_ic_menu_share_mtrl_alpha              = 0x7f060020;
		abc_list_divider_mtrl_alpha               = 0x7f06002c;
		abc_menu_hardkey_panel_mtrl_mult          = 0x7f060037;
		abc_popup_background_mtrl_mult            = 0x7f060038;
		abc_ratingbar_indicator_material          = 0x7f060039;
		abc_ratingbar_material                    = 0x7f06003a;
		abc_ratingbar_small_material              = 0x7f06003b;
		// The value jumps from 0x7f06003b to 0x7f060041 because the five abc_scrubber_* fields,
		// declared inline, hold 0x7f06003c through 0x7f060040 in between.
		abc_seekbar_thumb_material                = 0x7f060041;
		abc_seekbar_tick_mark_material            = 0x7f060042;
		abc_seekbar_track_material                = 0x7f060043;
		abc_spinner_mtrl_am_alpha                 = 0x7f060044;
		abc_spinner_textfield_background_material = 0x7f060045;
		abc_switch_thumb_material                 = 0x7f060046;
		abc_switch_track_mtrl_alpha               = 0x7f060047;
		abc_tab_indicator_material                = 0x7f060048;
		// 0x7f060049 is skipped here because the inline abc_tab_indicator_mtrl_alpha holds it.
		abc_text_cursor_material                  = 0x7f06004a;
		abc_text_select_handle_left_mtrl_dark     = 0x7f06004b;
		abc_text_select_handle_left_mtrl_light    = 0x7f06004c;
		abc_text_select_handle_middle_mtrl_dark   = 0x7f06004d;
		abc_text_select_handle_middle_mtrl_light  = 0x7f06004e;
		abc_text_select_handle_right_mtrl_dark    = 0x7f06004f;
		abc_text_select_handle_right_mtrl_light   = 0x7f060050;
		abc_textfield_activated_mtrl_alpha        = 0x7f060051;
		abc_textfield_default_mtrl_alpha          = 0x7f060052;
		abc_textfield_search_activated_mtrl_alpha = 0x7f060053;
		abc_textfield_search_default_mtrl_alpha   = 0x7f060054;
		abc_textfield_search_material             = 0x7f060055;
	}
	
	/**
	 * A static final field with a constant initializer like this one is set before any static
	 * initializer runs. Its place relative to the static block therefore never changes the value a
	 * reader sees.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f060002;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060006;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060007;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000c;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000d;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000e;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000f;
	/**
	 * Declared without an initializer, so it depends on its single assignment in the static block.
	 * Deleting that assignment, or also giving the field an initializer here, makes the class fail
	 * to compile.
	 */
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 0x7f060013;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060017;
	public static final int abc_ic_clear_material = 0x7f060018;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 0x7f06001a;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 0x7f06001d;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 0x7f060021;
	public static final int abc_ic_star_black_16dp = 0x7f060022;
	public static final int abc_ic_star_black_36dp = 0x7f060023;
	public static final int abc_ic_star_black_48dp = 0x7f060024;
	public static final int abc_ic_star_half_black_16dp = 0x7f060025;
	public static final int abc_ic_star_half_black_36dp = 0x7f060026;
	public static final int abc_ic_star_half_black_48dp = 0x7f060027;
	public static final int abc_ic_voice_search_api_material = 0x7f060028;
	public static final int abc_item_background_holo_dark = 0x7f060029;
	public static final int abc_item_background_holo_light = 0x7f06002a;
	public static final int abc_list_divider_material = 0x7f06002b;
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 0x7f06002d;
	public static final int abc_list_longpressed_holo = 0x7f06002e;
	public static final int abc_list_pressed_holo_dark = 0x7f06002f;
	public static final int abc_list_pressed_holo_light = 0x7f060030;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f060031;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f060032;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f060033;
	public static final int abc_list_selector_disabled_holo_light = 0x7f060034;
	public static final int abc_list_selector_holo_dark = 0x7f060035;
	public static final int abc_list_selector_holo_light = 0x7f060036;
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003d;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003e;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003f;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f060040;
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f060049;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * After 0x7f060056 the next value is 0x7f060059, so values are not consecutive. Code must not
	 * derive one identifier by adding an offset to another.
	 */
	public static final int abc_vector_test = 0x7f060056;
	public static final int btn_checkbox_checked_mtrl = 0x7f060059;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f06005a;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f06005b;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f06005c;
	public static final int btn_radio_off_mtrl = 0x7f06005d;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f06005e;
	public static final int btn_radio_on_mtrl = 0x7f06005f;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f060060;
	/**
	 * The notification_* and notify_* fields run without a break from 0x7f060090 to 0x7f06009b.
	 * The two tooltip frames then take 0x7f06009e and 0x7f06009f.
	 */
	public static final int notification_action_background = 0x7f060090;
	public static final int notification_bg = 0x7f060091;
	public static final int notification_bg_low = 0x7f060092;
	public static final int notification_bg_low_normal = 0x7f060093;
	public static final int notification_bg_low_pressed = 0x7f060094;
	public static final int notification_bg_normal = 0x7f060095;
	public static final int notification_bg_normal_pressed = 0x7f060096;
	public static final int notification_icon_background = 0x7f060097;
	public static final int notification_template_icon_bg = 0x7f060098;
	public static final int notification_template_icon_low_bg = 0x7f060099;
	public static final int notification_tile_bg = 0x7f06009a;
	public static final int notify_panel_notification_icon_bg = 0x7f06009b;
	public static final int tooltip_frame_dark = 0x7f06009e;
	public static final int tooltip_frame_light = 0x7f06009f;
	
}
