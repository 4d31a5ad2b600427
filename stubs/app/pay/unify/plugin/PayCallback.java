// Stand-in for the unified-pay SDK's result listener (an outside billing SDK, not on any registry).
package app.pay.unify.plugin;

public interface PayCallback {
    /** code "0000" = paid, "1000" = failed or cancelled, others = errors; info = a PayMessages JSON text. */
    void onPayResult(String code, String info);
}
