package com.e706.o2o.ruiwenliu.utils.baidu;

/**
 * 定位服务
 */

public class LocationService {
}
