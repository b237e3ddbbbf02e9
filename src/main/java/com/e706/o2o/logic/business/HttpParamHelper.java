/*
 * Builds the parameter tables the app sends with its server requests: each builder method creates
 * a new Hashtable, fills it with fixed keys, the caller's arguments and sometimes constant flags,
 * and returns it. The single instance from getInstance has no state besides itself, so builders
 * can be called in any order and never affect one another. A few builders branch: getZbRequestParm
 * falls back to the cached location from AppDataCache, getOrderListRequestParm and
 * getDiseaseSaveRequestParm choose values or keys, and getOrderCommentRequestParm pads its
 * question/result keys to five. Hashtable rejects null keys and values, so any null that reaches
 * put throws NullPointerException.
 */
package com.e706.o2o.logic.business;

import android.text.TextUtils;

import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.data.entity.CommentEntity;

import java.util.Hashtable;
import java.util.List;

public class HttpParamHelper {
    /**
     * The one shared instance, created on the first getInstance call and then reused; it is only
     * read or written inside the synchronized getInstance.
     */
    private static HttpParamHelper sHttpParamHelper;

    /**
     * Synchronizing the whole method means two threads calling at once cannot both see null and
     * create separate instances.
     */
    public static synchronized HttpParamHelper getInstance() {
        if (sHttpParamHelper == null) {
            sHttpParamHelper = new HttpParamHelper();
        }
        return sHttpParamHelper;
    }

    /**
     * Plain verification-code request; it differs from getSetNewPwdCodeRequestParm only in leaving
     * type as an empty string instead of "1".
     */
    public Hashtable<String, Object> getSendCodeRequestParm(String phone_or_email) {
        // The capacity of 5 is only a starting size; Hashtable grows on its own, so builders that
        // put more keys, such as getUpdateRequestParm with 24, still work.
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // 获取验证码
        params.put("phone_or_email", phone_or_email);
        // 验证码发送方式
        params.put("sendtype", "sendTemplateSMS");

        // request_type is sent empty by both code-request builders in this class.
        params.put("request_type", "");
        // 注册：0找回密码：1 普通获取验证码：传空或者不传
        params.put("type", "");
        // 固定为 1
        params.put("interface", 1);

        return params;
    }

    /**
     * Same keys as getSendCodeRequestParm, with type set to the String "1", the password-recovery
     * value named in the comment below; getRegisterRequestParm instead puts an Integer for type.
     */
    public Hashtable<String, Object> getSetNewPwdCodeRequestParm(String phone_or_email) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // 获取验证码（找回密码）
        params.put("phone_or_email", phone_or_email);
        // 验证码发送方式
        params.put("sendtype", "sendTemplateSMS");

        params.put("request_type", "");
        // 注册：0找回密码：1 普通获取验证码：传空或者不传
        params.put("type", "1");
        // 固定为 1
        params.put("interface", 1);

