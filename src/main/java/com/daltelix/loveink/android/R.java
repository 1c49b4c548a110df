package com.daltelix.loveink.android;

@SuppressWarnings("all")
public final class R {

    private R() {
    }

    // region color
    public static final class color {

        private color() {
        }

        public static int app_background = 2131034141;

        public static int app_background_secondary = 2131034142;

        public static int app_gray = 2131034143;

        public static int app_gray_light = 2131034144;

        public static int app_primary = 2131034145;

        public static int app_primary_light = 2131034146;

        public static int app_text = 2131034147;

        public static int app_translucent = 2131034148;

        public static int black = 2131034153;

        public static int ic_launcher_background = 2131034214;

        public static int purple_200 = 2131034849;

        public static int purple_500 = 2131034850;

        public static int purple_700 = 2131034851;

        public static int teal_200 = 2131034864;

        public static int teal_700 = 2131034865;

        public static int thumb_tint = 2131034866;

        public static int track_tint = 2131034869;

        public static int white = 2131034870;
    }
    // endregion

    // region drawable
    public static final class drawable {

        private drawable() {
        }

        public static int bg_curved = 2131165306;

        public static int ic_launcher_background = 2131165324;

        public static int ic_launcher_foreground = 2131165325;

        public static int icon_about = 2131165334;

        public static int icon_align_center = 2131165335;

        public static int icon_align_left = 2131165336;

        public static int icon_align_right = 2131165337;

        public static int icon_arrow_back = 2131165338;

        public static int icon_arrow_next = 2131165339;

        public static int icon_bg_color = 2131165340;

        public static int icon_dark = 2131165341;

        public static int icon_gradient = 2131165342;

        public static int icon_menu = 2131165343;

        public static int icon_padding = 2131165344;

        public static int icon_pp = 2131165345;

        public static int icon_rate = 2131165346;

        public static int icon_save = 2131165347;

        public static int icon_share = 2131165348;

        public static int icon_text_color = 2131165349;

        public static int icon_text_fonts = 2131165350;

        public static int icon_text_size = 2131165351;

        public static int img_card_create = 2131165352;

        public static int img_cute = 2131165353;

        public static int img_deep = 2131165354;

        public static int img_flirty = 2131165355;

        public static int img_funny = 2131165356;

        public static int img_long_distance = 2131165357;

        public static int img_poetic = 2131165358;

        public static int img_romantic = 2131165359;
    }
    // endregion

    // region font
    public static final class font {

        private font() {
        }

        public static int dyna_puff_regular = 2131230720;

        public static int freehand_regular = 2131230721;

        public static int imperial_script_regular = 2131230722;

        public static int indie_flower_regular = 2131230723;

        public static int kaushan_script_regular = 2131230724;

        public static int montserrat_regular = 2131230725;

        public static int poppins_regular = 2131230726;
    }
    // endregion

    // region id
    public static final class id {

        private id() {
        }

        public static int about_appbar = 2131296272;

        public static int about_text_view = 2131296273;

        public static int about_toolbar = 2131296274;

        public static int edit_appbar = 2131296433;

        public static int edit_menu_color = 2131296434;

        public static int edit_menu_container_1 = 2131296435;

        public static int edit_menu_container_2 = 2131296436;

        public static int edit_menu_fonts = 2131296437;

        public static int edit_menu_gradient = 2131296438;

        public static int edit_menu_gradient_done = 2131296439;

        public static int edit_menu_gradient_expanded = 2131296440;

        public static int edit_menu_gradient_first = 2131296441;

        public static int edit_menu_gradient_second = 2131296442;

        public static int edit_menu_padding = 2131296443;

        public static int edit_menu_padding_done = 2131296444;

        public static int edit_menu_padding_expanded = 2131296445;

        public static int edit_menu_save = 2131296446;

        public static int edit_menu_seekbar_padding_bottom = 2131296447;

        public static int edit_menu_seekbar_padding_left = 2131296448;

        public static int edit_menu_seekbar_padding_right = 2131296449;

        public static int edit_menu_seekbar_padding_top = 2131296450;

        public static int edit_menu_seekbar_text_size = 2131296451;

        public static int edit_menu_text_align = 2131296452;

        public static int edit_menu_text_color = 2131296453;

        public static int edit_menu_text_font_done = 2131296454;

        public static int edit_menu_text_font_dyna_puff = 2131296455;

        public static int edit_menu_text_font_expanded = 2131296456;

        public static int edit_menu_text_font_freehand = 2131296457;

        public static int edit_menu_text_font_imperial_script = 2131296458;

        public static int edit_menu_text_font_indie_flower = 2131296459;

        public static int edit_menu_text_font_kaushan_script = 2131296460;

        public static int edit_menu_text_font_montserrat = 2131296461;

        public static int edit_menu_text_font_poppins = 2131296462;

        public static int edit_menu_text_size = 2131296463;

        public static int edit_menu_text_size_done = 2131296464;

        public static int edit_menu_text_size_expanded = 2131296465;

        public static int edit_til = 2131296467;

        public static int edit_toolbar = 2131296468;

        public static int etMessage = 2131296475;

        public static int exit_cancel = 2131296477;

        public static int exit_finish = 2131296478;

        public static int item_category_image = 2131296526;

        public static int item_category_title = 2131296527;

        public static int item_message_text = 2131296528;

        public static int main = 2131296543;

        public static int main_appbar = 2131296544;

        public static int main_create_letter = 2131296545;

        public static int main_drawer_layout = 2131296546;

        public static int main_navigation_view = 2131296547;

        public static int main_recycler_view = 2131296548;

        public static int main_toolbar = 2131296549;

        public static int menu_about = 2131296575;

        public static int menu_dark_mode_switch = 2131296576;

        public static int menu_privacy_policy = 2131296577;

        public static int menu_rate = 2131296578;

        public static int menu_share = 2131296579;

        public static int menu_version = 2131296580;

        public static int message_appbar = 2131296582;

        public static int message_recycler_view = 2131296583;

        public static int message_toolbar = 2131296584;

        public static int pp_appbar = 2131296670;

        public static int pp_text_view = 2131296671;

        public static int pp_toolbar = 2131296672;
    }
    // endregion

    // region layout
    public static final class layout {

        private layout() {
        }

        public static int activity_about_app = 2131492892;

        public static int activity_edit_message = 2131492893;

        public static int activity_main = 2131492894;

        public static int activity_message_list = 2131492895;

        public static int activity_privacy_policy = 2131492896;

        public static int activity_start = 2131492897;

        public static int fragment_bottom_sheet_exit = 2131492918;

        public static int item_category = 2131492919;

        public static int item_drawer_header = 2131492920;

        public static int item_message = 2131492921;
    }
    // endregion

    // region mipmap
    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_foreground = 2131623937;

        public static int ic_launcher_round = 2131623938;
    }
    // endregion

    // region raw
    public static final class raw {

        private raw() {
        }

        public static int data = 2131755008;
    }
    // endregion

    // region string
    public static final class string {

        private string() {
        }

        public static int app_name = 2131820572;
    }
    // endregion

    // region style
    public static final class style {

        private style() {
        }

        public static int Theme_Loveink_android_app = 2131886632;

        public static int ToolbarTitleFont = 2131886821;
    }
    // endregion

    // region xml
    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 2132017152;

        public static int data_extraction_rules = 2132017153;
    }
    // endregion
}
