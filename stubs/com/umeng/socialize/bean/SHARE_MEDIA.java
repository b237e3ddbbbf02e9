// Stand-in for the share service's platform list, which no registry serves.
package com.umeng.socialize.bean;

/**
 * Umeng's enum has many more platforms.
 */
public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN, WEIXIN_CIRCLE
}