        return params;
    }

    /**
     * Register request with type as the Integer 0 and interface fixed at 1; password and
     * repassword are passed through unchanged, and this method does not compare them.
     */
    public Hashtable<String, Object> getRegisterRequestParm(String phone, String password, String repassword,
                                                            String verify) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(6);
        // 注册
        params.put("phone", phone);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("verify", verify);

        params.put("type", 0);
        params.put("interface", 1);

        return params;
    }

    /**
     * Password-reset submission; the login name goes under "account", whereas
     * getRegisterRequestParm uses "phone", and sendtype is fixed rather than taken from the
     * caller.
     */
    public Hashtable<String, Object> getSetNewPwdRequestParm(String account, String password, String verify) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(6);
        params.put("account", account);
        params.put("password", password);
        params.put("verify", verify);
        // 验证码发送方式，找回密码时固定为 sendTemplateSMS
        params.put("sendtype", "sendTemplateSMS");
        params.put("interface", 1);
        return params;
    }

    /**
     * The phone number is put under the key "params", not "phone", so changing the key changes
     * what the request carries.
     */
    public Hashtable<String, Object> getRegisterLoginParm(String phone, String password) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(6);
        params.put("params", phone);
        params.put("password", password);

        params.put("interface", 1);

        return params;
    }

    /**
     * Third-party login; loginType and loginInfo pass through unchanged and userType is always the
     * Integer 1.
     */
    public Hashtable<String, Object> getthirdLoginRequestParm(int loginType, String loginInfo) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // 第三方登陆类型
        params.put("loginType", loginType);
        // 第三方平台返回的登陆信息
        params.put("loginInfo", loginInfo);
        params.put("userType", 1);

        return params;
    }

    /**
     * Registration after a third-party login, carrying the same loginType/loginInfo pair plus
     * account details; serviceType and serviceTypeCode are always empty strings and userType is
     * always 1. A null invitationCode or imgUrl throws, so callers with no value must pass an
     * empty string.
     */
    public Hashtable<String, Object> getThirdRegisterRequestParm(String phone, String password, String code,
                                                                 String invitationCode, int loginType, String loginInfo, String imgUrl) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("password", password);
        params.put("phone", phone);
        params.put("code", code);
        params.put("userType", 1);
        params.put("invitationCode", invitationCode);
        params.put("serviceType", "");
        params.put("serviceTypeCode", "");
        params.put("loginType", loginType);
        params.put("loginInfo", loginInfo);
        params.put("imgUrl", imgUrl);
        return params;
    }

    public Hashtable<String, Object> getServiceInfoRequestParm(int type) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("type", type);
        return params;
    }

    /**
     * Home-list page request with is_index_value always 0; the variants below add one flag set to
     * 1 (is_new, is_update or is_o2o), except getShouYeDhRequestParm, which adds none.
     */
    public Hashtable<String, Object> getShouYeRequestParm(int page) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("is_index_value", 0);
        params.put("page", page);
        params.put("interface", 1);
        return params;
    }

    public Hashtable<String, Object> getShouYeNewRequestParm(int page) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("is_new", 1);
        params.put("is_index_value", 0);
        params.put("page", page);
        params.put("interface", 1);
        return params;
    }

    public Hashtable<String, Object> getShouYeGengxRequestParm(int page) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("is_update", 1);
        params.put("is_index_value", 0);
        params.put("page", page);
        params.put("interface", 1);
        return params;
    }

    /**
     * Puts exactly the same keys and values as getShouYeGengxRequestParm, so both give equal
     * tables for the same page.
     */
    public Hashtable<String, Object> getShouYeYsRequestParm(int page) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("is_update", 1);
        params.put("is_index_value", 0);
        params.put("page", page);
        params.put("interface", 1);
        return params;
    }

    /**
     * Same three keys and values as getShouYeRequestParm, so the two give equal tables for the
     * same page.
     */
    public Hashtable<String, Object> getShouYeDhRequestParm(int page) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("is_index_value", 0);
        params.put("page", page);
        params.put("interface", 1);
        return params;
    }

    public Hashtable<String, Object> getShouYeLifeRequestParm(int page) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("is_o2o", 1);
        params.put("is_index_value", 0);
        params.put("page", page);
        params.put("interface", 1);
        return params;
    }

    /**
     * A non-null city_Name is sent as given, even when it is empty; only null triggers the
     * fallback.
     */
    public Hashtable<String, Object> getZbRequestParm(int page, String city_Name) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("interface", 1);
        params.put("page", page);

        // 未指定城市时使用缓存的定位城市
        if (city_Name != null) {
            params.put("city_name", city_Name);
        } else {
            // If the cached location is also null, this put throws NullPointerException; an empty
            // cached location is sent unchanged.
            params.put("city_name", AppDataCache.getInstance().getLocation());
        }

        return params;
    }

    // *******************************************个人信息
    public Hashtable<String, Object> getUserRequestParm() {
        // Takes no arguments and always holds only interface=1, the same table
        // getUserZlbRequestParm returns.
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("interface", 1);

        return params;
    }

    public Hashtable<String, Object> getUserEwmRequestParm() {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("interface", 1);
        // id is always the empty string; no argument sets it.
        params.put("id", "");
        return params;
    }

    public Hashtable<String, Object> getUserZlbRequestParm() {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);

        params.put("interface", 1);

        return params;
    }

    // *******************************************服务项目
    // 提交申请
    public Hashtable<String, Object> getOrderRequestParm(String service, String address, String jfdk, String phone,
                                                         String name) {
        // Five strings copied under their own names with no checks; a null argument throws.
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("service", service);
        params.put("address", address);
        params.put("jfdk", jfdk);
        params.put("phone", phone);
        params.put("name", name);

        return params;
    }

    // 订单列表，type 为 -1 时不限支付状态
    public Hashtable<String, Object> getOrderListRequestParm(int type) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        if (type == -1) {
            params.put("payStatus", "");
        } else {
            // Any other value is sent as an Integer, e.g. type 2 gives payStatus=2, while -1 gives
            // the empty String above.
            params.put("payStatus", type);
        }

        return params;
    }

    /**
     * The argument is sent under "image".
     */
    public Hashtable<String, Object> getUploadPicRequestParm(String image) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("image", image);
        return params;
    }

    // *******************************************我的
    public Hashtable<String, Object> getUpdateRequestParm(String id, String phone, String name, int sex, String age,
                                                          String mz, String jg, String sg, String tz, String sfzh, String czdz, int hyzk, int whsp, String gwxz,
                                                          String gzdw, String lxrdh, int xx, int rhxx, int yblx, String imgUrl, String province, String city, String area) {
        // Each argument goes under its own name except name, which goes under trueName; nickName
        // is always sent empty. The int arguments (sex, hyzk, whsp, xx, rhxx, yblx) become Integer
        // values and the rest stay Strings.
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("id", id);
        params.put("phone", phone);
        params.put("trueName", name);
        params.put("nickName", "");
        params.put("sex", sex);
        params.put("age", age);
        params.put("mz", mz);
        params.put("jg", jg);
        params.put("sg", sg);
        params.put("tz", tz);
        params.put("sfzh", sfzh);
        params.put("czdz", czdz);
        params.put("hyzk", hyzk);
        params.put("whsp", whsp);
        params.put("gwxz", gwxz);
        params.put("gzdw", gzdw);
        params.put("lxrdh", lxrdh);
        params.put("xx", xx);
        params.put("rhxx", rhxx);
        params.put("yblx", yblx);
        params.put("imgUrl", imgUrl);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        return params;
    }

    public Hashtable<String, Object> getAddFriendRequestParm(String phone) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("phone", phone);
        return params;
    }

    public Hashtable<String, Object> getFeedBackRequestParm(String content) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("content", content);
        return params;
    }

    public Hashtable<String, Object> getDepositRequestParm(String amount, String account, String name, int type,
                                                           String bankname) {
        // amount stays a String and type becomes an Integer; no range or format check happens
        // here.
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("amount", amount);
        params.put("account", account);
        params.put("name", name);
        params.put("type", type);
        params.put("bankname", bankname);
        return params;
    }

    public Hashtable<String, Object> getAllergSaveRequestParm(String footAllergic, String medicinesAllergic,
                                                              String bstfaAllergic) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("footAllergic", footAllergic);
        params.put("medicinesAllergic", medicinesAllergic);
        params.put("bstfaAllergic", bstfaAllergic);

        return params;
    }

    public Hashtable<String, Object> getDiseaseSaveRequestParm(String titleKey, String title, String dateKey,
                                                               String diagnoseDate) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // Both keys come from the caller, so one builder serves several record kinds; a null
        // titleKey or title throws.
        params.put(titleKey, title);
        // 没有日期键时不提交确诊时间
        if (!TextUtils.isEmpty(dateKey)) {
            // TextUtils.isEmpty is true for null and "", so e.g. ("k1", "x", "", d) yields only
            // k1=x, while dateKey "k2" yields k1 and k2; a non-empty dateKey with a null
            // diagnoseDate throws.
            params.put(dateKey, diagnoseDate);

        }
        return params;
    }

    public Hashtable<String, Object> getFamilyDisSaveRequestParm(String relatives, String diseaseName,
                                                                 String firstMorbidityDate) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("relatives", relatives);
        params.put("diseaseName", diseaseName);
        params.put("firstMorbidityDate", firstMorbidityDate);

        return params;
    }

    public Hashtable<String, Object> getIdRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("id", id);
        return params;
    }

    public Hashtable<String, Object> getUserIdRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // The argument goes under userid, not id as in getIdRequestParm.
        params.put("userid", id);
        return params;
    }

    public Hashtable<String, Object> getRegisterIdRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("registrationId", id);
        return params;
    }

    public Hashtable<String, Object> getIdsRequestParm(String id, String userid) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("id", id);
        params.put("userid", userid);
        return params;
    }

    public Hashtable<String, Object> getCustIdRequestParm(String userid) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // Although the parameter is named userid, its value is sent under custId.
        params.put("custId", userid);
        return params;
    }

    public Hashtable<String, Object> getHIdRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("hid", id);
        return params;
    }

    public Hashtable<String, Object> getHidsRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // The single string is sent as given under hids; this method does not split or join
        // several ids.
        params.put("hids", id);
        return params;
    }

    public Hashtable<String, Object> getPayRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // One string under orderIds; any joining of several ids must already be done by the
        // caller.
        params.put("orderIds", id);
        return params;
    }

    public Hashtable<String, Object> getServIdRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("servId", id);
        return params;
    }

    public Hashtable<String, Object> getDrIdRequestParm(String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        // Sent under serId, the key getGiveManRequestParm also uses, not servId as in
        // getServIdRequestParm.
        params.put("serId", id);
        return params;
    }

    public Hashtable<String, Object> getGiveManRequestParm(String id, String serId) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("id", id);
        params.put("serId", serId);
        return params;
    }

    /**
     * The amount is sent under "payMoney".
     */
    public Hashtable<String, Object> getRechargeRequestParm(String payMoney) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("payMoney", payMoney);
        return params;
    }

    /**
     * list must be non-null and is read in order: entry i (from 0) fills question(i+1) with
     * getCotent and result(i+1) with getComment.
     */
    public Hashtable<String, Object> getOrderCommentRequestParm(String orderId, int grade, String content, List<CommentEntity> list) {

        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("orderId", orderId);
        params.put("grade", grade);
        params.put("content", content);

        for (int i = 0; i < list.size(); i++) {
            CommentEntity entity = list.get(i);
            params.put("question" + (i + 1), entity.getCotent());
            // A null getCotent or getComment value makes put throw.
            params.put("result" + (i + 1), entity.getComment());
        }
        // 不足 5 条时，剩余的问题和结果以空值补齐
        for (int i = 0; i < 5 - list.size(); i++) {
            params.put("question" + (5 - i), "");
            params.put("result" + (5 - i), "");
        }
        return params;
    }

    /**
     * This and the lifestyle builders that follow, through getSaveNearHealthRequestParm, copy each
     * String argument under a key of the same name with no conversion, check or default, so a null
     * argument throws.
     */
    public Hashtable<String, Object> getSaveSmokeRequestParm(String smokeAge, String smokeCount, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("smokeAge", smokeAge);
        params.put("smokeCount", smokeCount);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getSaveTeaRequestParm(String beforeMeals, String centerMeals, String afterMeals, String morning, String noon, String night,
                                                           String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("beforeMeals", beforeMeals);
        params.put("centerMeals", centerMeals);
        params.put("afterMeals", afterMeals);
        params.put("morning", morning);
        params.put("noon", noon);
        params.put("night", night);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getAddDiagRequestParm(String id, String serAddr, String serTime,
                                                           String beforeMeals) {
        // The capacity of 4 equals the number of keys put here.
        Hashtable<String, Object> params = new Hashtable<String, Object>(4);
        params.put("id", id);
        params.put("serAddr", serAddr);
        params.put("serTime", serTime);
        params.put("beforeMeals", beforeMeals);
        return params;
    }

    public Hashtable<String, Object> getSaveAlcoholRequestParm(String wineType, String wineAge, String wineFrequency,
                                                               String wineCount, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("wineType", wineType);
        params.put("wineAge", wineAge);
        params.put("wineFrequency", wineFrequency);
        params.put("wineCount", wineCount);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getSaveSleepRequestParm(String sleep, String noSleep, String noonSleep, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("sleep", sleep);
        params.put("noSleep", noSleep);
        params.put("noonSleep", noonSleep);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getSaveSportRequestParm(String exerciseIntensity, String sportName, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("exerciseIntensity", exerciseIntensity);
        params.put("sportName", sportName);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getSaveDietRequestParm(String flavor, String oilAmount, String mealPoint, String mealAmount, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("flavor", flavor);
        params.put("oilAmount", oilAmount);
        params.put("mealPoint", mealPoint);
        params.put("mealAmount", mealAmount);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getSaveWorkRequestParm(String environment, String overtime, String type,
                                                            String strength, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("environment", environment);
        params.put("overtime", overtime);
        // The work type is sent under the plain key type.
        params.put("type", type);
        params.put("strength", strength);
        params.put("remarks", remarks);
        return params;
    }

    public Hashtable<String, Object> getSaveNearHealthRequestParm(String diseaseItem, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("diseaseItem", diseaseItem);
        params.put("remarks", remarks);
        return params;
    }

    /**
     * Same pattern as getSaveNearHealthRequestParm but tied to an existing record by id and
     * carrying custInfo instead of diseaseItem.
     */
    public Hashtable<String, Object> getSaveOrderNearHealthRequestParm(String id, String custInfo, String remarks) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("id", id);
        params.put("custInfo", custInfo);
        params.put("remarks", remarks);
        return params;
    }

    /**
     * Creating a record sends folderName with treatDate; getUpdatePassRecordRequestParm sends
     * folderName with the record id instead.
     */
    public Hashtable<String, Object> getSavePassRecordRequestParm(String folderName, String treatDate) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("folderName", folderName);
        params.put("treatDate", treatDate);
        return params;
    }

    public Hashtable<String, Object> getUpdatePassRecordRequestParm(String folderName, String id) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("folderName", folderName);
        params.put("id", id);
        return params;
    }

    /**
     * Links one image URL to a record through treatRecordId; each call carries a single URL.
     */
    public Hashtable<String, Object> getSavePassReImgRequestParm(String treatRecordId, String imgUrl) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("treatRecordId", treatRecordId);
        params.put("imgUrl", imgUrl);
        return params;
    }

    public Hashtable<String, Object> getOrderFeedBackRequestParm(String orderId) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("orderId", orderId);
        return params;
    }

    /**
     * Any int is accepted and sent as an Integer; this method does not limit isReceive to
     * particular values.
     */
    public Hashtable<String, Object> getSavePushReceiveRequestParm(int isReceive) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("isReceive", isReceive);
        return params;
    }

    public Hashtable<String, Object> getRefundRequestParm(String id, String reason) {
        Hashtable<String, Object> params = new Hashtable<String, Object>(5);
        params.put("id", id);
        // The reason argument is sent under refundReason, beside the order id under id.
        params.put("refundReason", reason);
        return params;
    }
}
