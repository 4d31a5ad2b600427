/*
 * Layout node that copies a BaseNode's fields and adds size, index, visibility, position and
 * children; toJson emits only position and size.
 */
package device.ids;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutNode
  extends BaseNode
{
    public int width;
    public int height;
    public int index;
    public List<LayoutNode> children;
    public boolean visible;
    public int[] position;

    /**
     * Fields are assigned straight from source, so any reference-typed ones stay shared with it;
     * children starts as a new empty list.
     */
    public LayoutNode(BaseNode source)
    {
        super();
        this.name = source.name;
        this.tag = source.tag;
        this.label = source.label;
        this.title = source.title;
        this.text = source.text;
        this.tags = source.tags;
        this.names = source.names;
        this.level = source.level;
        this.kind = source.kind;
        this.flags = source.flags;
        this.depth = source.depth;
        this.values = source.values;
        this.children = new ArrayList();

        this.name = source.name;
        this.label = source.label;
        this.names = source.names;
        this.tags = source.tags;
    }

    public JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            // x and y are written only when position has at least two entries; width and height
            // are always written, defaulting to 0.
            if ((this.position != null) && (this.position.length > 1))
            {
                json.put("x", this.position[0]);
                json.put("y", this.position[1]);
            }
            json.put("width", this.width);
            json.put("height", this.height);
        }
        catch (JSONException e)
        {
            ErrorLogger.log("", e);

            // A JSON error yields null rather than a partial object, so callers must check for
            // null.
            return null;
        }

        return json;
    }
}
