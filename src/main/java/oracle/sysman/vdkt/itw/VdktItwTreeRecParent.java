package oracle.sysman.vdkt.itw;

import java.awt.Image;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.itw.VdkbItwRecTable;

/**
 * Tree check parent holding a recommendation table. Its accessible text follows its state, with
 * three texts.
 */
public class VdktItwTreeRecParent
    extends VdktItwTreeCheckParent
{
    /**
     * VdkbItwRecTable for this parent
     */
    private VdkbItwRecTable    m_recTable;

    /**
     * constructor
     * @param label String non-unique description
     * @param rt VdkbItwRecTable for this node
     * @param msgImage Image for the message
     * @param msgImageAlt Image image icon alternative
     * @param expandedImage Image third state image
     */
    public VdktItwTreeRecParent(String label, VdkbItwRecTable rt,
                    Image msgImage,  Image msgImageAlt, Image expandedImage)
    {
        super(label,  msgImage, msgImageAlt, expandedImage);
        setRecTable(rt);
        // Set before any setState call, using the same text getAdaMsg gives for state 1.
        setAccessibleType(new MessageBundle("VdktItw").getMessage("3083", false));
    }

    /**
     * Sets the state of the node and updates the accessible description
     * @param value int the new state
     */
    public void setState( int value )
    {
        // The base state is set first, so getAdaMsg reads the new value.
        super.setState( value );
        setAccessibleType(getAdaMsg());
    }

    /**
     * get accessible description
     */
    public String getAdaMsg()
    {
        String ada;
        MessageBundle msgBundle = new MessageBundle("VdktItw");
        // States 1 and 0 have their own texts. Any other state value shares the third text.
        if( getState() == CHECKED_STATE )
        {
            ada = msgBundle.getMessage("3083", false);
        }
        else if( getState() == UNCHECKED_STATE )
        {
            ada = msgBundle.getMessage("3084", false);
        }
        else
        {
            ada = msgBundle.getMessage("3085", false);
        }
        return ada;
    }

    /**
     * Called to initialize the state changed flag on this item
     * param initStateChanged True to reset StateChanged to false
     */
    protected void setInitStateChanged(boolean initStateChanged)
    {
        super.setInitStateChanged(initStateChanged);
        // False is only forwarded to the base class. The table is reset only when true.
        if(initStateChanged)
        {
            if(getRecTable() != null)
            {
                getRecTable().setInitStateChanged(initStateChanged);
            }
        }
    }

    public VdkbItwRecTable getRecTable()
    {
        return m_recTable;
    }

    public void setRecTable(VdkbItwRecTable recTable)
    {
        m_recTable = recTable;
    }

}
