package com.example.adsservices_final;

public final class R {

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131296256;
        public static final int ga_reportUncaughtExceptions = 2131296257;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361792;
        public static final int activity_vertical_margin = 2131361793;
    }

    public static final class drawable {
        public static final int ads = 2130837504;
        public static final int close = 2130837505;
        public static final int ic_launcher = 2130837533;
    }

    public static final class id {
        public static final int dialog_body = 2131165206;
        public static final int dialog_new_version_layout = 2131165204;
        public static final int dialog_title = 2131165205;
        public static final int download_button = 2131165207;
        public static final int house_ads = 2131165208;
        public static final int house_ads_close = 2131165209;
        public static final int img_notifi = 2131165212;
    }

    public static final class layout {
        public static final int dialog_new_version = 2130903041;
        public static final int house_ads = 2130903042;
        public static final int notification_custom_remote = 2130903044;
    }

    public static final class string {
        public static final int app_name1 = 2131034148;
        public static final int bad = 2131034166;
        public static final int closing = 2131034156;
        public static final int excellent = 2131034164;
        public static final int good = 2131034165;
        public static final int ga_trackingId = 2131034147;
        public static final int if_enjoy = 2131034159;
        public static final int like_it = 2131034163;
        public static final int new_app_body = 2131034168;
        public static final int new_app_download = 2131034169;
        public static final int new_app_title = 2131034167;
        public static final int no_thanks = 2131034162;
        public static final int notifi_class = 2131034170;
        public static final int notification_text = 2131034154;
        public static final int notification_title1 = 2131034149;
        public static final int notification_title2 = 2131034150;
        public static final int notification_title3 = 2131034151;
        public static final int notification_title4 = 2131034152;
        public static final int notification_title5 = 2131034153;
        public static final int package_name = 2131034171;
        public static final int please_rate = 2131034160;
        public static final int press_back = 2131034157;
        public static final int rate = 2131034158;
        public static final int remind = 2131034161;
        public static final int share_text = 2131034155;
    }

    public static final class style {
        public static final int AppBaseTheme = 2130968581;
        public static final int AppTheme = 2130968582;
    }
}
