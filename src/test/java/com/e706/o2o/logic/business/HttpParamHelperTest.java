/*
 * Checks the request maps built by HttpParamHelper. The order-comment map always carries five
 * question/result pairs, and pairs with no comment are filled with "". The nearby-list map takes
 * its city from the argument, or from the cached location when the argument is null.
 */
package com.e706.o2o.logic.business;

import static org.junit.Assert.assertEquals;

import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.data.entity.CommentEntity;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpParamHelperTest {

    @Test
    public void commentParametersArePaddedToFive() {
        Gson gson = new Gson();
        List<CommentEntity> comments = Arrays.asList(
                gson.fromJson("{'cotent':'质量','comment':'好'}", CommentEntity.class),
                gson.fromJson("{'cotent':'速度','comment':'快'}", CommentEntity.class));
        Hashtable<String, Object> params =
                HttpParamHelper.getInstance().getOrderCommentRequestParm("O1", 4, "好", comments);
        // The question comes from the entity's first field and the result from "comment", numbered
        // from 1 in list order.
        assertEquals("质量", params.get("question1"));
        assertEquals("快", params.get("result2"));
        for (int i = 3; i <= 5; i++) {
            assertEquals("", params.get("question" + i));
            assertEquals("", params.get("result" + i));
        }
        // Ten question/result keys after padding, plus three further entries, make 13.
        assertEquals(13, params.size());
    }

    @Test
    public void nearbyListFallsBackToTheCachedLocation() {
        AppDataCache.getInstance().setLocation("杭州市西湖区");
        // A null city falls back to the location stored in AppDataCache.
        assertEquals("杭州市西湖区", HttpParamHelper.getInstance().getZbRequestParm(1, null).get("city_name"));
        Hashtable<String, Object> chosen = HttpParamHelper.getInstance().getZbRequestParm(2, "宁波市");
        assertEquals("宁波市", chosen.get("city_name"));
        // The page argument is stored as an Integer, so it is compared with boxed 2.
        assertEquals(2, chosen.get("page"));
    }
}
