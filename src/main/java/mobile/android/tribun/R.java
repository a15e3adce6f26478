package mobile.android.tribun;

public final class R {

    private R() {}

    public static final class color {
        public static final int black=0x7f060021;
        public static final int blue_tribun=0x7f060022;
        public static final int colorAccent=0x7f060035;
        public static final int purple_200=0x7f06033d;
        public static final int purple_500=0x7f06033e;
        public static final int purple_700=0x7f06033f;
        public static final int teal_200=0x7f060351;
        public static final int teal_700=0x7f060352;
        public static final int white=0x7f060358;

        private color() {}
    }

    public static final class drawable {
        public static final int account=0x7f080082;
        public static final int alert_subscription_status=0x7f080086;
        public static final int back_button=0x7f080089;
        public static final int banner_event=0x7f08008b;
        public static final int baseline_close=0x7f08008c;
        public static final int bookmark=0x7f080093;
        public static final int bookmark_ic=0x7f080094;
        public static final int broken=0x7f080095;
        public static final int check=0x7f08009e;
        public static final int chevron_back=0x7f08009f;
        public static final int close=0x7f0800a0;
        public static final int delete=0x7f0800c9;
        public static final int edit=0x7f0800cf;
        public static final int facebook=0x7f080120;
        public static final int feedback=0x7f080121;
        public static final int font_size=0x7f080122;
        public static final int google_g_icon=0x7f080123;
        public static final int ic_ads=0x7f080129;
        public static final int ic_arrow_right=0x7f08012d;
        public static final int ic_back_button=0x7f08012f;
        public static final int ic_back_playlist=0x7f080130;
        public static final int ic_banned_subscription=0x7f080131;
        public static final int ic_check_green=0x7f08013c;
        public static final int ic_comment=0x7f080140;
        public static final int ic_commerce=0x7f080142;
        public static final int ic_commerce_active=0x7f080143;
        public static final int ic_connection_error=0x7f080144;
        public static final int ic_delete=0x7f080146;
        public static final int ic_device_not_support=0x7f080147;
        public static final int ic_done=0x7f080148;
        public static final int ic_empty_notif=0x7f08014c;
        public static final int ic_empty_subscription=0x7f08014d;
        public static final int ic_failed=0x7f08014e;
        public static final int ic_home=0x7f080156;
        public static final int ic_home_active=0x7f080157;
        public static final int ic_info_subscription=0x7f080159;
        public static final int ic_launcher_background=0x7f08015b;
        public static final int ic_launcher_foreground=0x7f08015c;
        public static final int ic_mark_bookmark=0x7f080165;
        public static final int ic_my_point=0x7f08016d;
        public static final int ic_new_badge=0x7f08016e;
        public static final int ic_news=0x7f08016f;
        public static final int ic_news_active=0x7f080170;
        public static final int ic_notif=0x7f080174;
        public static final int ic_notif_like=0x7f080175;
        public static final int ic_notif_promotions=0x7f080176;
        public static final int ic_notif_repost=0x7f080177;
        public static final int ic_notification=0x7f080178;
        public static final int ic_notifications_24=0x7f08017a;
        public static final int ic_playlist_not_available=0x7f080181;
        public static final int ic_refresh=0x7f080184;
        public static final int ic_revoke_subscription=0x7f080189;
        public static final int ic_search_24=0x7f08018c;
        public static final int ic_send=0x7f08018e;
        public static final int ic_subscription=0x7f080193;
        public static final int ic_success_subscribe=0x7f080196;
        public static final int ic_trending=0x7f08019c;
        public static final int ic_tribun_me_active=0x7f08019d;
        public static final int ic_tribun_me_non_active=0x7f08019e;
        public static final int ic_dorvano_splash=0x7f08019f;
        public static final int ic_undraw_upgrade=0x7f0801a0;
        public static final int ic_video=0x7f0801a3;
        public static final int ic_video_active=0x7f0801a4;
        public static final int ic_video_not_available=0x7f0801a5;
        public static final int ic_warning_subscription=0x7f0801aa;
        public static final int icon_cenderaloka=0x7f0801ac;
        public static final int icon_comment=0x7f0801ad;
        public static final int icon_dislike=0x7f0801ae;
        public static final int icon_jual_beli=0x7f0801af;
        public static final int icon_logout=0x7f0801b0;
        public static final int icon_review_product=0x7f0801b1;
        public static final int icon_search=0x7f0801b2;
        public static final int icon_share=0x7f0801b3;
        public static final int icon_ticket_event=0x7f0801b4;
        public static final int icon_tips_kesehatan=0x7f0801b5;
        public static final int icon_tips_travel=0x7f0801b6;
        public static final int icons_menu=0x7f0801b7;
        public static final int icons_report=0x7f0801b8;
        public static final int icons_setting=0x7f0801b9;
        public static final int img_loyalty=0x7f0801bc;
        public static final int img_placeholder=0x7f0801bf;
        public static final int live=0x7f0801c4;
        public static final int location_success=0x7f0801c5;
        public static final int lock=0x7f0801c6;
        public static final int logo_tribun_jualbeli=0x7f0801c7;
        public static final int logo_dorvano=0x7f0801c8;
        public static final int menu_2=0x7f0801e9;
        public static final int more_vert=0x7f0801ea;
        public static final int no_comment=0x7f080211;
        public static final int not_available=0x7f080212;
        public static final int notification_list=0x7f08021b;
        public static final int play_icon=0x7f080224;
        public static final int privacy=0x7f080226;
        public static final int profile=0x7f080227;
        public static final int save=0x7f080228;
        public static final int searching_no_found=0x7f080229;
        public static final int send=0x7f08022d;
        public static final int send_gray=0x7f08022e;
        public static final int share_ic=0x7f080230;
        public static final int skeleton=0x7f080231;
        public static final int ticket=0x7f080233;
        public static final int time=0x7f080234;
        public static final int turn_on_location=0x7f080238;
        public static final int undraw_happy_announcement=0x7f080239;

