/*
 * Mutable bean for one channel entry, with three strings that stay null until set. headlineDialog
 * shows only channel_name, in list order, and reports a pick back by position, so the list order
 * is what ties a pick to its Data.
 */
package com.e706.o2o.ruiwenliu.bean.homePager.homepager_menu;

/**
 * One channel of the home page: its id, its title, and the jump URL of a special channel.
 */
public class Data {

    private String news_channel_id;
    private String channel_name;
    private String jump_url;

    public void setNews_channel_id(String news_channel_id) {
        this.news_channel_id = news_channel_id;
    }

    public String getNews_channel_id() {
        return news_channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
