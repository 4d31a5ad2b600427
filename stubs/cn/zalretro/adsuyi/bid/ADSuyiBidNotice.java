// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.bid;

/** Tells a network its bid lost, with a reason code. */
public interface ADSuyiBidNotice {
    void sendLossNotice(int reason);
}
