/*
 * Holds int constants named after compat button, control and notification sizes, for code that
 * needs them as plain ints. Like other static final primitives, they are copied into each class
 * that reads them at compile time, so editing a value here changes nothing in callers that were
 * already compiled.
 */
package app.res;

public final class DimenIds {

  /**
   * The seven compat entries take the consecutive values 2131099749 to 2131099755, in declaration
   * order.
   */
  public static final int compat_button_inset_horizontal_material = 2131099749;

  public static final int compat_button_inset_vertical_material = 2131099750;

  public static final int compat_button_padding_horizontal_material = 2131099751;

  public static final int compat_button_padding_vertical_material = 2131099752;

  public static final int compat_control_corner_material = 2131099753;

  public static final int compat_notification_large_icon_max_height = 2131099754;

  public static final int compat_notification_large_icon_max_width = 2131099755;

  /**
   * The fifteen notification entries run consecutively from 2131099865 to 2131099879, also in
   * declaration order, so a new entry placed among them would break that sequence.
   */
  public static final int notification_action_icon_size = 2131099865;

  public static final int notification_action_text_size = 2131099866;

  public static final int notification_big_circle_margin = 2131099867;

  public static final int notification_content_margin_start = 2131099868;

  public static final int notification_large_icon_height = 2131099869;

  public static final int notification_large_icon_width = 2131099870;

  public static final int notification_main_column_padding_top = 2131099871;

  public static final int notification_media_narrow_margin = 2131099872;

  public static final int notification_right_icon_size = 2131099873;

  public static final int notification_right_side_padding_top = 2131099874;

  public static final int notification_small_icon_background_padding = 2131099875;

  public static final int notification_small_icon_size_as_large = 2131099876;

  public static final int notification_subtext_size = 2131099877;

  public static final int notification_top_pad = 2131099878;

  public static final int notification_top_pad_large_text = 2131099879;
}