        private drawable() {}
    }

    public static final class font {
        public static final int inter=0x7f090000;
        public static final int inter_bold=0x7f090001;
        public static final int inter_extra_bold=0x7f090002;
        public static final int inter_light=0x7f090003;
        public static final int inter_medium=0x7f090004;
        public static final int inter_regular=0x7f090005;
        public static final int inter_semi_bold=0x7f090006;

        private font() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0f0000;
        public static final int ic_launcher_background=0x7f0f0001;
        public static final int ic_launcher_foreground=0x7f0f0002;
        public static final int ic_launcher_round=0x7f0f0003;

        private mipmap() {}
    }

    public static final class raw {
        public static final int animation_preloader=0x7f110000;

        private raw() {}
    }

    public static final class string {
        public static final int GAM_HOME_ADS_ZONE_1=0x7f120000;
        public static final int GAM_HOME_ADS_ZONE_2=0x7f120001;
        public static final int GAM_ZONE_1_SEARCH=0x7f120002;
        public static final int GAM_ZONE_1_SECTION=0x7f120003;
        public static final int GAM_ZONE_1_VIDEO=0x7f120004;
        public static final int GAM_ZONE_2_SECTION=0x7f120005;
        public static final int GAM_ZONE_2_VIDEO=0x7f120006;
        public static final int GAM_ZONE_MIDDLE_1_NEWS_ARTICLE=0x7f120007;
        public static final int GAM_ZONE_MIDDLE_1_VIDEO_ARTICLE=0x7f120008;
        public static final int about=0x7f120024;
        public static final int app_name=0x7f12002d;
        public static final int boarding=0x7f120031;
        public static final int bookmark=0x7f120032;
        public static final int bookmark_removed=0x7f120033;
        public static final int bookmark_saved=0x7f120034;
        public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f120048;
        public static final int comment=0x7f120060;
        public static final int commerce=0x7f120061;
        public static final int content_not_found=0x7f120075;
        public static final int default_notification_channel_id=0x7f120079;
        public static final int default_web_client_id=0x7f12007c;
        public static final int deleteprof=0x7f12007d;
        public static final int detail_event=0x7f12007e;
        public static final int detail_news=0x7f12007f;
        public static final int detail_video=0x7f120080;
        public static final int editprof=0x7f120082;
        public static final int fb_login_protocol_scheme=0x7f1200c5;
        public static final int firebase_database_url=0x7f1200c7;
        public static final int forget_pass=0x7f1200c8;
        public static final int gcm_defaultSenderId=0x7f1200d0;
        public static final int generic_error=0x7f1200d1;
        public static final int google_api_key=0x7f1200d2;
        public static final int google_app_id=0x7f1200d3;
        public static final int google_crash_reporting_api_key=0x7f1200d4;
        public static final int google_storage_bucket=0x7f1200d5;
        public static final int history=0x7f1200d7;
        public static final int interest=0x7f1200db;
        public static final int label_my_point=0x7f1200e1;
        public static final int label_view_collection_bookmark=0x7f1200e7;
        public static final int list_event=0x7f1200e8;
        public static final int login=0x7f1200ea;
        public static final int loyalty_booking_checkout=0x7f1200eb;
        public static final int loyalty_booking_payment_success=0x7f1200ec;
        public static final int loyalty_booking_purchase=0x7f1200ed;
        public static final int loyalty_sheet_message=0x7f1200ee;
        public static final int loyalty_sheet_title=0x7f1200ef;
        public static final int message_content_not_available=0x7f12015b;
        public static final int message_something_went_wrong=0x7f120160;
        public static final int news=0x7f1201a6;
        public static final int notification=0x7f1201a9;
        public static final int notification_settings=0x7f1201aa;
        public static final int playlist=0x7f1201bd;
        public static final int playlist_detail=0x7f1201be;
        public static final int preview_image=0x7f1201c0;
        public static final int primary_color=0x7f1201c1;
        public static final int privacy=0x7f1201c2;
        public static final int profile=0x7f1201c3;
        public static final int project_id=0x7f1201c4;
        public static final int read_article_reward=0x7f1201c7;
        public static final int register=0x7f1201c8;
        public static final int root_video=0x7f1201c9;
        public static final int search=0x7f1201d1;
        public static final int search_result=0x7f1201d3;
        public static final int services=0x7f1201d8;
        public static final int services_desc_academy=0x7f1201d9;
        public static final int services_desc_booking=0x7f1201da;
        public static final int services_desc_cenderaloka=0x7f1201db;
        public static final int services_desc_community=0x7f1201dc;
        public static final int services_desc_health=0x7f1201dd;
        public static final int services_desc_shopping=0x7f1201de;
        public static final int services_desc_tjb=0x7f1201df;
        public static final int services_desc_travel=0x7f1201e0;
        public static final int services_title_academy=0x7f1201e1;
        public static final int services_title_booking=0x7f1201e2;
        public static final int services_title_cenderaloka=0x7f1201e3;
        public static final int services_title_community=0x7f1201e4;
        public static final int services_title_health=0x7f1201e5;
        public static final int services_title_shopping=0x7f1201e6;
        public static final int services_title_tjb=0x7f1201e7;
        public static final int services_title_travel=0x7f1201e8;
        public static final int settings=0x7f1201e9;
        public static final int share_article_reward=0x7f1201ea;
        public static final int splash=0x7f1201ed;
        public static final int subscription=0x7f1201f2;
        public static final int subscription_history=0x7f1201f3;
        public static final int subscription_history_detail=0x7f1201f4;
        public static final int title_content_not_available=0x7f1201fc;
        public static final int title_something_went_wrong=0x7f1201fd;
        public static final int tribunme=0x7f120201;
        public static final int tribunme_detail=0x7f120202;
        public static final int tribunme_post=0x7f120203;
        public static final int tribunme_preview=0x7f120204;
        public static final int tribunme_profile=0x7f120205;
        public static final int tribunme_title=0x7f120206;
        public static final int video=0x7f120209;
        public static final int webview=0x7f12020b;

        private string() {}
    }

    public static final class style {
        public static final int App_Starting_Splash=0x7f13000b;
        public static final int Theme_Dorvano=0x7f1302d9;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules=0x7f150002;
        public static final int data_extraction_rules=0x7f150004;
        public static final int file_paths=0x7f150005;
        public static final int remote_config_defaults=0x7f150009;

        private xml() {}
    }
}
