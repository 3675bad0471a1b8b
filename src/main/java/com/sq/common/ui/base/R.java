package com.sq.common.ui.base;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int pns_action_bar_height = com.sq.plugin_host.R.dimen.pns_action_bar_height;
    }

    public static final class style {
        public static final int FullScreenDialogStyle = 2131361792;
        public static final int protocol_activity = 2131361800;
        public static final int protocol_activity_dialog = 2131361801;

        private style() {
        }
    }

    public static final class string {
        public static final int net_error_tips = 2131296300;
        public static final int net_error_title = 2131296301;
        public static final int sysq_doubt_37guide_content = 2131296332;
        public static final int sysq_doubt_37guide_copy_content = 2131296333;
        public static final int sysq_doubt_guide_content = 2131296334;
        public static final int sysq_doubt_guide_copy_content = 2131296335;
        public static final int sysq_loading_txt = 2131296336;
        public static final int sysq_switch_msg = 2131296337;

        private string() {
        }
    }

    public static final class layout {
        public static final int sy37_base_web_dialog = 2131165201;
        public static final int sy37_base_web_normal_dialog = 2131165202;
        public static final int sy37_net_error_view_port = 2131165203;
        public static final int sy37_s_toast_layout = 2131165204;
        public static final int sy37_web_tool_bar = 2131165205;
        public static final int sy37_web_view_dialog = 2131165206;
        public static final int sysq_account_login_dialog_attach = 2131165207;
        public static final int sysq_doubt_guide_dialog = 2131165209;

        private layout() {
        }
    }

    public static final class id {
        public static final int fl_video_container = 2131099680;
        public static final int fl_web_view_dialog_content = 2131099681;
        public static final int iv_back_bar = 2131099690;
        public static final int iv_close_bar = 2131099691;
        public static final int iv_customer = 2131099692;
        public static final int iv_error_view = 2131099693;
        public static final int iv_forward_bar = 2131099694;
        public static final int iv_refresh_bar = 2131099696;
        public static final int iv_web_view_dialog_loading_icon = 2131099697;
        public static final int ll_web_dialog_view = 2131099698;
        public static final int net_error_view = 2131099701;
        public static final int nev_web_view_dialog_loading_error = 2131099702;
        public static final int rl_web_view_dialog_loading_layout = 2131099748;
        public static final int sy37_m_net_error_text = 2131099752;
        public static final int sy37_m_net_error_title = 2131099753;
        public static final int sy37_m_net_progress = 2131099754;
        public static final int sy37_web_toolbar = 2131099755;
        public static final int tv_cancel = 2131099764;
        public static final int tv_content = 2131099765;
        public static final int tv_copy = 2131099766;
        public static final int tv_msg = 2131099767;
        public static final int tv_sversion = 2131099768;
        public static final int v_status_bar_place = 2131099773;
        public static final int v_web_view_dialog_notch = 2131099774;
        public static final int wb_web_view_dialog_webview = 2131099776;
        public static final int webView = 2131099777;
        public static final int web_back_bar = 2131099778;
        public static final int web_close_bar = 2131099779;
        public static final int web_forward_bar = 2131099780;
        public static final int web_refresh_bar = 2131099781;
        public static final int web_tool_bar = 2131099782;
        public static final int wvtb_web_view_dialog_tool_bar = 2131099783;

        private id() {
        }
    }

    public static final class drawable {
        public static final int sy37_shape_white_radius_4 = 2131034125;
        public static final int sy37_web_back_disable = 2131034126;
        public static final int sy37_web_back_enable = 2131034127;
        public static final int sy37_web_exit = 2131034128;
        public static final int sy37_web_forward_disable = 2131034129;
        public static final int sy37_web_forward_enable = 2131034130;
        public static final int sy37_web_refresh = 2131034131;
        public static final int sy_fx_bg_login_fast = 2131034132;
        public static final int sy_fx_dialog_login_btn_bg = 2131034133;
        public static final int sysq_dialog_login_bg = 2131034136;
        public static final int sysq_dialog_login_privacy_check_box = 2131034138;
        public static final int sysq_ic_check_normal = 2131034139;
        public static final int sysq_ic_close = 2131034141;
        public static final int sysq_icon_customer = 2131034145;

        private drawable() {
        }
    }

    public static final class color {
        public static final int sy_fx_dialog_text_primary = 2130903050;
        public static final int sy_sq_dialog_text_primary = 2130903051;
        public static final int sysq_dialog_login_border = 2130903053;
        public static final int sysq_dialog_login_text_gray = 2130903055;
        public static final int sysq_dialog_login_text_second = 2130903056;

        private color() {
        }
    }

    public static final class anim {
        public static final int in_activity = 2130771969;
        public static final int out_activity = 2130771970;

        private anim() {
        }
    }
}
