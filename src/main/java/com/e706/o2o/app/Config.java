/*
 * Builds every server address as a constant on one base URL read from the system property
 * o2o.server, with a local server on port 8080 as the default. withSlash makes sure the base ends
 * in a slash so each relative path joins cleanly. The api/ constants are request endpoints. The
 * mobile/ constants are H5 page addresses, most of them ending in an open query parameter whose
 * value the caller appends.
 */
package com.e706.o2o.app;

/**
 * 服务器地址与接口
 * The server address comes from the system property "o2o.server"; it must be set before this
 * class is first used.
 */
public class Config {
    public static final String HTTP_URL = withSlash(System.getProperty("o2o.server", "http://localhost:8080/"));

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    // 应用更新
    public static final String APP_UPDATE = HTTP_URL + "api/app/update";

    // 用户
    public static final String USER_LOGIN = HTTP_URL + "api/user/login";
    public static final String USER_SENDSMS = HTTP_URL + "api/user/sendsms";
    public static final String USER_REGISTER = HTTP_URL + "api/user/register";
    public static final String USER_RESETPWD = HTTP_URL + "api/user/resetpwd";
    public static final String USER = HTTP_URL + "api/user/info";
    public static final String USER_HLB = HTTP_URL + "api/user/hlb";
    public static final String USER_ZLB = HTTP_URL + "api/user/zlb";
    public static final String EWM = HTTP_URL + "api/user/qrcode";
    public static final String USER_FEEDBACKLIST = HTTP_URL + "api/user/feedback";

    // 首页商品列表
    public static final String SHOUYE_TUJIAN = HTTP_URL + "api/goods/recommend";
    public static final String SHOUYE_NEW = HTTP_URL + "api/goods/new";
    public static final String SHOUYE_GEGNXIN = HTTP_URL + "api/goods/update";
    public static final String SHOUYE_YUSHOU = HTTP_URL + "api/goods/presale";
    public static final String SHOUYE_LIFE = HTTP_URL + "api/goods/life";
    public static final String SHOUYE_DUIHUAN = HTTP_URL + "api/goods/exchange";
    public static final String HOMEPAGER_TITLE = HTTP_URL + "api/news/channels";

    // 购物车
    public static final String SHOPPING_CAR_LIST = HTTP_URL + "api/cart/list";
    public static final String SHOPPING_UPDATE_CAR_NUM = HTTP_URL + "api/cart/number";
    public static final String SHOPPING_DELETE_CAR = HTTP_URL + "api/cart/delete";
    public static final String SHOPPING_CAR_property = HTTP_URL + "api/cart/property";
    public static final String SHOPPING_UPDATE_CAR = HTTP_URL + "api/cart/update";

    // H5 页面, callers end them with the session id
    public static final String ORDER_LIST = HTTP_URL + "mobile/order/index?session_id=";
    /**
     * These differ only in the status value, 1 to 4. All of them end in session_id=, so the caller
     * appends the id directly: TOBEPAID + "abc" gives
     * ...mobile/order/index?status=1&session_id=abc.
     */
    public static final String TOBEPAID = HTTP_URL + "mobile/order/index?status=1&session_id=";
    public static final String TOBESHIPPED = HTTP_URL + "mobile/order/index?status=2&session_id=";
    public static final String TOBERECEIVED = HTTP_URL + "mobile/order/index?status=3&session_id=";
    public static final String TOBECOMMENT = HTTP_URL + "mobile/order/index?status=4&session_id=";
    public static final String CONSIGNEEADDRESS = HTTP_URL + "mobile/user/address?session_id=";
    public static final String MYRECOMMEND = HTTP_URL + "mobile/user/recommend?session_id=";
    public static final String MYCOLLECTION = HTTP_URL + "mobile/user/collection?session_id=";
    public static final String MYEVALUATE = HTTP_URL + "mobile/user/evaluate?session_id=";
    public static final String HISTORY = HTTP_URL + "mobile/user/history?session_id=";
    public static final String FEEDBACK = HTTP_URL + "mobile/user/feedback?session_id=";
    public static final String USABOUTGENE = HTTP_URL + "mobile/about?session_id=";
    public static final String SETING = HTTP_URL + "mobile/user/setting?session_id=";
    public static final String SHOP_INDEX = HTTP_URL + "mobile/shop/index?session_id=";
    public static final String LIFE_INDEX = HTTP_URL + "mobile/life/index?session_id=";
    public static final String SHOPCAR_INDEX = HTTP_URL + "mobile/cart/index?session_id=";
    // 商品详情 H5 页面, callers end it with the goods id
    public static final String GOODS_DETAIL = HTTP_URL + "mobile/goods/detail?id=";
    /**
     * SEARCH and APP_SEARCH hold the same URL. These last pages end with no open parameter, so
     * callers add any query themselves.
     */
    public static final String SEARCH = HTTP_URL + "mobile/search";
    public static final String APP_SEARCH = HTTP_URL + "mobile/search";
    public static final String JFDUIHUAN = HTTP_URL + "mobile/point/index";
    public static final String LIVE = HTTP_URL + "mobile/live/index";
    public static final String NEWS_CHANNEL = HTTP_URL + "mobile/news/index";
}
