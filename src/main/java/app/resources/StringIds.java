/*
 * Maps string names to int identifiers. Every field here is a blank final assigned in the single
 * static initializer, so none of them is a compile-time constant. Any read triggers initialization
 * of this class and returns the value current at run time, not one copied at compile time. For the
 * same reason, none of these fields can appear as a switch case label or an annotation value.
 */
package app.resources;

public final class StringIds {
	
	/**
	 * Fields are declared in alphabetical order. Through abc_toolbar_collapse_description their
	 * values rise by one per field, from 0x7f0c0001 to 0x7f0c001b.
	 */
	public static final int abc_action_bar_home_description;
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description;
	public static final int abc_action_mode_done;
	public static final int abc_activity_chooser_view_see_all;
	public static final int abc_activitychooserview_choose_application;
	public static final int abc_capital_off;
	public static final int abc_capital_on;
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint;
	public static final int abc_searchview_description_clear;
	public static final int abc_searchview_description_query;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit;
	public static final int abc_searchview_description_voice;
	public static final int abc_shareactionprovider_share_with;
	public static final int abc_shareactionprovider_share_with_application;
	public static final int abc_toolbar_collapse_description;
	public static final int search_menu_title;
	public static final int status_bar_notification_info_overflow;
	
	static {
		// Each of the twenty-nine declared fields is assigned exactly once here. Dropping or
		// duplicating any assignment is a compile error.
		abc_action_bar_home_description             = 0x7f0c0001;
		abc_action_bar_up_description               = 0x7f0c0002;
		abc_action_menu_overflow_description        = 0x7f0c0003;
		abc_action_mode_done                        = 0x7f0c0004;
		abc_activity_chooser_view_see_all           = 0x7f0c0005;
		abc_activitychooserview_choose_application  = 0x7f0c0006;
		abc_capital_off                             = 0x7f0c0007;
		abc_capital_on                              = 0x7f0c0008;
		abc_menu_alt_shortcut_label                 = 0x7f0c0009;
		abc_menu_ctrl_shortcut_label                = 0x7f0c000a;
		abc_menu_delete_shortcut_label              = 0x7f0c000b;
		abc_menu_enter_shortcut_label               = 0x7f0c000c;
		abc_menu_function_shortcut_label            = 0x7f0c000d;
		abc_menu_meta_shortcut_label                = 0x7f0c000e;
		abc_menu_shift_shortcut_label               = 0x7f0c000f;
		abc_menu_space_shortcut_label               = 0x7f0c0010;
		abc_menu_sym_shortcut_label                 = 0x7f0c0011;
		abc_prepend_shortcut_label                  = 0x7f0c0012;
		abc_search_hint                             = 0x7f0c0013;
		abc_searchview_description_clear            = 0x7f0c0014;
		abc_searchview_description_query             = 0x7f0c0015;
		abc_searchview_description_search            = 0x7f0c0016;
		abc_searchview_description_submit            = 0x7f0c0017;
		abc_searchview_description_voice             = 0x7f0c0018;
		abc_shareactionprovider_share_with           = 0x7f0c0019;
		abc_shareactionprovider_share_with_application  = 0x7f0c001a;
		abc_toolbar_collapse_description            = 0x7f0c001b;
		// The last two values leave the consecutive run. search_menu_title takes 0x7f0c005b and
		// status_bar_notification_info_overflow takes 0x7f0c005e, so a field's position in this
		// list does not give its value.
		search_menu_title                           = 0x7f0c005b;
		status_bar_notification_info_overflow       = 0x7f0c005e;
	}
	
	
}
