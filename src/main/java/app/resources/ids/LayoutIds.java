/*
 * Layout resource ids as int constants, so code can refer to them by name. Each is static final
 * with a constant value, so Java inlines it into every class that reads it, and a changed value
 * only takes effect once those callers are recompiled.
 */
package app.resources.ids;

/**
 * Layout resource ids
 */
public final class LayoutIds {

    public static final int browser_actions_context_menu_page = 2131427365;

    public static final int browser_actions_context_menu_row = 2131427366;

    public static final int custom_dialog = 2131427367;

    public static final int notification_action = 2131427413;

    public static final int notification_action_tombstone = 2131427414;

    public static final int notification_template_custom_big = 2131427415;

    public static final int notification_template_icon_group = 2131427416;

    public static final int notification_template_part_chronometer = 2131427417;

    public static final int notification_template_part_time = 2131427418;

    public static final int view_admob_ad_unified_big = 2131427436;

    public static final int view_admob_ad_unified = 2131427435;

}
