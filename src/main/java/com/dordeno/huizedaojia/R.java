package com.dordeno.huizedaojia;

/** Application resource IDs. */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cover_color = 2130903352;

    public static final int drawableBottom = 2130903396;

    public static final int drawableLeft = 2130903399;

    public static final int drawableRight = 2130903401;

    public static final int drawableSize = 2130903403;

    public static final int drawableTop = 2130903407;

    public static final int duration_max = 2130903415;

    public static final int has_top_magin = 2130903531;

    public static final int iconLeft = 2130903554;

    public static final int iconMargin = 2130903555;

    public static final int iconRight = 2130903557;

    public static final int iconSize = 2130903558;

    public static final int iconSrc = 2130903559;

    public static final int indexBarTextSize = 2130903574;

    public static final int isBottom = 2130903582;

    public static final int isTop = 2130903587;

    public static final int left_bottom_radius = 2130903701;

    public static final int left_icon = 2130903702;

    public static final int left_top_radius = 2130903703;

    public static final int progress_color = 2130903926;

    public static final int progress_protext_visibility = 2130903927;

    public static final int progress_text = 2130903928;

    public static final int progress_textColor = 2130903929;

    public static final int progress_textSize = 2130903930;

    public static final int right_bottom_radius = 2130903954;

    public static final int right_icon = 2130903955;

    public static final int right_text = 2130903956;

    public static final int right_text_color = 2130903957;

    public static final int right_top_radius = 2130903958;

    public static final int statusTitle = 2130904108;

    public static final int title = 2130904249;

    public static final int titlebar_type = 2130904263;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131034152;

    public static final int color14ff5151 = 2131034166;

    public static final int color19C765 = 2131034167;

    public static final int color1A1F27 = 2131034168;

    public static final int color1AC765 = 2131034169;

    public static final int color217DFF = 2131034170;

    public static final int color318564 = 2131034171;

    public static final int color333 = 2131034172;

    public static final int color34BE6F = 2131034173;

    public static final int color4D5B85 = 2131034174;

    public static final int color4D95FF = 2131034175;

    public static final int color545D68 = 2131034176;

    public static final int color653CAD = 2131034177;

    public static final int color666 = 2131034178;

    public static final int color66BF9C = 2131034179;

    public static final int color81C077 = 2131034180;

    public static final int color888f98 = 2131034181;

    public static final int color999 = 2131034182;

    public static final int colorA5AFBD = 2131034183;

    public static final int colorAccent = 2131034184;

    public static final int colorBD7E5E = 2131034185;

    public static final int colorBackground = 2131034186;

    public static final int colorBlue = 2131034187;

    public static final int colorCustomerEnd = 2131034188;

    public static final int colorCustomerNewEnd = 2131034189;

    public static final int colorCustomerNewStart = 2131034190;

    public static final int colorCustomerStart = 2131034191;

    public static final int colorD7C9A2 = 2131034192;

    public static final int colorD88810 = 2131034193;

    public static final int colorEAEDEF = 2131034194;

    public static final int colorF0F5FF = 2131034195;

    public static final int colorF4F6F8 = 2131034196;

    public static final int colorF568 = 2131034197;

    public static final int colorF6F6F6 = 2131034198;

    public static final int colorF6F7F9 = 2131034199;

    public static final int colorFCF3D6 = 2131034200;

    public static final int colorFF5151 = 2131034201;

    public static final int colorFF7A7A = 2131034202;

    public static final int colorFFC91F = 2131034203;

    public static final int colorFFF5F0 = 2131034204;

    public static final int colorGreen = 2131034205;

    public static final int colorMain = 2131034206;

    public static final int colorMain_transparent_80 = 2131034207;

    public static final int colorPrimary = 2131034208;

    public static final int colorPrimaryDark = 2131034209;

    public static final int colorRed = 2131034210;

    public static final int colorWhite = 2131034211;

    public static final int color_edit_line = 2131034212;

    public static final int color_eee = 2131034213;

    public static final int color_line = 2131034214;

    public static final int colorccc = 2131034215;

    public static final int colorf9f9f9 = 2131034216;

    public static final int colorff979797 = 2131034217;

    public static final int purple_200 = 2131034790;

    public static final int purple_500 = 2131034791;

    public static final int purple_700 = 2131034792;

    public static final int teal_200 = 2131034807;

    public static final int teal_700 = 2131034808;

    public static final int transparent = 2131034814;

    public static final int transparent_468_0 = 2131034815;

    public static final int transparent_468_100 = 2131034816;

    public static final int transparent_white_20 = 2131034817;

    public static final int transparent_white_90 = 2131034818;

    public static final int white = 2131034846;

    public static final int yellow_light = 2131034847;
  }

  public static final class dimen {
    private dimen() {}

    public static final int fab_margin = 2131099798;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_dengji1 = 2131165272;

    public static final int bg_dengji2 = 2131165273;

    public static final int bg_dengji3 = 2131165274;

    public static final int bg_dengji4 = 2131165275;

    public static final int bg_dengji5 = 2131165276;

    public static final int bg_fuwuguanli = 2131165277;

    public static final int bg_gradient_555a73_2b2e3f = 2131165278;

    public static final int bg_launcher = 2131165279;

    public static final int bg_mytop = 2131165280;

    public static final int bg_toast_by_img = 2131165281;

    public static final int bg_weizhishezhi = 2131165282;

    public static final int bg_yijianqiijiu = 2131165283;

    public static final int bottom_bar_text_color_selector = 2131165284;

    public static final int bottom_tab_home_selector = 2131165285;

    public static final int bottom_tab_my_selector = 2131165286;

    public static final int bottom_tab_order_selector = 2131165287;

    public static final int btn_blue_round_4dp = 2131165290;

    public static final int ic_arrow_left_white = 2131165304;

    public static final int ic_bank_card_black = 2131165305;

    public static final int ic_check_gray = 2131165306;

    public static final int ic_check_green = 2131165307;

    public static final int ic_check_no = 2131165308;

    public static final int ic_check_ok = 2131165309;

    public static final int ic_delete = 2131165311;

    public static final int ic_fuwu_black = 2131165312;

    public static final int ic_idcard1 = 2131165313;

    public static final int ic_idcard2 = 2131165314;

    public static final int ic_idcard3 = 2131165315;

    public static final int ic_kaiguan_off = 2131165316;

    public static final int ic_kaiguan_open = 2131165317;

    public static final int ic_launcher_background = 2131165319;

    public static final int ic_launcher_foreground = 2131165320;

    public static final int ic_locatin_black = 2131165321;

    public static final int ic_locatin_white = 2131165322;

    public static final int ic_phone_code = 2131165330;

    public static final int ic_phone_number = 2131165331;

    public static final int ic_resting = 2131165332;

    public static final int ic_right_white = 2131165333;

    public static final int ic_serving = 2131165334;

    public static final int ic_sos = 2131165335;

    public static final int ic_toast_fail = 2131165336;

    public static final int ic_toast_info = 2131165337;

    public static final int ic_toast_success = 2131165338;

    public static final int ic_toushi_qingtong = 2131165339;

    public static final int ic_update_app = 2131165340;

    public static final int ic_upload_pic = 2131165341;

    public static final int ic_upload_pic_hastext = 2131165342;

    public static final int ic_upload_video = 2131165343;

    public static final int ic_upload_video_hastext = 2131165344;

    public static final int ic_ziliao_bohui = 2131165345;

    public static final int ic_ziliao_shenhezhong = 2131165346;

    public static final int icon_back_left_black = 2131165347;

    public static final int icon_black_close = 2131165348;

    public static final int icon_check = 2131165349;

    public static final int icon_default_circle = 2131165350;

    public static final int icon_default_fillet = 2131165351;

    public static final int icon_loc = 2131165352;

    public static final int icon_map_location = 2131165353;

    public static final int icon_order_play = 2131165354;

    public static final int icon_order_ready = 2131165355;

    public static final int icon_order_stop = 2131165356;

    public static final int icon_pic = 2131165357;

    public static final int icon_play = 2131165358;

    public static final int icon_right_next = 2131165359;

    public static final int icon_search = 2131165360;

    public static final int icon_select = 2131165361;

    public static final int icon_stop = 2131165362;

    public static final int icon_tab_home_false = 2131165363;

    public static final int icon_tab_home_true = 2131165364;

    public static final int icon_tab_my_false = 2131165365;

    public static final int icon_tab_my_true = 2131165366;

    public static final int icon_tab_order_false = 2131165367;

    public static final int icon_tab_order_true = 2131165368;

    public static final int icon_unselect = 2131165369;

    public static final int icon_video = 2131165370;

    public static final int icon_wx_pay = 2131165371;

    public static final int img_no_goods = 2131165372;

    public static final int img_no_mingxi = 2131165373;

    public static final int img_no_network = 2131165374;

    public static final int img_no_order = 2131165375;

    public static final int iv_login_tips = 2131165376;

    public static final int loading_pull_to_refresh = 2131165377;

    public static final int order_type1 = 2131165419;

    public static final int order_type1_check = 2131165420;

    public static final int order_type2 = 2131165421;

    public static final int order_type2_check = 2131165422;

    public static final int order_type3 = 2131165423;

    public static final int order_type3_check = 2131165424;

    public static final int order_type4 = 2131165425;

    public static final int order_type4_check = 2131165426;

    public static final int order_type5 = 2131165427;

    public static final int order_type5_check = 2131165428;

    public static final int round_circle_red = 2131165510;

    public static final int round_eee = 2131165511;

    public static final int round_gradient_1ac765_81c077 = 2131165512;

    public static final int round_stroke_1ac765_4dp = 2131165513;

    public static final int round_stroke_cccccc = 2131165514;

    public static final int roundbackground_19c765_bottom_8dp = 2131165515;

    public static final int roundbackground_34be6f_0dp = 2131165516;

    public static final int roundbackground_34be6f_42dp = 2131165517;

    public static final int roundbackground_34be6f_bottom_8dp = 2131165518;

    public static final int roundbackground_504f4f_100dp = 2131165519;

    public static final int roundbackground_black_top_8dp = 2131165520;

    public static final int roundbackground_f568 = 2131165521;

    public static final int roundbackground_f6f6f6 = 2131165522;

    public static final int roundbackground_f6f6f6_corners_8dp = 2131165523;

    public static final int roundbackground_ff5151_8dp = 2131165524;

    public static final int roundbackground_ff5151_top_left_right_bottom_right = 2131165525;

    public static final int roundbackground_white = 2131165526;

    public static final int roundbackground_white_16dp = 2131165527;

    public static final int roundbackground_white_8dp = 2131165528;

    public static final int roundbackground_white_bottom_16dp = 2131165529;

    public static final int roundbackground_white_bottom_8dp = 2131165530;

    public static final int roundbackground_white_white = 2131165531;

    public static final int roundbackground_white_white_top_16dp = 2131165532;

    public static final int roundbackground_white_white_top_4dp = 2131165533;

    public static final int shape_round_34be6f = 2131165534;

    public static final int shape_round_34be6f_hole = 2131165535;

    public static final int tab_indicator = 2131165536;
  }

  public static final class id {
    private id() {}

    public static final int FirstFragment = 2131230729;

    public static final int SecondFragment = 2131230741;

    public static final int _ll_temp = 2131230745;

    public static final int action_FirstFragment_to_SecondFragment = 2131230783;

    public static final int action_SecondFragment_to_FirstFragment = 2131230784;

    public static final int action_settings = 2131230801;

    public static final int ad_layout = 2131230805;

    public static final int address = 2131230807;

    public static final int back = 2131230827;

    public static final int btnCancel = 2131230842;

    public static final int btnConfirm = 2131230844;

    public static final int btn_end_time = 2131230848;

    public static final int btn_start_time = 2131230849;

    public static final int check = 2131230867;

    public static final int commonWheel = 2131230885;

    public static final int container = 2131230890;

    public static final int content = 2131230891;

    public static final int day = 2131230905;

    public static final int editText = 2131230940;

    public static final int edittextName = 2131230942;

    public static final int edittextNum = 2131230943;

    public static final int et_desc = 2131230949;

    public static final int et_id_num = 2131230950;

    public static final int et_namne = 2131230952;

    public static final int et_phone = 2131230953;

    public static final int et_phone_code = 2131230954;

    public static final int et_phone_number = 2131230955;

    public static final int et_year = 2131230956;

    public static final int gv_preview = 2131230991;

    public static final int gv_preview_personal = 2131230992;

    public static final int gv_preview_shenghuo = 2131230993;

    public static final int hour = 2131231000;

    public static final int icon1 = 2131231003;

    public static final int icon2 = 2131231004;

    public static final int icon3 = 2131231005;

    public static final int icon4 = 2131231006;

    public static final int icon5 = 2131231007;

    public static final int id_grid_del = 2131231009;

    public static final int id_grid_img = 2131231010;

    public static final int image = 2131231015;

    public static final int img = 2131231024;

    public static final int img_add_pic = 2131231025;

    public static final int img_add_video = 2131231026;

    public static final int img_toast_img = 2131231027;

    public static final int indicator = 2131231030;

    public static final int invisible = 2131231032;

    public static final int is_have = 2131231034;

    public static final int item1 = 2131231036;

    public static final int item2 = 2131231037;

    public static final int item3 = 2131231038;

    public static final int item4 = 2131231039;

    public static final int item5 = 2131231040;

    public static final int iv = 2131231042;

    public static final int ivEmpty = 2131231045;

    public static final int iv_1 = 2131231049;

    public static final int iv_2 = 2131231050;

    public static final int iv_3 = 2131231051;

    public static final int iv_back = 2131231052;

    public static final int iv_close = 2131231053;

    public static final int iv_fuwu_guanli = 2131231055;

    public static final int iv_head = 2131231056;

    public static final int iv_head_pic = 2131231057;

    public static final int iv_head_pic_delete = 2131231058;

    public static final int iv_head_toushi = 2131231059;

    public static final int iv_idcard_1 = 2131231060;

    public static final int iv_idcard_2 = 2131231061;

    public static final int iv_idcard_3 = 2131231062;

    public static final int iv_idcard_delete1 = 2131231063;

    public static final int iv_idcard_delete2 = 2131231064;

    public static final int iv_idcard_delete3 = 2131231065;

    public static final int iv_image = 2131231066;

    public static final int iv_kaiguan = 2131231067;

    public static final int iv_left = 2131231068;

    public static final int iv_loading = 2131231069;

    public static final int iv_login_tips = 2131231070;

    public static final int iv_man = 2131231071;

    public static final int iv_photo = 2131231072;

    public static final int iv_play = 2131231073;

    public static final int iv_right = 2131231074;

    public static final int iv_status = 2131231075;

    public static final int iv_toushi = 2131231076;

    public static final int iv_type = 2131231077;

    public static final int iv_video_pic_sign = 2131231079;

    public static final int iv_weizhi_shezhi = 2131231080;

    public static final int iv_woman = 2131231081;

    public static final int iv_yijian_qiujiu = 2131231082;

    public static final int lin = 2131231094;

    public static final int line_bottom = 2131231097;

    public static final int ll1 = 2131231101;

    public static final int ll2 = 2131231102;

    public static final int ll_1 = 2131231103;

    public static final int ll_all = 2131231104;

    public static final int ll_bank_card = 2131231105;

    public static final int ll_bottom = 2131231106;

    public static final int ll_btn = 2131231107;

    public static final int ll_commit = 2131231108;

    public static final int ll_fuwu = 2131231109;

    public static final int ll_image = 2131231110;

    public static final int ll_jiesuan = 2131231111;

    public static final int ll_location = 2131231112;

    public static final int ll_man = 2131231113;

    public static final int ll_menu = 2131231114;

    public static final int ll_popup = 2131231115;

    public static final int ll_popup_alert = 2131231116;

    public static final int ll_sos = 2131231117;

    public static final int ll_timer_count = 2131231118;

    public static final int ll_top = 2131231119;

    public static final int ll_web_view = 2131231120;

    public static final int ll_woman = 2131231121;

    public static final int load_more_load_complete_view = 2131231123;

    public static final int load_more_load_end_view = 2131231124;

    public static final int load_more_load_fail_view = 2131231125;

    public static final int load_more_loading_view = 2131231126;

    public static final int loading_progress = 2131231128;

    public static final int loading_text = 2131231129;

    public static final int main_rg = 2131231134;

    public static final int map = 2131231137;

    public static final int min = 2131231164;

    public static final int month = 2131231166;

    public static final int my_list_view = 2131231199;

    public static final int nav = 2131231200;

    public static final int nav_graph = 2131231202;

    public static final int num = 2131231222;

    public static final int order_sn = 2131231229;

    public static final int order_status_view = 2131231230;

    public static final int order_time = 2131231231;

    public static final int order_user = 2131231232;

    public static final int pay_price = 2131231246;

    public static final int phone = 2131231250;

    public static final int price = 2131231269;

    public static final int progress_upload = 2131231272;

    public static final int project_price = 2131231273;

    public static final int radio_gongzuotai = 2131231275;

    public static final int radio_home = 2131231276;

    public static final int radio_my = 2131231277;

    public static final int recyclerView = 2131231280;

    public static final int recyclerView2 = 2131231281;

    public static final int rl_all = 2131231289;

    public static final int rl_content = 2131231290;

    public static final int rl_toolbar = 2131231291;

    public static final int rl_top = 2131231292;

    public static final int round = 2131231296;

    public static final int round_bottom = 2131231297;

    public static final int round_top = 2131231298;

    public static final int second = 2131231324;

    public static final int selectBank = 2131231325;

    public static final int server_range = 2131231330;

    public static final int server_time = 2131231331;

    public static final int smartRefreshLayout = 2131231344;

    public static final int status = 2131231377;

    public static final int status_str = 2131231378;

    public static final int tab_layout = 2131231385;

    public static final int taxi_km = 2131231399;

    public static final int taxi_price = 2131231400;

    public static final int text1 = 2131231406;

    public static final int text2 = 2131231407;

    public static final int text3 = 2131231408;

    public static final int text4 = 2131231409;

    public static final int text5 = 2131231410;

    public static final int time = 2131231428;

    public static final int timepicker = 2131231429;

    public static final int title = 2131231430;

    public static final int title_bar = 2131231433;

    public static final int tvBankName = 2131231450;

    public static final int tvEmptyClickText = 2131231453;

    public static final int tvEmptyText = 2131231454;

    public static final int tvEndTime = 2131231455;

    public static final int tvStartTime = 2131231456;

    public static final int tv_1 = 2131231458;

    public static final int tv_1_1 = 2131231459;

    public static final int tv_2 = 2131231460;

    public static final int tv_2_1 = 2131231461;

    public static final int tv_3 = 2131231462;

    public static final int tv_3_1 = 2131231463;

    public static final int tv_4 = 2131231464;

    public static final int tv_5 = 2131231465;

    public static final int tv_6 = 2131231466;

    public static final int tv_address = 2131231470;

    public static final int tv_all_price = 2131231471;

    public static final int tv_back = 2131231472;

    public static final int tv_bankcard_type = 2131231473;

    public static final int tv_btn1 = 2131231474;

    public static final int tv_btn2 = 2131231475;

    public static final int tv_cancel = 2131231476;

    public static final int tv_chefei_wei_jie_suan = 2131231477;

    public static final int tv_chefei_yi_jie_suan = 2131231478;

    public static final int tv_city = 2131231479;

    public static final int tv_commit = 2131231480;

    public static final int tv_complete = 2131231481;

    public static final int tv_confirm = 2131231482;

    public static final int tv_content = 2131231483;

    public static final int tv_dangqian_dengji = 2131231484;

    public static final int tv_desc_num = 2131231485;

    public static final int tv_fuwu_wei_jie_suan = 2131231489;

    public static final int tv_fuwu_yi_jie_suan = 2131231490;

    public static final int tv_get_code = 2131231491;

    public static final int tv_jiedan_xuzhi = 2131231494;

    public static final int tv_level = 2131231495;

    public static final int tv_life_title = 2131231496;

    public static final int tv_liushui = 2131231497;

    public static final int tv_loc = 2131231498;

    public static final int tv_login = 2131231499;

    public static final int tv_login_out = 2131231500;

    public static final int tv_money = 2131231503;

    public static final int tv_name = 2131231507;

    public static final int tv_num = 2131231508;

    public static final int tv_ok = 2131231509;

    public static final int tv_order_sn = 2131231510;

    public static final int tv_people_type = 2131231512;

    public static final int tv_price = 2131231513;

    public static final int tv_prompt = 2131231514;

    public static final int tv_right = 2131231515;

    public static final int tv_shouquan_type = 2131231518;

    public static final int tv_tab_title = 2131231520;

    public static final int tv_tab_title_num = 2131231521;

    public static final int tv_text = 2131231522;

    public static final int tv_time = 2131231523;

    public static final int tv_time2 = 2131231524;

    public static final int tv_tips = 2131231525;

    public static final int tv_title = 2131231526;

    public static final int tv_toast_text = 2131231527;

    public static final int tv_top = 2131231528;

    public static final int tv_type = 2131231529;

    public static final int tv_type1 = 2131231530;

    public static final int tv_type2 = 2131231531;

    public static final int tv_version = 2131231532;

    public static final int tv_xieyi = 2131231533;

    public static final int tv_zhengce = 2131231534;

    public static final int tv_zhengshu_title = 2131231535;

    public static final int v_red_circle_message = 2131231544;

    public static final int view_my_bar = 2131231553;

    public static final int view_my_bar1 = 2131231554;

    public static final int view_top_bar = 2131231558;

    public static final int viewpage2 = 2131231563;

    public static final int visible = 2131231564;

    public static final int year = 2131231583;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131427376;

    public static final int activity_apply = 2131427377;

    public static final int activity_bank_list = 2131427378;

    public static final int activity_bind_card = 2131427379;

    public static final int activity_dengji_detail = 2131427380;

    public static final int activity_home = 2131427381;

    public static final int activity_liushui = 2131427382;

    public static final int activity_login = 2131427383;

    public static final int activity_map_setting = 2131427384;

    public static final int activity_order_details = 2131427385;

    public static final int activity_setver_manage = 2131427386;

    public static final int activity_shenhe_status = 2131427387;

    public static final int activity_timer_count = 2131427388;

    public static final int activity_web_view = 2131427389;

    public static final int activity_welcome = 2131427390;

    public static final int add_pic_video_header = 2131427391;

    public static final int app_empty_view = 2131427393;

    public static final int dialog_loading = 2131427411;

    public static final int dialog_que_ren_jiedan = 2131427412;

    public static final int dialog_update = 2131427413;

    public static final int fragment_home = 2131427414;

    public static final int fragment_home_order = 2131427415;

    public static final int fragment_home_order_list = 2131427416;

    public static final int fragment_my = 2131427417;

    public static final int item_bank = 2131427418;

    public static final int item_dengji_guize = 2131427419;

    public static final int item_dengji_henghua = 2131427420;

    public static final int item_liushui = 2131427421;

    public static final int item_map_poi = 2131427422;

    public static final int item_order = 2131427423;

    public static final int item_order_details = 2131427424;

    public static final int item_order_list = 2131427425;

    public static final int item_server_manage = 2131427426;

    public static final int item_upload_view = 2131427427;

    public static final int my_brvah_quick_view_load_more = 2131427474;

    public static final int popup_city_picker = 2131427506;

    public static final int popup_list_map = 2131427507;

    public static final int popup_list_map_item = 2131427508;

    public static final int popup_time_picker = 2131427509;

    public static final int smart_refresh_top = 2131427513;

    public static final int tablayout_item = 2131427517;

    public static final int tablayout_item_indicator = 2131427518;

    public static final int titlebar = 2131427534;

    public static final int toast_layout_by_img = 2131427535;

    public static final int toast_layout_by_img_top = 2131427536;

    public static final int toast_layout_single = 2131427537;

    public static final int view_order_status = 2131427545;

    public static final int view_order_status_line_item = 2131427546;

    public static final int xpopup_confirm_alert_dialog = 2131427547;

    public static final int xpopup_yinsixieyi = 2131427548;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_main = 2131492866;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_app_logo = 2131558400;

    public static final int ic_launcher = 2131558401;

    public static final int ic_launcher_round = 2131558402;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 2131623936;
  }

  public static final class string {
    private string() {}

    public static final int _xpopup_ext_day = 2131820544;

    public static final int _xpopup_ext_hours = 2131820545;

    public static final int _xpopup_ext_minutes = 2131820546;

    public static final int _xpopup_ext_month = 2131820547;

    public static final int _xpopup_ext_seconds = 2131820548;

    public static final int _xpopup_ext_year = 2131820549;

    public static final int action_settings = 2131820577;

    public static final int app_name = 2131820598;

    public static final int first_fragment_label = 2131820615;

    public static final int hello_first_fragment = 2131820619;

    public static final int hello_second_fragment = 2131820620;

    public static final int next = 2131820707;

    public static final int previous = 2131820777;

    public static final int second_fragment_label = 2131820779;

    public static final int text_bind_card = 2131820798;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 2131886088;

    public static final int MyAppThemeWelcome = 2131886378;

    public static final int Theme_Huizedaojia = 2131886591;

    public static final int Theme_Huizedaojia_AppBarOverlay = 2131886592;

    public static final int Theme_Huizedaojia_NoActionBar = 2131886593;

    public static final int Theme_Huizedaojia_PopupOverlay = 2131886594;

    public static final int line_horizontal = 2131887115;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] Bottom_Bar_RadioButton = {
      2130903396, 2130903399, 2130903401, 2130903403, 2130903407
    };

    public static final int Bottom_Bar_RadioButton_drawableBottom = 0;

    public static final int Bottom_Bar_RadioButton_drawableLeft = 1;

    public static final int Bottom_Bar_RadioButton_drawableRight = 2;

    public static final int Bottom_Bar_RadioButton_drawableSize = 3;

    public static final int Bottom_Bar_RadioButton_drawableTop = 4;

    public static final int[] CircularCoverView = {
      2130903352,
      2130903415,
      2130903554,
      2130903555,
      2130903557,
      2130903558,
      2130903559,
      2130903574,
      2130903701,
      2130903703,
      2130903954,
      2130903958
    };

    public static final int CircularCoverView_cover_color = 0;

    public static final int CircularCoverView_duration_max = 1;

    public static final int CircularCoverView_iconLeft = 2;

    public static final int CircularCoverView_iconMargin = 3;

    public static final int CircularCoverView_iconRight = 4;

    public static final int CircularCoverView_iconSize = 5;

    public static final int CircularCoverView_iconSrc = 6;

    public static final int CircularCoverView_indexBarTextSize = 7;

    public static final int CircularCoverView_left_bottom_radius = 8;

    public static final int CircularCoverView_left_top_radius = 9;

    public static final int CircularCoverView_right_bottom_radius = 10;

    public static final int CircularCoverView_right_top_radius = 11;

    public static final int[] OrderStatusLineItemView = {2130903582, 2130903587, 2130904108};

    public static final int OrderStatusLineItemView_isBottom = 0;

    public static final int OrderStatusLineItemView_isTop = 1;

    public static final int OrderStatusLineItemView_statusTitle = 2;

    public static final int[] ProgressUpload = {
      2130903926, 2130903927, 2130903928, 2130903929, 2130903930
    };

    public static final int ProgressUpload_progress_color = 0;

    public static final int ProgressUpload_progress_protext_visibility = 1;

    public static final int ProgressUpload_progress_text = 2;

    public static final int ProgressUpload_progress_textColor = 3;

    public static final int ProgressUpload_progress_textSize = 4;

    public static final int[] TitleBar = {
      2130903531, 2130903702, 2130903955, 2130903956, 2130903957, 2130904249, 2130904263
    };

    public static final int TitleBar_has_top_magin = 0;

    public static final int TitleBar_left_icon = 1;

    public static final int TitleBar_right_icon = 2;

    public static final int TitleBar_right_text = 3;

    public static final int TitleBar_right_text_color = 4;

    public static final int TitleBar_title = 5;

    public static final int TitleBar_titlebar_type = 6;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int network_security_config = 2132017155;

    public static final int provider_paths = 2132017156;
  }
}
