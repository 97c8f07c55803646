package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;

/**
 ** The VTO Baseline template implementation class. This class extends
 ** the <CODE>VtozPlan</CODE> class and provides the implementation for
 ** the baseline template specific objects.
 */

public class VtozBaseline extends VtozPlan {

    /*
     * Message bundle.
     */
    private static MessageBundle m_vtozMsgBundle =
        VtozPropertySheet.m_vtozMsgBundle;


    /*
     * Public Constructor/Destructors.
     */

    /**
     ** Constructor to use when creating an new
     ** instance of the <code>VbozBaseline</code> object.
     **
     ** @param session The owning session for this object
     ** @param database The owner database
     ** @param location The application this plan resides under
     **/
    public VtozBaseline(VdbIDLSession session,
                        VboDBServer   database,
                        VtzApplication location)
        throws VtoCreationFailureException {
        // This class name must name VbozBaseline, because getPageAt narrows the backend object
        // with VbozBaselineHelper.
        super("oracle.sysman.vbo.vboz.VbozBaseline",session,database,location);

    }


    /**
     ** Constructor to use when creating an new
     ** instance of the <code>VbozBaseline</code> object.
     **
     ** @param name   The database object name
     ** @param session The owning session for this object
     ** @param oid     The Database OID
     ** @param database The owner database
     ** @param location The location
     **/
    public VtozBaseline(String name, VdbIDLSession session, int oid,
                       VboDBServer database, VtzApplication location)
        throws VtoCreationFailureException {
        super("oracle.sysman.vbo.vboz.VbozBaseline",name,session,oid,database,
              location);

    }


    /**
     ** Constructor to use when creating an new
     ** instance of the <code>VbozBaseline</code> object.
     **
     ** @param name   The database object name
     ** @param session The owning session for this object
     ** @param oid     The Database OID
     ** @param database The owner database
     **/
    public VtozBaseline(String name, VdbIDLSession session, int oid,
                       VboDBServer database)
        throws VtoCreationFailureException {
        // This form has no owning application, so null is passed as the location.
        super("oracle.sysman.vbo.vboz.VbozBaseline",name,session,oid,database,
              null);

    }


    /*
     * ABSTRACT METHOD IMPLEMENTATIONS.
     */

    // see parent class for description.
    public String getType() {
        return "oracle_sysman_baseline";
    }


    // see parent class for description.
    public int getNumBasicPages() {
        // Together with the single advanced page, getPageAt builds only page 0. Every other index
        // returns null.
        return 1;
    }


    // see parent class for description.
    public int getNumAdvancedPages() {
        return 1;
    }


     // see parent class for description.
    public VtoPropertyPage getPageAt(int pageNo) {
        // The backend object is narrowed on every call, even for page numbers that return no page.
        VbozBaseline  baseline = VbozBaselineHelper.narrow(getBackendObj());

        switch(pageNo) {
        case 0:
            return new VtozBaselineGenPage(baseline);

        }
        return null;

    }

    // see parent class for description.
    public String getDisplayName() {
        // The display name comes from message key 9000 in the shared bundle.
        return  m_vtozMsgBundle.getMessage("9000", false);
    }


}
