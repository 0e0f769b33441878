package androidx.core;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 0x7f020027;

    public static final int font = 0x7f020081;

    public static final int fontProviderAuthority = 0x7f020083;

    public static final int fontProviderCerts = 0x7f020084;

    public static final int fontProviderFetchStrategy = 0x7f020085;

    public static final int fontProviderFetchTimeout = 0x7f020086;

    public static final int fontProviderPackage = 0x7f020087;

    public static final int fontProviderQuery = 0x7f020088;

    public static final int fontStyle = 0x7f020089;

    public static final int fontVariationSettings = 0x7f02008a;

    public static final int fontWeight = 0x7f02008b;

    public static final int ttcIndex = 0x7f0201c6;

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f04006e;

    public static final int notification_icon_bg_color = 0x7f04006f;

    public static final int ripple_material_light = 0x7f04007d;

    public static final int secondary_text_default_material_light = 0x7f04007f;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f05004c;

    public static final int compat_button_inset_vertical_material = 0x7f05004d;

    public static final int compat_button_padding_horizontal_material = 0x7f05004e;

    public static final int compat_button_padding_vertical_material = 0x7f05004f;

    public static final int compat_control_corner_material = 0x7f050050;

    public static final int compat_notification_large_icon_max_height = 0x7f050051;

    public static final int compat_notification_large_icon_max_width = 0x7f050052;

    public static final int notification_action_icon_size = 0x7f050125;

    public static final int notification_action_text_size = 0x7f050126;

    public static final int notification_big_circle_margin = 0x7f050127;

    public static final int notification_content_margin_start = 0x7f050128;

    public static final int notification_large_icon_height = 0x7f050129;

    public static final int notification_large_icon_width = 0x7f05012a;

    public static final int notification_main_column_padding_top = 0x7f05012b;

    public static final int notification_media_narrow_margin = 0x7f05012c;

    public static final int notification_right_icon_size = 0x7f05012d;

    public static final int notification_right_side_padding_top = 0x7f05012e;

    public static final int notification_small_icon_background_padding = 0x7f05012f;

    public static final int notification_small_icon_size_as_large = 0x7f050130;

    public static final int notification_subtext_size = 0x7f050131;

    public static final int notification_top_pad = 0x7f050132;

    public static final int notification_top_pad_large_text = 0x7f050133;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f060166;

    public static final int notification_bg = 0x7f060167;

    public static final int notification_bg_low = 0x7f060168;

    public static final int notification_bg_low_normal = 0x7f060169;

    public static final int notification_bg_low_pressed = 0x7f06016a;

    public static final int notification_bg_normal = 0x7f06016b;

    public static final int notification_bg_normal_pressed = 0x7f06016c;

    public static final int notification_icon_background = 0x7f06016d;

    public static final int notification_template_icon_bg = 0x7f06016e;

    public static final int notification_template_icon_low_bg = 0x7f06016f;

    public static final int notification_tile_bg = 0x7f060170;

    public static final int notify_panel_notification_icon_bg = 0x7f060171;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 0x7f07000e;

    public static final int action_divider = 0x7f070010;

    public static final int action_image = 0x7f070011;

    public static final int action_text = 0x7f070017;

    public static final int actions = 0x7f070018;

    public static final int async = 0x7f070021;

    public static final int blocking = 0x7f070027;

    public static final int chronometer = 0x7f070038;

    public static final int forever = 0x7f070056;

    public static final int icon = 0x7f07005e;

    public static final int icon_group = 0x7f07005f;

    public static final int info = 0x7f070063;

    public static final int italic = 0x7f070065;

    public static final int line1 = 0x7f0702be;

    public static final int line3 = 0x7f0702bf;

    public static final int normal = 0x7f0702cf;

    public static final int notification_background = 0x7f0702d0;

    public static final int notification_main_column = 0x7f0702d1;

    public static final int notification_main_column_container = 0x7f0702d2;

    public static final int right_icon = 0x7f0702e0;

    public static final int right_side = 0x7f0702e1;

    public static final int tag_transition_group = 0x7f07030d;

    public static final int tag_unhandled_key_event_manager = 0x7f07030e;

    public static final int tag_unhandled_key_listeners = 0x7f07030f;

    public static final int text = 0x7f070310;

    public static final int text2 = 0x7f070311;

    public static final int time = 0x7f070315;

    public static final int title = 0x7f070317;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f080005;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0900c0;

    public static final int notification_action_tombstone = 0x7f0900c1;

    public static final int notification_template_custom_big = 0x7f0900c8;

    public static final int notification_template_icon_group = 0x7f0900c9;

    public static final int notification_template_part_chronometer = 0x7f0900cd;

    public static final int notification_template_part_time = 0x7f0900ce;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f0c008b;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0d00f5;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f0d00f6;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d00f8;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f0d00fb;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f0d00fd;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f0d016b;

    public static final int Widget_Compat_NotificationActionText = 0x7f0d016c;

    private style() {}
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha = 2;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x7f020027};

    public static final int[] FontFamily = {0x7f020083, 0x7f020084, 0x7f020085, 0x7f020086, 0x7f020087, 0x7f020088};

    public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f020081, 0x7f020089, 0x7f02008a, 0x7f02008b, 0x7f0201c6};

    public static final int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

    public static final int[] GradientColorItem = {0x010101a5, 0x01010514};

    private styleable() {}
  }
}
