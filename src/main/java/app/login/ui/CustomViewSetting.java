/*
 * Fixed placeholder setting with no state: getType always returns false, and toString always
 * reports the same constant margins, sizes, rules and null view, whatever the caller has done.
 */
package app.login.ui;

public class CustomViewSetting {

    public boolean getType() {
        return false;
    }

    @Override
    public String toString() {
        return "CLCustomViewSetting{" +
                "marginLeft=0" +
                ", marginRight=0" +
                ", marginTop=0" +
                ", marginBottom=0" +
                ", width=-1" +
                ", height=-1" +
                ", verticalRule=10" +
                ", horizontalRule=14" +
                ", isFinish=" + false +
                ", type=" + false +
                ", view=" + null +
                ", shanYanCustomInterface=" + null +
                '}';
    }
}
