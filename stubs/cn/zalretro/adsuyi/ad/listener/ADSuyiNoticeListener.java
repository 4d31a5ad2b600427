// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

/** What a notice dialog reports: a click (on its button or not) and how it went away. */
public interface ADSuyiNoticeListener {
    void onClick(boolean isButton);

    void onAutoDismiss();

    void onManuallyDismiss();
}
