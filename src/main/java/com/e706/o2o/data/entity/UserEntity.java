/*
 * Read-only profile fields. point and level are strings, so any arithmetic or comparison needs
 * parsing first, and a field that is never set reads as null.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

/**
 * The user's profile (data.userInfo).
 */
public class UserEntity extends BaseEnitity {
    private String nickname;
    private String headimgurl;
    private String point;
    private String level;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPoint() {
        return point;
    }

    public String getLevel() {
        return level;
    }
}
