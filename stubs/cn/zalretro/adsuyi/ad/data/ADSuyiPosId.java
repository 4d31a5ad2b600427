// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.data;

/** An ad slot of the app. */
public class ADSuyiPosId {
    private final String posId;
    private final boolean loopFrequencyType;

    public ADSuyiPosId(String posId, boolean loopFrequencyType) {
        this.posId = posId;
        this.loopFrequencyType = loopFrequencyType;
    }

    public String getPosId() {
        return posId;
    }

    /** True when the slot's networks are asked in turn under a frequency cap. */
    public boolean isLoopFrequencyType() {
        return loopFrequencyType;
    }
}
