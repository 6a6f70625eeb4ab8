package com.huawei.hms.support.api.entity.pay;

/** Stand-in for HMS's pay request (Huawei's SDK is not served here); sign covers the other fields. */
public class PayReq {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public String country;
    public String currency;
    public int sdkChannel;
    public String merchantName;
    public String serviceCatalog;
    public String sign;
}
