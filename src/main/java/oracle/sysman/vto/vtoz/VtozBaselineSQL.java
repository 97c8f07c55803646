/*
 * Wraps a baseline's SQL script as a subobject that reports its type id, display name, property
 * sheet class and a single property page. getPageAt(0) builds a script page over the narrowed
 * backend baseline and keeps it for getScriptPage. It also stores an integer update-permission
 * flag that callers set and read back.
 */
package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;

public class VtozBaselineSQL extends VtozSubobject {

    private VtoObject m_parentObject = null;

    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

    // how many script pages there will be
    private static final int NUM_SCRIPT_PAGES = 1;

    private VtozBaselineSQLScriptPage m_scriptPage = null;
    
    /**
     * Stays 0 until setIsUserAllowedToUpdateBaseline is called.
     */
    private int m_isBaselineUpdatable;

    // our constructor.  Pass the database server and application
    // to the parent's constructor
    public VtozBaselineSQL(VboDBServer a_dbServer, VtzApplication a_vtzApp)
        throws VtoCreationFailureException {
        super(a_dbServer, a_vtzApp);
    }


    // get the type name of the baseline SQL script
    public String getType() {
        return "oracle_sysman_baselinesqlscript";
    }


    // get the number of property pages that exist for the script
    public int getNumPages() {
        return NUM_SCRIPT_PAGES;
    }

    /**
     * The basic and advanced views both report the same single page.
     */
    public int getNumBasicPages() {
        return getNumPages();
    }

    public int getNumAdvancedPages() {
        return getNumPages();
    }

    public String getPropertySheetClassName() {
        return "oracle.sysman.vto.vtoz.VtozBaselineScriptPropertySheet";
    }

    public String getDisplayName() {
        return m_vtozMsgBundle.getMessage("6020", false);
    }

    /**
     * Each call with 0 builds a new script page and replaces the one kept for getScriptPage, and
     * any other number returns null.
     */
    public VtoPropertyPage getPageAt(int a_pageNumber) {

        VbozBaseline vbozBaseline = VbozBaselineHelper.narrow(getBackendObj());

        switch(a_pageNumber) {
            // script page
            case 0:
                m_scriptPage = new VtozBaselineSQLScriptPage(vbozBaseline,getApp());
                return m_scriptPage;
            default:
                return null;
        }
    }

    /**
     * Returns null until getPageAt(0) has been called.
     */
    public VtozBaselineSQLScriptPage getScriptPage() {
        return m_scriptPage;
    }
    
    public void setIsUserAllowedToUpdateBaseline(int isAllowedToUpdate) {
    	m_isBaselineUpdatable = isAllowedToUpdate;
    }
    
    public int isUserAllowedToUpdateBaseline() {
    	return m_isBaselineUpdatable;
    }

}
