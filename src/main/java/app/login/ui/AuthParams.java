/*
 * Plain bag of request parameters for an authorization call, with no logic of its own; callers set
 * the public fields directly, unset strings stay null, and netType, timestamp and expireTime
 * default to zero.
 */
package app.login.ui;

public class AuthParams {
    public String callback;
    public String phone;
    public String appId;
    public String requestId;
    public String appKey;
    public String token;
    public String bizId;
    public String nonce;
    public int netType;
    public String deviceId;
    public String version;
    public String clientType;
    public String sign;
    public String timeoutMs;
    public String operator;
    public String packageName;
    public String appName;
    public String clientIp;
    public long timestamp;
    public long expireTime;
    public String language;
    public String authType;
    public String scene;
}
