package com.huawei.hms.support.api.hwid;

/** Stand-in for HMS's answer to a sign-out (Huawei's SDK is not served here). */
public class SignOutResult {
}
