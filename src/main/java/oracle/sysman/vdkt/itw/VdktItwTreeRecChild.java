package oracle.sysman.vdkt.itw;

import java.awt.Image;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.itw.VdkbItwRecommendation;

/**
 * Tree check child bound to one recommendation. Each state change writes the implement flag back
 * to that recommendation and refreshes the accessible text.
 */
public class VdktItwTreeRecChild
    extends VdktItwTreeCheckChild
{
    /**
     * VdkbItwRecommendation for this child
     */
    private VdkbItwRecommendation    m_rec;

    /**
     * constructor
     * @param label String non-unique description
     * @param rc VdkbItwRecommendation the recommendation for this child
     * @param arrow Image arrow icon
     * @param checkMarkImage Image for this child
     */
    public VdktItwTreeRecChild(String label, VdkbItwRecommendation rc
            , Image arrow,  Image checkMarkImage)
    {
        super(label, arrow, checkMarkImage);
        setRec(rc);
    }

    /**
     * constructor
     * @param label String non-unique description
     * @param rc VdkbItwRecommendation the recommendation for this child
     * @param arrow Image arrow icon
     * @param checkMarkImage Image for this child
     * @param mode
     */
    public VdktItwTreeRecChild(String label, VdkbItwRecommendation rc
            , Image arrow,  Image checkMarkImage, int mode)
    {
        super(label, arrow, checkMarkImage, mode);
        setRec(rc);
    }

    /**
     * Sets the state of the child and updates the recommendation
     * and the accessible description accordingly
     * @param value int the new state
     */
    public void setState(int value)
    {
        // The base state is set first, so isRecImplemented and getAdaMsg below read the new value.
        super.setState(value);
        // A child with no recommendation still changes state and description. Only the write-back
        // is skipped.
        if(m_rec != null)
        {
            m_rec.setImplementRec(isRecImplemented());
        }

        setAccessibleType(getAdaMsg());
    }

    /**
     * Has the recommendation been requested ?
     * @return boolean
     */
    public boolean isRecImplemented()
    {
        boolean bRetVal = false;

        // Only state 1 counts as implemented. Every other value, including any third state, reads
        // as not implemented.
        if (getState() == CHECKED) bRetVal = true;

        return bRetVal;
    }

    /**
     * get accessible description
     */
    public String getAdaMsg()
    {
        String ada;
        MessageBundle msgBundle = new MessageBundle("VdktItw");
        // The description follows isRecImplemented, so a child has only two texts.
        if(isRecImplemented())
        {
            ada = msgBundle.getMessage("3086", false);
        }
        else
        {
            ada = msgBundle.getMessage("3087", false);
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
        // False is only forwarded to the base class. The recommendation is reset only when true.
        if(initStateChanged)
        {
            if(getRec() != null)
            {
                getRec().setInitStateChanged(initStateChanged);
            }
        }
    }

    public VdkbItwRecommendation getRec()
    {
        return m_rec;
    }

    public void setRec(VdkbItwRecommendation rc)
    {
        m_rec = rc;
    }

}
