/*
 * Plain mutable holder of authorization result strings; only protocolVersion has a default, "2".
 */
package app.login.ui;

public class AuthInfo {
    public String protocolVersion = "2";
    public String url;
    public String name;
    public String title;
    public String code;
    public String token;
    public String operator;
    public String message;
}
