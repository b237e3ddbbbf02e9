/*
 * Declares a class with no fields, constructors or methods.
 */
package com.e706.o2o.ruiwenliu.utils.OosUtil;

public class OSSAuthCredentialsProvider {
}
