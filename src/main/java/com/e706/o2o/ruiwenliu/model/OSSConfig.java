/*
 * Fixed settings for an object storage client, all public static constants: a token server
 * address, a service endpoint, a bucket name, an upload path, a callback address, and object names
 * for upload and download.
 */
package com.e706.o2o.ruiwenliu.model;

public class OSSConfig {
    public final static String STSSERVER = "http://0.0.0.0:5577/sts/getsts";// 请填写接入的STSSERVER地址
    public final static String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";// endpoint地址, 如伦敦为http://oss-eu-west-1.aliyuncs.com
    public final static String bucket = "sdk-demo001";                                 // 请替换成您自己的bucket
    public final static String uploadFilePath = "<upload_file_path>";
    public final static String callbackAddress = "http://oss-demo.aliyuncs.com:23450";

    public final static String uploadObject = "sampleObject";
    public final static String downloadObject = "sampleObject";
}
