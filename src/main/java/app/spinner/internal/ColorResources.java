/*
 * Declares a fixed table of named int constants and nothing else: there are no methods and no
 * mutable state, so other code only reads these values by name. Every field is public static final
 * with a literal initializer, so the Java compiler copies each value into any class that reads it.
 * Changing a number here therefore does not reach already-compiled readers until they are rebuilt.
 */
package app.spinner.internal;

/**
 * Final, so it cannot be subclassed. With no constructor declared, Java supplies a public
 * no-argument one, but an instance carries nothing because all fields are static.
 */
public final class ColorResources {
  /**
   * Fields run in alphabetical order of name, and their values rise in the same order, from
   * 2131099648 here to 2131100244 at the end. Nothing in the class checks for duplicates, so
   * keeping a new field in its alphabetical slot keeps that pattern and makes a repeated or
   * misplaced value easy to spot.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
  public static final int abc_background_cache_hint_selector_material_light = 2131099649;
  public static final int abc_btn_colored_borderless_text_material = 2131099650;
  public static final int abc_btn_colored_text_material = 2131099651;
  public static final int abc_color_highlight_material = 2131099652;
  /**
   * Values are not contiguous: abc_color_highlight_material is 2131099652 and this field is
   * 2131099655, so 2131099653 and 2131099654 are unused in this class.
   */
  public static final int abc_hint_foreground_material_dark = 2131099655;
  public static final int abc_hint_foreground_material_light = 2131099656;
  public static final int abc_primary_text_disable_only_material_dark = 2131099657;
  public static final int abc_primary_text_disable_only_material_light = 2131099658;
  public static final int abc_primary_text_material_dark = 2131099659;
  public static final int abc_primary_text_material_light = 2131099660;
  public static final int abc_search_url_text = 2131099661;
  public static final int abc_search_url_text_normal = 2131099662;
  public static final int abc_search_url_text_pressed = 2131099663;
  public static final int abc_search_url_text_selected = 2131099664;
  public static final int abc_secondary_text_material_dark = 2131099665;
  public static final int abc_secondary_text_material_light = 2131099666;
  public static final int abc_tint_btn_checkable = 2131099667;
  public static final int abc_tint_default = 2131099668;
  public static final int abc_tint_edittext = 2131099669;
  public static final int abc_tint_seek_thumb = 2131099670;
  public static final int abc_tint_spinner = 2131099671;
  public static final int abc_tint_switch_track = 2131099672;
  /**
   * Every name ending in _dark is followed directly by its _light twin, whose value is exactly one
   * higher, as with 2131099674 and 2131099675 here.
   */
  public static final int accent_material_dark = 2131099674;
  public static final int accent_material_light = 2131099675;
  public static final int background_floating_material_dark = 2131099684;
  public static final int background_floating_material_light = 2131099685;
  public static final int background_material_dark = 2131099686;
  public static final int background_material_light = 2131099687;
  public static final int bright_foreground_disabled_material_dark = 2131099689;
  public static final int bright_foreground_disabled_material_light = 2131099690;
  public static final int bright_foreground_inverse_material_dark = 2131099691;
  public static final int bright_foreground_inverse_material_light = 2131099692;
  public static final int bright_foreground_material_dark = 2131099693;
  public static final int bright_foreground_material_light = 2131099694;
  public static final int button_material_dark = 2131099699;
  public static final int button_material_light = 2131099700;
  public static final int dim_foreground_disabled_material_dark = 2131099791;
  public static final int dim_foreground_disabled_material_light = 2131099792;
  public static final int dim_foreground_material_dark = 2131099793;
  public static final int dim_foreground_material_light = 2131099794;
  /**
   * disabled_color and error_color, unlike the paired names around them, have no _dark or _light
   * twin.
   */
  public static final int disabled_color = 2131099795;
  public static final int error_color = 2131099807;
  public static final int foreground_material_dark = 2131099810;
  public static final int foreground_material_light = 2131099811;
  public static final int highlighted_text_material_dark = 2131099812;
  public static final int highlighted_text_material_light = 2131099813;
  public static final int material_blue_grey_800 = 2131099816;
  public static final int material_blue_grey_900 = 2131099817;
  public static final int material_blue_grey_950 = 2131099818;
  public static final int material_deep_teal_200 = 2131099820;
  public static final int material_deep_teal_500 = 2131099821;
  /**
   * The material_grey_ names follow string order rather than numeric order, so grey_50 comes after
   * grey_300 and takes the next value, 2131099852 after 2131099851.
   */
  public static final int material_grey_100 = 2131099850;
  public static final int material_grey_300 = 2131099851;
  public static final int material_grey_50 = 2131099852;
  public static final int material_grey_600 = 2131099853;
  public static final int material_grey_800 = 2131099854;
  public static final int material_grey_850 = 2131099855;
  public static final int material_grey_900 = 2131099856;
  /**
   * A large jump starts here: material_grey_900 is 2131099856 and this field is 2131100210, a gap
   * of 354.
   */
  public static final int notification_action_color_filter = 2131100210;
  public static final int notification_icon_bg_color = 2131100211;
  public static final int notification_material_background_media_default_color = 2131100212;
  public static final int primary_dark_material_dark = 2131100216;
  public static final int primary_dark_material_light = 2131100217;
  public static final int primary_material_dark = 2131100219;
  public static final int primary_material_light = 2131100220;
  public static final int primary_text_default_material_dark = 2131100221;
  public static final int primary_text_default_material_light = 2131100222;
  public static final int primary_text_disabled_material_dark = 2131100223;
  public static final int primary_text_disabled_material_light = 2131100224;
  public static final int ripple_material_dark = 2131100226;
  public static final int ripple_material_light = 2131100227;
  public static final int secondary_text_default_material_dark = 2131100230;
  public static final int secondary_text_default_material_light = 2131100231;
  public static final int secondary_text_disabled_material_dark = 2131100232;
  public static final int secondary_text_disabled_material_light = 2131100233;
  public static final int switch_thumb_disabled_material_dark = 2131100234;
  public static final int switch_thumb_disabled_material_light = 2131100235;
  public static final int switch_thumb_material_dark = 2131100236;
  public static final int switch_thumb_material_light = 2131100237;
  public static final int switch_thumb_normal_material_dark = 2131100238;
  public static final int switch_thumb_normal_material_light = 2131100239;
  /**
   * The final pair, 2131100243 and 2131100244, holds the largest values in the class.
   */
  public static final int tooltip_background_dark = 2131100243;
  public static final int tooltip_background_light = 2131100244;
}
