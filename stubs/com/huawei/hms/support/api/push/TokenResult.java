// Stand-in for the Huawei push token result (see HuaweiPush).
package com.huawei.hms.support.api.push;

public class TokenResult {

    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + "}";
    }
}
