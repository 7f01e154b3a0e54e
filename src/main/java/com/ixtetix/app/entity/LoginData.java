/*
 * The login response; its token is what LoginActivity stores in UserManager.
 */
package com.ixtetix.app.entity;

public class LoginData {
    public String token;
}
