package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboAttributesObject;

/**
 * The attributes of a named object of a plan (an exemplar or a change request): its name.
 */
public class VbozPropaguleAttributes extends VboAttributesObject implements Cloneable
{
    public VbozPropaguleAttributes()
    {
        super();
        this.name = "";
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }
}
