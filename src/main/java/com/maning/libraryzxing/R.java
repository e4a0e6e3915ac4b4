package com.maning.libraryzxing;

public final class R {
    private R() { }

    public static final class id {
        private id() { }

        public static final int auto_focus = 2131230813;
        public static final int capture_crop_view = 2131230828;
        public static final int capture_mask_bottom = 2131230829;
        public static final int capture_mask_left = 2131230830;
        public static final int capture_mask_right = 2131230831;
        public static final int capture_mask_top = 2131230832;
        public static final int capture_scan_line = 2131230833;
        public static final int decode = 2131230866;
        public static final int decode_failed = 2131230867;
        public static final int decode_succeeded = 2131230868;
        public static final int encode_failed = 2131230885;
        public static final int encode_succeeded = 2131230886;
        public static final int launch_product_query = 2131230972;
        public static final int mo_scanner_back = 2131231958;
        public static final int mo_scanner_histroy = 2131231959;
        public static final int mo_scanner_light = 2131231960;
        public static final int mo_scanner_photo = 2131231961;
        public static final int mo_scanner_preview_view = 2131231962;
        public static final int mo_scanner_viewfinder_view = 2131231963;
        public static final int quit = 2131232019;
        public static final int restart_preview = 2131232028;
        public static final int return_scan_result = 2131232029;
        public static final int search_book_contents_failed = 2131232050;
        public static final int search_book_contents_succeeded = 2131232051;
    }
    public static final class layout {
        private layout() { }

        public static final int mo_scanner_main = 2131427593;
    }

    public static final class drawable {
        private drawable() { }

        public static final int zxing_circle_trans_black = 2131165557;
        public static final int zxing_circle_trans_red = 2131165558;
        public static final int zxing_circle_trans_selector = 2131165559;
        public static final int zxing_scanner_back_img = 2131165560;
        public static final int zxing_scanner_bg = 2131165561;
        public static final int zxing_scanner_bg_red = 2131165562;
        public static final int zxing_scanner_history_show = 2131165563;
        public static final int zxing_scanner_light = 2131165564;
        public static final int zxing_scanner_line = 2131165565;
        public static final int zxing_scanner_local_photos = 2131165566;
        public static final int zxing_scanner_shadow = 2131165567;
    }

    public static final class raw {
        private raw() { }

        public static final int mo_scanner_beep = 2131623936;
    }

    public static final class string {
        private string() { }

        public static final int app_name = 2131689512;
        public static final int libraryzxing_analysis_pic_fail = 2131689521;
        public static final int libraryzxing_get_pic_fail = 2131689522;
        public static final int libraryzxing_parse_pic_fail = 2131689523;
    }

    public static final class dimen {
        private dimen() { }

        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;
    }
}
