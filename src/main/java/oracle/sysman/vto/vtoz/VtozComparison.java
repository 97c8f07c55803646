/*
 * Front-end wrapper for a backend comparison object that gives the property-sheet framework its
 * type key, display name, page counts, page size and sheet class name. Every constructor passes
 * the backend class name to VtozObject. Only the four-argument session constructor can turn off
 * the key listener on the general page. getPageAt builds a page only for index 0: a
 * VtozComparisonGenPage bound to the backend object narrowed to VbozComparison.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;

public class VtozComparison extends VtozObject
{
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

  /**
   * Passed on to the general page; it stays true unless the constructor taking addKeyListener sets
   * it.
   */
  private boolean m_addKeyListener = true;


  public VtozComparison(String strNewName, VdbIDLSession iSession, int ob_Session,
                        VboDBServer iDBServer) throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozComparison", strNewName, iSession, ob_Session, iDBServer, null);
  }

  public VtozComparison(VdbIDLSession iSession, VboDBServer iDBServer, VtzApplication app) throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozComparison", iSession, iDBServer, app);
  }
  
  public VtozComparison(VdbIDLSession iSession, VboDBServer iDBServer, VtzApplication app, boolean addKeyListener) throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozComparison", iSession, iDBServer, app);
    m_addKeyListener = addKeyListener;
  }
  
  @Override
public String getType()
  {
    return("oracle_sysman_comparison");
  }

  @Override
public String getDisplayName()
  {
    return m_vtozMsgBundle.getMessage("9030", false);
  }

  @Override
public int getNumBasicPages()
  {
    return 1;
  }

  @Override
public int getNumAdvancedPages()
  {
    return 1;
  }

  @Override
public boolean arePagesResizable()
  {
    return true;
  }

  @Override
public Dimension getPreferredPageSize()
  {
    return new Dimension(380, 450);
  }

  @Override
public VtoPropertyPage getPageAt(int iPage)
  {
    VtoPropertyPage propPage = null;

    // The backend object is narrowed again on each call, and the page keeps that reference.
    VbozComparison comparison = VbozComparisonHelper.narrow(getBackendObj());

    switch (iPage)
      {
      case 0:
        propPage = new VtozComparisonGenPage(comparison, m_addKeyListener);
        // Any index other than 0 returns null.
        break;
      }

    return(propPage);
  }

  @Override
public String getPropertySheetClassName()
  {
    return("oracle.sysman.vto.vtoz.VtozComparisonPropertySheet");
  }

}
