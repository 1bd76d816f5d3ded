/*
 * Holds a push message: the recipient in to and the payload in Data. It has only setters, so its
 * fields can be read back only through reflection.
 */
package com.lordaza.fireChat.network;

/**
 * A push message: whom it is for and what it says.
 */
public class Sender {
    private String to;
    private Data data;

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * What a push message says, and what a tap on it opens.
     */
    public static class Data {
        /**
         * The five payload values; any of them not set stays null.
         */
        private String title;
        private String message;
        private String msg_id;
        private String click_action;
        private String menuClick;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setClick_action(String click_action) {
            this.click_action = click_action;
        }

        public void setMenuClick(String menuClick) {
            this.menuClick = menuClick;
        }
    }
}
