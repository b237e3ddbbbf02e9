/*
 * Turns JSON response strings into plain strings, string lists and entity objects. Every method
 * first parses the whole text with org.json and, except parserKeyResponse, steps into the
 * top-level "data" member; selected objects are then filled into entity classes by Gson. The
 * methods share no state and need no call order, as each builds its own JSONObject and Gson. On
 * empty input, or any exception while parsing, they print the stack trace and return a fallback:
 * null for object results, "" for string results, and the list built so far for list results.
 */
package com.e706.o2o.logic.business;

import com.e706.o2o.data.entity.FeedBackEntity;
import com.e706.o2o.data.entity.MianShouYeDhEntity;
import com.e706.o2o.data.entity.MianShouYeEntity;
import com.e706.o2o.data.entity.MianShouYeGengXEntity;
import com.e706.o2o.data.entity.MianShouYeLifeEntity;
import com.e706.o2o.data.entity.MianShouYeNewEntity;
import com.e706.o2o.data.entity.MianShouYeYsEntity;
import com.e706.o2o.data.entity.MianShouYeZbEntity;
import com.e706.o2o.data.entity.MyZlabaEntity;
import com.framework.util.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpParseHelper {
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the class.
     */
    private static HttpParseHelper sHttpParseHelper;

    /**
     * Synchronized so two threads arriving together cannot both see null and each build an
     * instance; the constructor is public too, and since the class keeps no per-instance state,
     * any instance behaves the same.
     */
    public static synchronized HttpParseHelper getInstance() {
        if (sHttpParseHelper == null) {
            sHttpParseHelper = new HttpParseHelper();
        }
        return sHttpParseHelper;
    }

    public HttpParseHelper() {
    }

    /**
     * Maps the object under the top-level "data" key onto cla with Gson. If "data" is absent or
     * not an object, optJSONObject yields null, the toString call throws inside the try, and null
     * is returned, the same result as for empty or malformed text. Example: {"data":{"id":1}} with
     * a class holding an id field gives an instance whose id is 1.
     */
    public <T> T parserResponse(String result, Class<T> cla) {
        T response = null;
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            Gson gson = new Gson();
            response = gson.fromJson(data.toString(), cla);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * One level deeper than parserResponse: only the object at data.key is mapped. A missing
     * "data", a missing key and malformed text all reach the catch block, so null covers all
     * three.
     */
    public <T> T parserResultResponse(String result, String key, Class<T> cla) {
        T response = null;
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONObject value = data.optJSONObject(key);
            Gson gson = new Gson();
            response = gson.fromJson(value.toString(), cla);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Collects each element of a top-level "data" array through optString, so numbers come back in
     * their text form; for example {"data":["a",2]} yields ["a","2"]. An absent, non-array or
     * empty "data" gives an empty list, not null.
     */
    public List<String> parserArrayListResponse(String result) {
        List<String> response = new ArrayList<String>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);

            JSONArray jsonArray = jsonObj.optJSONArray("data");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            for (int i = 0; i < jsonArray.length(); i++) {
                response.add(jsonArray.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads the named key straight from the top-level object, not from "data"; the parameter
     * called data is the key name. optString returns "" when the key is absent.
     */
    public String parserKeyResponse(String result, String data) {
        String response = "";
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            response = jsonObj.optString(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads the named member inside "data" as text. If "data" is missing, the call on the null
     * value throws and the initial "" is returned.
     */
    public String parserStringResponse(String result, String data) {
        String response = "";
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject value = jsonObj.optJSONObject("data");
            response = value.optString(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Maps each element of the top-level "data" array to a FeedBackEntity. An element that is not
     * an object makes optJSONObject return null, the toString call throws, and the list keeps only
     * the entries before it.
     */
    public List<FeedBackEntity> parserFeedBackListResponse(String result) {
        List<FeedBackEntity> response = new ArrayList<FeedBackEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonArray = jsonObj.optJSONArray("data");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                response.add(gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        FeedBackEntity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads data.goodsList, maps each element to MianShouYeEntity, then sets its count from the
     * integer at comments.count; the next five methods repeat these steps with other entity
     * classes. Example: an element {"comments":{"count":3}} gives an entity whose count is 3.
     * setCount runs before add, so when comments is missing or count cannot be read as a number,
     * getInt or the null access throws, that element is left out and the list keeps only the
     * earlier elements.
     */
    public List<MianShouYeEntity> parserShouyeTuijResponse(String result) {
        List<MianShouYeEntity> response = new ArrayList<MianShouYeEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            // With "data" missing, this call on null throws at once and the empty list is
            // returned.
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
                MianShouYeEntity entity =  gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        MianShouYeEntity.class);

                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same goodsList and comments.count steps as parserShouyeTuijResponse, producing
     * MianShouYeNewEntity items.
     */
    public List<MianShouYeNewEntity> parserShouyeZuiXResponse(String result) {
        List<MianShouYeNewEntity> response = new ArrayList<MianShouYeNewEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Every element needs a comments object; a null here fails at the getInt call
                // below.
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
               MianShouYeNewEntity entity = gson.fromJson(jsonArray.optJSONObject(i).toString(), MianShouYeNewEntity.class);
                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same goodsList procedure, producing MianShouYeGengXEntity items with count taken from
     * comments.count.
     */
    public List<MianShouYeGengXEntity> parserShouyeGengXResponse(String result) {
        List<MianShouYeGengXEntity> response = new ArrayList<MianShouYeGengXEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
                MianShouYeGengXEntity entity =  gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        MianShouYeGengXEntity.class);

                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same goodsList procedure for MianShouYeYsEntity; an empty or absent goodsList returns the
     * empty list before any Gson instance is made.
     */
    public List<MianShouYeYsEntity> parserShouyeYsResponse(String result) {
        List<MianShouYeYsEntity> response = new ArrayList<MianShouYeYsEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
                MianShouYeYsEntity entity =  gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        MianShouYeYsEntity.class);

                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Same goodsList procedure for MianShouYeDhEntity, stopping at the first element whose
     * comments.count cannot be read.
     */
    public List<MianShouYeDhEntity> parserShouyeDhResponse(String result) {
        List<MianShouYeDhEntity> response = new ArrayList<MianShouYeDhEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
                MianShouYeDhEntity entity =  gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        MianShouYeDhEntity.class);

                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Same goodsList procedure for MianShouYeLifeEntity.
     */
    public List<MianShouYeLifeEntity> parserShouyeLifeResponse(String result) {
        List<MianShouYeLifeEntity> response = new ArrayList<MianShouYeLifeEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
                MianShouYeLifeEntity entity =  gson.fromJson(jsonArray.optJSONObject(i).toString(),MianShouYeLifeEntity.class);

                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Same goodsList procedure for MianShouYeZbEntity.
     */
    public List<MianShouYeZbEntity> parserShouyeZbResponse(String result) {
        List<MianShouYeZbEntity> response = new ArrayList<MianShouYeZbEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("goodsList");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cont = jsonArray.optJSONObject(i).optJSONObject("comments");
                JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tags");
                MianShouYeZbEntity entity =  gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        MianShouYeZbEntity.class);

                entity.setCount(cont.getInt("count"));
                response.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Maps each object in data.logs to MyZlabaEntity with no count step, unlike the goodsList
     * methods. A missing "data", or an element that is not an object, ends parsing with the
     * entries collected so far.
     */
    public List<MyZlabaEntity> parserUserLabaResponse(String result) {
        List<MyZlabaEntity> response = new ArrayList<MyZlabaEntity>();
        if (StringUtil.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject data = jsonObj.optJSONObject("data");
            JSONArray jsonArray = data.optJSONArray("logs");
            if (jsonArray == null || jsonArray.length() == 0)
                return response;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                response.add(gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        MyZlabaEntity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
