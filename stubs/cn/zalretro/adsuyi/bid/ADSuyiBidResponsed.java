// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.bid;

/** A network's bid. */
public interface ADSuyiBidResponsed {
    String getPlatform();

    double getCPM();

    String getToken();

    ADSuyiBidNotice getNotice();
}
