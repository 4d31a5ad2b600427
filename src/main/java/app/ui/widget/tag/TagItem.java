package app.ui.widget.tag;

/**
 * One tag of a TagView: its text, text colour (0 keeps the default) and background drawable (0
 * for none).
 */
public class TagItem {
    public String text;
    public int textColor;
    public int backgroundRes;

    /**
     * Leaves textColor and backgroundRes at 0, which means the default colour and no background.
     */
    public TagItem(String text) {
        this.text = text;
    }

    public TagItem(String text, int textColor, int backgroundRes) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
    }
}
