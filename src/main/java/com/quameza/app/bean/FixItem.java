package com.quameza.app.bean;

/**
 * Something the user should fix: a permission the app asks for in its manifest and has not been granted.
 */
public class FixItem {
    public final String permission;

    public FixItem(String permission) {
        this.permission = permission;
    }
}
