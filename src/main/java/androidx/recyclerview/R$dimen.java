/*
 * Gives dimension resources for buttons, fast scrolling, drag-and-swipe helpers and notifications
 * fixed integer identifiers that Android resource lookups take. Each field is a public static
 * final int, so callers name the field instead of writing the raw number.
 */
package androidx.recyclerview;

public final class R$dimen {
    /**
     * Each value is an identifier, not a size; a lookup such as Resources.getDimension turns it
     * into the size for the current device configuration.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070079;
    public static final int compat_button_inset_vertical_material = 0x7f07007a;
    public static final int compat_button_padding_horizontal_material = 0x7f07007b;
    public static final int compat_button_padding_vertical_material = 0x7f07007c;
    public static final int compat_control_corner_material = 0x7f07007d;
    public static final int compat_notification_large_icon_max_height = 0x7f07007e;
    public static final int compat_notification_large_icon_max_width = 0x7f07007f;
    /**
     * These three fields have no initializer, so they are not compile-time constants; other
     * classes read them when this class loads instead of copying the number into their own
     * compiled code.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700cd;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ce;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700cf;
    public static final int notification_action_icon_size = 0x7f07010f;
    public static final int notification_action_text_size = 0x7f070110;
    public static final int notification_big_circle_margin = 0x7f070111;
    public static final int notification_content_margin_start = 0x7f070112;
    public static final int notification_large_icon_height = 0x7f070113;
    public static final int notification_large_icon_width = 0x7f070114;
    public static final int notification_main_column_padding_top = 0x7f070115;
    public static final int notification_media_narrow_margin = 0x7f070116;
    public static final int notification_right_icon_size = 0x7f070117;
    public static final int notification_right_side_padding_top = 0x7f070118;
    public static final int notification_small_icon_background_padding = 0x7f070119;
    public static final int notification_small_icon_size_as_large = 0x7f07011a;
    public static final int notification_subtext_size = 0x7f07011b;
    public static final int notification_top_pad = 0x7f07011c;
    public static final int notification_top_pad_large_text = 0x7f07011d;

    static {
        // Java requires each blank final to be assigned exactly once here, during class
        // initialization, before any reader can see it.
        fastscroll_default_thickness = 0x7f0700b7;
        fastscroll_margin = 0x7f0700b8;
        fastscroll_minimum_range = 0x7f0700b9;
    }
}
