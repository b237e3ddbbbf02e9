/*
 * Declares no fields or methods, so it holds no data.
 */
package com.e706.o2o.ruiwenliu.utils;

public class NoSortHashTable {
}
