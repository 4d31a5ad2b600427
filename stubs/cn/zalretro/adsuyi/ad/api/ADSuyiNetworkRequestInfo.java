// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.api;

/** A network's request settings from the server's slot config; the adapters only pass it on. */
public class ADSuyiNetworkRequestInfo {
}
