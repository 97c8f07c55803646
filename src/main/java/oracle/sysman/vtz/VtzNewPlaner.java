package oracle.sysman.vtz;

import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 *
 * This interface is used by the VtzNewPlanDialogBox to pass
 * the details of the plan that was created to the actual
 * creator of the plan.
 *
 */
public interface VtzNewPlaner
{

    /**
     * Sets all the details about the VtozPlan created by the user.
     * @param plan VtozPlan
     */
    public void setVtozPlan(VtozPlan plan);

    /**
     * Sets all the details about the VbozPlan created by the user.
     * @param plan VbozPlan
     */
    public void setVbozPlan(VbozPlan plan);

    /**
     * The source capture component sets the credentials
     * it used itself.
     *
     */
    void setSourceCred(VxxTargetCredentials creds);


    /**
     * The source Database used for the capture will call this method
     * to pass its session, for others to access.
     *
     */
    void setSourceSession(VdbIDLSession session);

}
