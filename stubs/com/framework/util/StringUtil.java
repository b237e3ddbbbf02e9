// Stand-in for the framework library's string helpers, which no registry serves.
package com.framework.util;

public class StringUtil {

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
