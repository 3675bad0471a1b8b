package com.sq.base.host;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int sysq_custom_port_dialog_action_bar = 2131165208;
        public static final int sysq_host_user_protocol = 2131165210;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn_close = 2131099668;
        public static final int iv_logo = 2131099695;
        public static final int tv_title = 2131099769;
        public static final int view_close = 2131099775;
        public static final int webView = 2131099777;
        public static final int web_tool_bar = 2131099782;

        private id() {
        }
    }

    public static final class drawable {
        public static final int sysq_ic_close_shanyan = 2131034142;

        private drawable() {
        }
    }
}
