// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.internal.report;

/** One event for the aggregator's report: its name, the network slot id and a value (an eCPM for bids). */
public class ReportEvent {
    public final String event;
    public final String id;
    public final double value;

    public ReportEvent(String event, String id, double value) {
        this.event = event;
        this.id = id;
        this.value = value;
    }
}
