// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.bid;

/** A network's answer to a header-bidding request. */
public interface ADSuyiBidAdapterCallback {
    void onFailed(String platform, String error);

    void onSuccess(ADSuyiBidResponsed bidResponsed);
}
