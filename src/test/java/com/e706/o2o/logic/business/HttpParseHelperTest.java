/*
 * Exercises the JSON mapping of HttpParseHelper. parserResponse maps the "data" object and
 * parserResultResponse maps a named key inside "data"; each gives null when that object is absent.
 * The seven home-page goods parsers all read data.goodsList, put comments.count into count, and
 * stop at the first item that does not map, keeping the items before it. The points-log and
 * feedback row parsers likewise keep only the entries before a malformed one.
 */
package com.e706.o2o.logic.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.e706.o2o.data.entity.FeedBackEntity;
import com.e706.o2o.data.entity.MianShouYeEntity;
import com.e706.o2o.data.entity.MyZlabaEntity;
import com.e706.o2o.data.entity.UserEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpParseHelperTest {
    /**
     * One parser from the singleton is shared by every test; the bodies use single quotes, which
     * the parser accepts.
     */
    private final HttpParseHelper parser = HttpParseHelper.getInstance();

    @Test
    public void mapsTheDataObjectOrANestedKey() {
        MyZlabaEntity zlaba =
                parser.parserResponse("{'status':200000,'data':{'point':'35','logs':[]}}", MyZlabaEntity.class);
        assertEquals("35", zlaba.getPoint());
        // A response with no "data" gives null rather than an empty entity.
        assertNull(parser.parserResponse("{'status':200000}", MyZlabaEntity.class));

        UserEntity user = parser.parserResultResponse("{'data':{'userInfo':{'nickname':'小红','point':'80',"
                + "'level':'V2','headimgurl':'/h.png'}}}", "userInfo", UserEntity.class);
        assertEquals("小红", user.getNickname());
        assertEquals("V2", user.getLevel());
        // An empty "data" object without the key also gives null.
        assertNull(parser.parserResultResponse("{'data':{}}", "userInfo", UserEntity.class));
    }

    @Test
    public void goodsListItemsTakeCommentsCountAndAMalformedItemEndsTheList() {
        // Item 8 has no comments object, so each list ends after item 7, and item 9 is dropped
        // although it is well formed.
        String body = "{'data':{'goodsList':["
                + "{'goods_id':'7','goods_name':'茶','goods_price':'9.90','add_time':'1500000000','agent':'店',"
                + "'comments':{'count':3},'tags':[]},"
                + "{'goods_id':'8','goods_name':'无评论'},"
                + "{'goods_id':'9','comments':{'count':1}}]}}";
        // All seven home-page parsers get the same body and must agree on the one surviving item.
        List<List<? extends MianShouYeEntity>> lists = Arrays.<List<? extends MianShouYeEntity>>asList(
                parser.parserShouyeTuijResponse(body), parser.parserShouyeZuiXResponse(body),
                parser.parserShouyeGengXResponse(body), parser.parserShouyeYsResponse(body),
                parser.parserShouyeDhResponse(body), parser.parserShouyeLifeResponse(body),
                parser.parserShouyeZbResponse(body));
        for (List<? extends MianShouYeEntity> list : lists) {
            assertEquals(1, list.size());
            assertEquals("7", list.get(0).getGoods_id());
            assertEquals("9.90", list.get(0).getGoods_price());
            assertEquals(3, list.get(0).getCount());
        }
        // A body with no goodsList gives an empty list, not null.
        assertEquals(0, parser.parserShouyeTuijResponse("{'data':{}}").size());
    }

    @Test
    public void rowListsKeepTheirItemsUpToAMalformedOne() {
        // The third entry is the bare number 7, so the two entries before it are kept and the
        // later object is lost.
        List<MyZlabaEntity> logs = parser.parserUserLabaResponse("{'data':{'point':'35','logs':["
                + "{'event':'签到','num':'+5','add_time':'1500000000'},{'event':'兑换','num':'-10'},7,"
                + "{'event':'late'}]}}");
        assertEquals(2, logs.size());
        assertEquals("签到", logs.get(0).getEvent());
        assertEquals("-10", logs.get(1).getNum());

        // The string 'x' ends the list, so only A1 survives; serviceType is read as an int.
        List<FeedBackEntity> feedback = parser.parserFeedBackListResponse("{'data':["
                + "{'createDate':'2017-05-01','orderNo':'A1','serviceType':2},'x',{'orderNo':'A2'}]}");
        assertEquals(1, feedback.size());
        assertEquals("A1", feedback.get(0).getOrderNo());
        assertEquals(2, feedback.get(0).getServiceType());
    }
}
