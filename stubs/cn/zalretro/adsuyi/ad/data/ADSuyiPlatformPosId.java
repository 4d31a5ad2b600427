// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.data;

/** One network's slot behind an app slot, with its bid and frequency cap state. */
public class ADSuyiPlatformPosId {
    private final long id;
    private double ecpm;
    private String bidToken;
    private long frequencyFinishTime;

    public ADSuyiPlatformPosId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public double getECPM() {
        return ecpm;
    }

    public void setECPM(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public long getFrequencyFinishTime() {
        return frequencyFinishTime;
    }

    public void setFrequencyFinishTime(long time) {
        frequencyFinishTime = time;
    }

    /** True while the slot's frequency cap still holds. */
    public boolean isFrequencyFinished() {
        return frequencyFinishTime > System.currentTimeMillis();
    }
}
