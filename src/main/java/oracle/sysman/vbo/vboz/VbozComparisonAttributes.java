package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboAttributesObject;

/**
* VbozComparisonAttributes class.
* @see oracle.sysman.vbo.VboAttributesObject
*/
public class VbozComparisonAttributes extends VboAttributesObject
implements Cloneable
{
    /**
     * Creates a new VbozComparisonAttributes object
     */
    public VbozComparisonAttributes()
    {
        super();
        // Every instance starts with this fixed name.
        this.setDefault();
    }

    /**
     * Set default values
     */
    private void setDefault()
    {
        this.name = "VbozComparisonAttributes";
    }

    /**
     * Clones this object
     * @return VbozComparisonAttributes object
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Callers receive null instead of an exception if a superclass refuses cloning.
            return null;
        }
    }
}
