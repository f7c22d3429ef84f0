package com.example.allnetworkads;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int translate_bottom_to_top = 2130772000;
        public static final int translate_top_to_bottom = 2130772001;

        private anim() {
        }
    }

    public static final class color {
        public static final int ads_lib_black = 2131099675;
        public static final int ads_lib_blue = 2131099676;
        public static final int ads_lib_white = 2131099677;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _10sdp = 2131165184;
        public static final int _20sdp = 2131165185;
        public static final int _2sdp = 2131165186;
        public static final int _3sdp = 2131165187;
        public static final int _4sdp = 2131165188;
        public static final int _50sdp = 2131165189;
        public static final int _5sdp = 2131165190;
        public static final int _60sdp = 2131165191;
        public static final int _8sdp = 2131165192;
        public static final int banner_height = 2131165324;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int close_icon = 2131230969;
        public static final int ic_baseline_close_24 = 2131231006;
        public static final int ic_baseline_star_rate_24 = 2131231007;
        public static final int ic_outline_info_24 = 2131231031;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 2131361862;
        public static final int ad_app_icon = 2131361863;
        public static final int ad_area = 2131361864;
        public static final int ad_body = 2131361865;
        public static final int ad_call_to_action = 2131361866;
        public static final int ad_headline = 2131361869;
        public static final int ad_image = 2131361870;
        public static final int ad_layout = 2131361871;
        public static final int ad_media = 2131361872;
        public static final int ad_options_view = 2131361873;
        public static final int ad_price = 2131361875;
        public static final int ad_stars = 2131361876;
        public static final int ad_store = 2131361877;
        public static final int adsRating = 2131361882;
        public static final int adsSubTitle = 2131361883;
        public static final int adsTitle = 2131361884;
        public static final int adsTitleSmall = 2131361885;
        public static final int ads_area_empty = 2131361886;
        public static final int advertiestCard = 2131361887;
        public static final int advertiestCardSmall = 2131361888;
        public static final int advertiser_textView = 2131361889;
        public static final int app_icon = 2131361938;
        public static final int blurImage = 2131361976;
        public static final int body_text_view = 2131361977;
        public static final int callbackName = 2131361991;
        public static final int callbacks_recycler_view = 2131361992;
        public static final int cancel = 2131361993;
        public static final int close = 2131362019;
        public static final int cta_button = 2131362032;
        public static final int fl_adplaceholder = 2131362121;
        public static final int iconAds = 2131362148;
        public static final int icon_image_view = 2131362150;
        public static final int inHouseAd = 2131362176;
        public static final int info = 2131362177;
        public static final int install = 2131362178;
        public static final int installBtn = 2131362179;
        public static final int media_view_container = 2131362229;
        public static final int natve_ad_top = 2131362274;
        public static final int show_ad_button = 2131362378;
        public static final int subtitle = 2131362417;
        public static final int textView = 2131362449;
        public static final int textView2 = 2131362450;
        public static final int textView3 = 2131362451;
        public static final int title = 2131362470;
        public static final int title_text_view = 2131362475;
        public static final int youtube_player_view = 2131362533;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_app_open_ad = 2131558429;
        public static final int ad_callback_item = 2131558438;
        public static final int ad_unified = 2131558439;
        public static final int ad_unified_black = 2131558440;
        public static final int ad_unified_black_small = 2131558441;
        public static final int ad_unified_white = 2131558442;
        public static final int ad_unified_white_small = 2131558443;
        public static final int admob_native_frame_black = 2131558444;
        public static final int admob_native_frame_small_black = 2131558445;
        public static final int admob_native_frame_small_white = 2131558446;
        public static final int admob_native_frame_white = 2131558447;
        public static final int ads_area_black_layout = 2131558448;
        public static final int ads_area_layout_black_small = 2131558449;
        public static final int ads_area_layout_white_small = 2131558450;
        public static final int ads_area_white_layout = 2131558451;
        public static final int applovin_native_custom_black_layout = 2131558465;
        public static final int applovin_native_custom_black_small = 2131558466;
        public static final int applovin_native_custom_white_layout = 2131558467;
        public static final int applovin_native_custom_white_small = 2131558468;
        public static final int banner_ad_layout = 2131558473;
        public static final int custom_interstitial_layout = 2131558478;
        public static final int in_house_layout_black = 2131558501;
        public static final int in_house_layout_black_small = 2131558502;
        public static final int in_house_layout_white = 2131558503;
        public static final int in_house_layout_white_small = 2131558504;

        private layout() {
        }
    }

    public static final class string {
        public static final int activity_app_open = 2131886107;
        public static final int ads_lib_app_name = 2131886109;
        public static final int ads_lib_base_url = 2131886110;
        public static final int ads_lib_sdk_key = 2131886111;
        public static final int close = 2131886196;
        public static final int install = 2131886235;

        private string() {
        }
    }

    public static final class style {
        public static final int PauseDialog = 2131951944;
        public static final int PauseDialogAnimation = 2131951945;
        public static final int RatingBar = 2131951960;

        private style() {
        }
    }
}
