// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): a load or play error.
package cn.zalretro.adsuyi.ad.error;

public class ADSuyiError {
    public static final int NO_FILL = -10001;
    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    /** An error that names the network and its slot. */
    public static ADSuyiError createErrorDesc(String platform, String posId, int code, String error) {
        return new ADSuyiError(code, "[" + platform + " " + posId + "] " + error);
    }

    @Override
    public String toString() {
        return "ADSuyiError{code=" + code + ", error='" + error + "'}";
    }
}
