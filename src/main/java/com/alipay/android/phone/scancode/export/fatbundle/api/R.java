package com.alipay.android.phone.scancode.export.fatbundle.api;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int color_white = 2130968619;
    public static final int title_bar_black = 2130968692;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int bar_scan_ray_view_height = 2131034190;
    public static final int bar_scan_ray_view_width = 2131034191;
  }

  public static final class drawable {
    private drawable() {

    }
    public static final int scan_aimingbox_ld = 2131099879;
    public static final int scan_aimingbox_lu = 2131099880;
    public static final int scan_aimingbox_rd = 2131099881;
    public static final int scan_aimingbox_ru = 2131099882;
    public static final int scan_flashlight_effect = 2131099883;
    public static final int scan_flashlight_normal = 2131099884;
    public static final int scan_from_album_click = 2131099885;
    public static final int scan_from_album_normal = 2131099886;
    public static final int scan_from_album_selector = 2131099887;
    public static final int scan_ray = 2131099888;
    public static final int titlebar_back = 2131099906;
    public static final int torch_off = 2131099910;
    public static final int torch_on = 2131099911;
  }

  public static final class id {
    private id() {
    }
    public static final int back_press = 2131165261;
    public static final int ma_album = 2131165466;
    public static final int main_container = 2131165467;
    public static final int scale_finder_view = 2131165526;
    public static final int scan_frag_container = 2131165527;
    public static final int scan_ray_view = 2131165528;
    public static final int surfaceView = 2131165575;
    public static final int titleBar = 2131165605;
    public static final int title_text = 2131165608;
    public static final int top_view_container = 2131165611;
    public static final int torch_view = 2131165612;
    public static final int txt_qr_barcode_tip = 2131165623;
  }

  public static final class layout {
    private layout() {
    }
    public static final int com_alipay_android_phone_scancode_export_activity_scan = 2131361822;
    public static final int fragment_base_scan = 2131361860;
    public static final int scan_title_bar = 2131361883;
    public static final int view_ma_tool_top = 2131361891;
  }

  public static final class raw {
    private raw() {
    }

    public static final int beep = 2131558400;
  }

  public static final class string {
    private string() {
    }
    public static final int album = 2131623963; //0x7f0e001b
    public static final int camera_no_permission = 2131623965; //0x7f0e001d
    public static final int camera_open_error = 2131623966; //0x7f0e001e
    public static final int close_page = 2131623967; //0x7f0e001f
    public static final int close_torch = 2131623968; //0x7f0e0020
    public static final int dummy_qr_barcode_tip = 2131624252;
    public static final int open_torch = 2131624277;
    public static final int read_sdcard_no_permission = 2131624278;
  }
}
