package nbs.nucleo.core_player;

public final class R {
  private R() {}

  public static final class attr {
    public static final int controllerTimeout=0x7f04016e;

    public static final int displayType=0x7f0401af;

    public static final int forwardButtonDrawable=0x7f040247;

    public static final int forwardInterval=0x7f040248;

    public static final int forwardRewindButtonStyle=0x7f040249;

    public static final int fullscreenEnterDrawable=0x7f04024c;

    public static final int fullscreenExitDrawable=0x7f04024d;

    public static final int nucleoForwardRewindButtonStyle=0x7f0403c3;

    public static final int nucleoPlayPauseButtonStyle=0x7f0403c4;

    public static final int nucleoPlayerSeekBarStyle=0x7f0403c5;

    public static final int nucleoTimeDisplayStyle=0x7f0403c6;

    public static final int pauseButtonDrawable=0x7f0403e9;

    public static final int playButtonDrawable=0x7f0403f5;

    public static final int playerOrientation=0x7f0403f8;

    public static final int progressBackgroundAlpha=0x7f040414;

    public static final int progressColor=0x7f040417;

    public static final int progressSize=0x7f040418;

    public static final int ratioHeight=0x7f040424;

    public static final int ratioWidth=0x7f040425;

    public static final int rewindButtonDrawable=0x7f040434;

    public static final int rewindInterval=0x7f040435;

    public static final int seekBarBufferingColor=0x7f04044a;

    public static final int seekBarPlayedColor=0x7f04044c;

    public static final int seekBarThumbDrawable=0x7f04044f;

    public static final int seekBarUnPlayedColor=0x7f040450;

    public static final int subtitleDrawable=0x7f0404b6;

    public static final int timeTextColor=0x7f040548;

    public static final int timeTextSize=0x7f040549;

    public static final int videoSettingDrawable=0x7f040591;

    private attr() {}
  }

  public static final class color {
    public static final int black=0x7f060021;

    public static final int color_seek_bar_background=0x7f060044;

    public static final int color_seek_bar_buffering=0x7f060045;

    public static final int color_seek_bar_progress=0x7f060046;

    public static final int controller_background=0x7f060060;

    public static final int controller_test1=0x7f060061;

    public static final int controller_test2=0x7f060062;

    public static final int controller_test3=0x7f060063;

    public static final int controller_test4=0x7f060064;

    public static final int red=0x7f060340;

    public static final int white=0x7f060358;

    private color() {}
  }

  public static final class dimen {
    public static final int default_progress_size=0x7f070070;

    public static final int player_height=0x7f070362;

    public static final int seekbar_height=0x7f070368;

    public static final int seekbar_thumb_size=0x7f070369;

    public static final int text_size_14sp=0x7f07037d;

    public static final int text_size_16sp=0x7f07037e;

    public static final int text_size_18sp=0x7f07037f;

    public static final int text_size_20sp=0x7f070380;

    public static final int text_size_24sp=0x7f070381;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_forwad=0x7f080152;

    public static final int ic_fullscreen_enter=0x7f080154;

    public static final int ic_fullscreen_exit=0x7f080155;

    public static final int ic_launcher_background=0x7f08015b;

    public static final int ic_launcher_foreground=0x7f08015c;

    public static final int ic_pause=0x7f08017b;

    public static final int ic_picture_in_picture=0x7f08017d;

    public static final int ic_play=0x7f08017e;

    public static final int ic_progress_buffer=0x7f080183;

    public static final int ic_rewind=0x7f08018a;

    public static final int ic_subtitles=0x7f080194;

    public static final int ic_thumb=0x7f080199;

    public static final int ic_thumb_vertical=0x7f08019a;

    public static final int ic_video_settings=0x7f0801a7;

    public static final int seekbar_progress=0x7f08022a;

    public static final int seekbar_thumb=0x7f08022b;

    private drawable() {}
  }

  public static final class id_2 {
    public static final int countDown=0x7f0a00a8;

    public static final int countUp=0x7f0a00a9;

    public static final int duration=0x7f0a00d1;

    public static final int landscape=0x7f0a0164;

    public static final int normal=0x7f0a01c5;

    public static final int portrait=0x7f0a01f5;

