package com.huawei.hms.support.api.pay;

/** Stand-in for HMS's answer to a payment (Huawei's SDK is not served here); sign covers the other fields. */
public class PayResultInfo {
    public String orderID;
    public String requestId;
    public String amount;
    public String time;
    public String sign;
}
