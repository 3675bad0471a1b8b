package com.sq.common.ui.sq;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int sy_sq_bg_login = 2131034134;
        public static final int sy_sq_dialog_login_btn_bg = 2131034135;
        public static final int sysq_dialog_login_btn_bg = 2131034137;
        public static final int sysq_ic_check_selected = 2131034140;
        public static final int sysq_ic_logo = 2131034143;
        public static final int sysq_ic_logo_union = 2131034144;

        private drawable() {
        }
    }

    public static final class color {
        public static final int syfx_dialog_login_text_accent = 2130903052;
        public static final int sysq_dialog_login_text_accent = 2130903054;

        private color() {
        }
    }
}