    private id_2() {}
  }

  public static final class string {
    public static final int app_name=0x7f12002d;

    public static final int format_time_display_hour_minute_second=0x7f1200cb;

    public static final int format_time_display_minute_second=0x7f1200cc;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_AndroidVideoCore=0x7f13004d;

    public static final int CustomSeekBarStyle=0x7f13012e;

    public static final int Theme_AndroidVideoCore=0x7f130265;

    public static final int Theme_App=0x7f130266;

    public static final int Widget_App_ForwardRewindButton=0x7f130357;

    public static final int Widget_App_ForwardRewindButton_Forward=0x7f130358;

    public static final int Widget_App_ForwardRewindButton_Rewind=0x7f130359;

    public static final int Widget_App_PlayerSeekBar=0x7f13035a;

    public static final int Widget_App_PlayerSeekBar_WithThumb=0x7f13035b;

    public static final int Widget_App_SeekBar=0x7f13035c;

    private style() {}
  }

  public static final class styleable {
    public static final int NucleoForwardButtonComponent_forwardButtonDrawable=0;

    public static final int NucleoForwardButtonComponent_forwardInterval=1;

    public static final int NucleoFullScreenButtonComponent_fullscreenEnterDrawable=0;

    public static final int NucleoFullScreenButtonComponent_fullscreenExitDrawable=1;

    public static final int NucleoLoadingBufferComponent_progressBackgroundAlpha=0;

    public static final int NucleoLoadingBufferComponent_progressColor=1;

    public static final int NucleoLoadingBufferComponent_progressSize=2;

    public static final int NucleoPlayPauseButtonComponent_pauseButtonDrawable=0;

    public static final int NucleoPlayPauseButtonComponent_playButtonDrawable=1;

    public static final int NucleoPlayerSeekBarComponent_seekBarBufferingColor=0;

    public static final int NucleoPlayerSeekBarComponent_seekBarPlayedColor=1;

    public static final int NucleoPlayerSeekBarComponent_seekBarThumbDrawable=2;

    public static final int NucleoPlayerSeekBarComponent_seekBarUnPlayedColor=3;

    public static final int NucleoPlayerView_controllerTimeout=0;

    public static final int NucleoPlayerView_playerOrientation=1;

    public static final int NucleoPlayerView_ratioHeight=2;

    public static final int NucleoPlayerView_ratioWidth=3;

    public static final int NucleoRewindButtonComponent_rewindButtonDrawable=0;

    public static final int NucleoRewindButtonComponent_rewindInterval=1;

    public static final int NucleoSubtitleButtonComponent_subtitleDrawable=0;

    public static final int NucleoTimeDisplayComponent_displayType=0;

    public static final int NucleoTimeDisplayComponent_timeTextColor=1;

    public static final int NucleoTimeDisplayComponent_timeTextSize=2;

    public static final int NucleoVideoResolutionButtonComponent_videoSettingDrawable=0;

    public static final int[] NucleoForwardButtonComponent = {
      0x7f040247,   0x7f040248
    };
    public static final int[] NucleoFullScreenButtonComponent = {
      0x7f04024c,   0x7f04024d
    };
    public static final int[] NucleoLoadingBufferComponent = {
      0x7f040414,   0x7f040417,   0x7f040418
    };
    public static final int[] NucleoPlayPauseButtonComponent = {
      0x7f0403e9,   0x7f0403f5
    };
    public static final int[] NucleoPlayerSeekBarComponent = {
      0x7f04044a,   0x7f04044c,   0x7f04044f,   0x7f040450
    };
    public static final int[] NucleoPlayerView = {
      0x7f04016e,   0x7f0403f8,   0x7f040424,   0x7f040425
    };
    public static final int[] NucleoRewindButtonComponent = {
      0x7f040434,   0x7f040435
    };
    public static final int[] NucleoSubtitleButtonComponent = {
      0x7f0404b6
    };
    public static final int[] NucleoTimeDisplayComponent = {
      0x7f0401af,   0x7f040548,   0x7f040549
    };
    public static final int[] NucleoVideoResolutionButtonComponent = {
      0x7f040591
    };

    private styleable() {}
  }
}
