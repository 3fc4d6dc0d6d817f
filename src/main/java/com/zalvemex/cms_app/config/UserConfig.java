/*
 * Holds the fixed user id that MainActivity's requests send as uid or userid.
 */
package com.zalvemex.cms_app.config;

public class UserConfig {
    public static final String USERID = "7785";
}
