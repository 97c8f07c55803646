package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboAttributesObject;

/**
 * The attributes of the task list object; it has none of its own beyond its name.
 */
public class VbozTaskAttributes extends VboAttributesObject
{
    public VbozTaskAttributes()
    {
        super();
        this.name = "VbozTaskAttributes";
    }
}
