package mobile.android.tribun.tribunkit;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f060021;

    public static final int purple_200=0x7f06033d;

    public static final int purple_500=0x7f06033e;

    public static final int purple_700=0x7f06033f;

    public static final int teal_200=0x7f060351;

    public static final int teal_700=0x7f060352;

    public static final int white=0x7f060358;
  }

  public static final class drawable {
    private drawable() {}

    public static final int broken=0x7f080095;

    public static final int ic_back=0x7f08012e;

    public static final int ic_done=0x7f080148;

    public static final int ic_failed=0x7f08014e;

    public static final int ic_launcher_background=0x7f08015b;

    public static final int ic_launcher_foreground=0x7f08015c;

    public static final int ic_more_vert=0x7f080168;

    public static final int ic_no_internet=0x7f080172;

    public static final int ic_not_found=0x7f080173;

    public static final int ic_play_circle_filled=0x7f08017f;

    public static final int ic_send=0x7f08018e;

    public static final int ic_share=0x7f080191;

    public static final int img_not_available=0x7f0801bd;

    public static final int img_skeleton=0x7f0801c1;

    public static final int live=0x7f0801c4;
  }

  public static final class font {
    private font() {}

    public static final int inter=0x7f090000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=0x7f0f0000;

    public static final int ic_launcher_round=0x7f0f0003;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f12002d;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Dorvano=0x7f1302d9;
  }
}
