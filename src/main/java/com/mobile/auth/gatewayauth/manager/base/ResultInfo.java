/*
 * Carries the code, message and result text of a request outcome. create sets the code and
 * message, while the Builder sets the code and result; whichever field the chosen path leaves out
 * stays null.
 */
package com.mobile.auth.gatewayauth.manager.base;

public class ResultInfo {
    private String code;
    private String msg;
    private String result;

    public static ResultInfo create(String code, String msg) {
        ResultInfo info = new ResultInfo();
        info.code = code;
        info.msg = msg;
        return info;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public static class Builder {
        /**
         * One instance per builder, filled in place by the setters.
         */
        private final ResultInfo info = new ResultInfo();

        public Builder setCode(String code) {
            info.code = code;
            return this;
        }

        public Builder setResult(String result) {
            info.result = result;
            return this;
        }

        /**
         * Returns that same instance every time, so a setter called after build changes the object
         * already handed out.
         */
        public ResultInfo build() {
            return info;
        }
    }
}
