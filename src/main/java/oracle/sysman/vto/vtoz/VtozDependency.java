package oracle.sysman.vto.vtoz;

import java.awt.Component;
import java.awt.event.ActionEvent;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtox.VtoxDependNode;
import oracle.sysman.vto.vtox.VtoxDependency;
import oracle.sysman.vtt.vttz.VttzRefreshTree;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpNewPlanObjects;
import oracle.sysman.vtz.vtzp.VtzpNewPropSQLList;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *  Main Dependency Object
 *
 *    This class will serve as the logic that goes on behind the scenes.
 *  It will serve as the main place of contact between the propertsheet object
 *  and the persistent storage (the repository).
 */
public class VtozDependency extends VtoxDependency
                            implements VtzAppComponent
{
  /**
   * Shares the message bundle of VtozPropertySheet.
   */
  private static MessageBundle m_vtozMsgBundle =  VtozPropertySheet.m_vtozMsgBundle;
  private VtozExemplar         m_exemplarObj   = null;
  private VboDBServer          m_vboServer     = null;
  private VdbIDLSession        m_reposSession;
  private VdbIDLSession        m_sourceSession;
  /**
   * Holds the result of the last execute call. It is null when that query returned no rows.
   */
  VdbStringResultSet           m_resultSet     = null;
  private VttzRefreshTree      m_caller        = null;
  /**
   * One SQL list is shared by every instance.
   */
  private static VtzpNewPropSQLList  m_sqlList  = new VtzpNewPropSQLList();
  private VtzApplication          m_theApp      = null;

   /**
    *  Constructor.  Sets up the class variables and instance of the
    *  dependency contained in this Object.
    *
    *  @param  a_viewType
    *  @param  a_table
    *  @param  a_session
    *  @param  a_vboServer
    *  @param  a_App
    *
    *  @exception VtoCreationFailureException
    */
    public VtozDependency(int a_viewType, String a_table, VdbIDLSession a_session, VboDBServer a_vboServer,VtzApplication a_App)
        throws VtoCreationFailureException
    {
      super(a_viewType, a_table, a_session, a_vboServer);
      m_theApp = a_App;
      m_vboServer = a_vboServer;
    } // constructor


  /** Gets the type of the VtoxObject.
   * @return the type of the VtoxObject.
   */
  public String getType()
  {
     return "oracle_sysman_dependency";
  }



   /** Sets the exemplar used for this dependency.
    * @param a_obj the exemplar used for this dependency.
    */
  public void setExemplarObject(VtozExemplar a_obj)
  {
    m_exemplarObj = a_obj;
  }

  /**
   * Handles the Add to Plan button; other sources go to the superclass.
   */
  public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == getAddToPlanButton())
      {
        onAddToPlan();
      }
      else super.actionPerformed(e);
    }

  /**
   * Enables or disables the Add to Plan button.
   */
  public void ableButton(boolean a_enable)
    {
      getAddToPlanButton().setEnabled(a_enable);
    }

  public void setCaller(VttzRefreshTree a_caller)
    {
      m_caller = a_caller;
    }

  /**
   * Adds the selected items to the plan according to the display mode.
   */
  private void onAddToPlan()
  {
    int viewMode = ((VtozDependencySheet) (Object) getPropSheet()).getDisplayMode();

    // Mode 0 adds from the tree and mode 1 from the list; any other mode does nothing.
    if (viewMode == 0)
      addToPlanUsingTree();
    else if (viewMode == 1)
      addToPlanUsingList();
  } // onAddToPlan


  private void addToPlanUsingTree()
  {
    VtoxDependency dep = (VtoxDependency) (((VtozDependencySheet) (Object) getPropSheet()).getObject());
    EMSelection[] item_list = null;
    String objType = "", ownerName = "", objName = "";
    if (dep != null)
    	item_list = dep.getSelectionList();

    // A null selection or a null first entry means there is nothing to add.
    if (item_list == null || item_list[0] == null)
    	return;

    for (int i = 0; i < item_list.length; i++)
    {
      VtoxDependNode tnode = (VtoxDependNode)
        (item_list[i].getData());
      if (tnode != null)
      {
        // Folders, and nodes whose getNodeStatus is true, are skipped.
        if (!tnode.isFolder() && !tnode.getNodeStatus())
        {
          tnode.getDepPage().setWaitCursor();
          String fqn = tnode.getQName();
          objType   = "";
          ownerName = "";
          objName   = "";

          // The name is split at its first dot: "SCOTT.EMP" gives owner "SCOTT" and name "EMP",
          // "A.B.C" gives owner "A" and name "B.C", and a name with no dot has an empty owner.
          int ii = fqn.indexOf('.');
          if (ii == -1)
            {
             objName = fqn;
            }
          else
          {
             ownerName  = fqn.substring(0, ii);
             objName = fqn.substring(ii + 1);
          }
          createNewExemplar(tnode, ownerName, objName);
        }
      }
    }

    // The wait cursor is set on each added node's page, but only the first selected node's page
    // gets its default cursor back.
    VtoxDependNode tnode = (VtoxDependNode)
      item_list[0].getData();
    if (tnode != null)
    {
      tnode.getDepPage().setDefCursor();
    }
  } // addToPlanUsingTree

  // Nothing is added in list view
  private void addToPlanUsingList()
  {

  } // addToPlanUsingList

  /* Sets the repository session
   * @param session the repository session
   */
  public void setReposSession(VdbIDLSession session)
    {
      m_reposSession = session;
    }

  /* Sets the source session
   * @param session the source session
   */
  public void setSourceSession(VdbIDLSession session)
    {
      m_sourceSession = session;
    }


  /** Creates a new exemplar to be added to the current plan and adds it
   *  into the plan.
   * @param tnode which is the dependency node
   * @param ownerName owner of the exemplar
   * @param objName name of exemplar
   */
  public void createNewExemplar(VtoxDependNode tnode, String ownerName, String objName)
  {
      try
      {
        // setExemplarObject and setCaller must have been called first, since both fields are used
        // without a null check.
        VbozExemplar exemplar = m_exemplarObj.getBackendExemplarObj();
        VtzpNewPlanObjects ctm = new VtzpNewPlanObjects(this.getApp());
        ctm.createNewExemplar(exemplar.getPlanId(),
                              tnode.getQType(), ownerName, objName,
                              m_reposSession, m_vboServer, m_sourceSession);
        // The tree is refreshed and the node greyed only after the exemplar was created.
        m_caller.refreshTree();
        greyAddedItem(tnode);
      }
      catch(VboInsufficientInitException e)
      {
        VxxtTRACE.out("Error creating exemplar for " + objName);
        VxxtTRACE.stackTrace(e);
        AppAlert alert = getVtzApp().getEwtAlert(
                   m_vtozMsgBundle.getMessage("9034", false) + objName,
                   0, 4);
        alert.runAlert();
        alert.dispose();
      }
    } // createNewExemplar


  /** Greys out the added item in the dependency tree.
   * @param tnode the dependency node to be greyed out.
   */
  public void greyAddedItem(VtoxDependNode tnode)
    {
      tnode.isEnabled(true);
      // After any successful add, the button stays disabled until a page or selection change
      // recomputes it.
      this.ableButton(false);
    } // end of greyAddedItem


  /** Sets the enabled edge's of the dependency node that are already a part
   *  of the plan.  The enabled edge's appear grey as opposed to black.
   * @param node the dependency node to be enabled.
   */
  public void enableNode(VtoxDependNode node)
    {

      VtoxDependNode dnode = node;
      VbozExemplar exemplar = m_exemplarObj.getBackendExemplarObj();
      String fqn = "", mainClassName = "", class_name = "";
      String ownerName = "",  objName = "";
      boolean old_is_modified = false;
      boolean found = false;

      fqn = dnode.getQName();
      int ii = fqn.indexOf('.');
      if (ii == -1)
      {
        ownerName = "";
        objName   = fqn;
      }
      else
      {
        ownerName  = fqn.substring(0, ii);
        objName = fqn.substring(ii + 1);
      }

      try
	    {
        // The order must match the named query's substitutions: plan id, plan id again, type, and
        // then the owner only for schema types.
        VdbParamList pl = new VdbParamList();
        pl.addItem(Integer.toString(exemplar.getPlanId()));
        pl.addItem(Integer.toString(exemplar.getPlanId())); // the plan id is bound twice
        pl.addItem(Integer.toString(dnode.getQType()));
        if (VxxTypeConstants.isSchemaType(dnode.getQType()))
        {
          pl.addItem(ownerName);
          execute(m_reposSession, "GetSchemaPropagules", pl);
        }
        else
          execute(m_reposSession, "GetNonschemaPropagules", pl);
      }
      catch(VdbLostConnectionException e)
      {
        VxxtTRACE.out("Lost connection while trying to get exemplar info.");
        VxxtTRACE.stackTrace(e);
        // A lost connection exits with code 2 and an SQL error exits with code 1; both exits are
        // called with true.
        getVtzApp().exitApp(2, true,
            m_vtozMsgBundle.getMessage("9035", false));
      }
      catch(VdbSQLException e)
      {
        VxxtTRACE.out("SQL exception while trying to get exemplar info.");
        VxxtTRACE.stackTrace(e);
        getVtzApp().exitApp(1, true,
        m_vtozMsgBundle.getMessage("9036", false));
      }
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.out("Error getting exemplar information.");
        VxxtTRACE.stackTrace(e);
        AppAlert alert = getVtzApp().getEwtAlert
                  (m_vtozMsgBundle.getMessage("9036", false),
                  0, 4);
        alert.runAlert();
        alert.dispose();
        m_resultSet = null;
      }

      // Nodes of type 2 are enabled whatever the query returns.
      if (dnode.getQType() == 2)
        dnode.isEnabled(true);

      for (int j = 0; j < getNumRows(); j++)
      {
        // Only the object name in column 0 is compared, exactly and case-sensitively; the owner is
        // not checked.
        if (objName.compareTo(getField(j, 0)) == 0)
        {
          dnode.isEnabled(true);
          break;
        }
      } // end of for loop

  } // enableNode



  /**
   * Executes SQL query thru idl.
   * @param session the connected session
   * @param queryname the name of query string to be searched in plan.vsql
   * @param pl the param list
   * @exception  VdbSQLException if a SQL error occurred.
   * @exception  VdbLostConnectionException if the connection was lost.
   */
protected void execute(VdbIDLSession session, String queryname, VdbParamList pl)
      throws VdbSQLException, VdbLostConnectionException
   {
      String sql = null;
      VdbSQLItem si;
      // With no session, nothing is run and m_resultSet keeps its previous value.
      if (session == null)
         return;
      si = m_sqlList.getSQLItem(queryname);
      // A parameter list is substituted into the statement; without one, the statement runs as
      // stored.
      if (pl != null)
         sql = si.doSubs(pl);
      else sql = si.getStatement();
      String[][] data = session.executeQuery(sql);
      // An empty result is stored as null, so getNumRows returns 0. getField must not be called in
      // that state.
      if (data.length != 0)
         m_resultSet = new VdbStringResultSet(data);
      else m_resultSet = null;
   }



   /** Gets the item in the specified row and column.
    * @param row the row number.
    * @param col the column number.
    * @return the item in the specified row and column.
    */
public String getField(int row, int col)
   {
     return m_resultSet.getItem(row, col);
   }


   /** Gets the number of rows of the current resultset.
    * @return the number of rows.
    */
public int getNumRows()
   {
        return (m_resultSet == null)? 0: m_resultSet.getNumRows();
   }


   /** Gets the BufferedFrame from this component by searching up for its
    * parent component.
    * @param c the Component.
    * @return the BufferedFrame of this component.
    */
public BufferedFrame getFrame(Component c)
  {
    // The search starts at the parent, so c itself is never returned even if it is a
    // BufferedFrame.
    while ((c = c.getParent()) != null)
    {
      if (c instanceof BufferedFrame)
        return (BufferedFrame) c;
    }
    return null;
  } // getFrame

  /**
   * Creates the dependency property sheet and listens to its
   * Add to Plan button.
   *
   *  @param  a_loader
   */
  protected VtoPropertySheet _getPropertySheet(ImageLoader a_loader)
  {
    VtoPropertySheet ret_prop_sheet = new VtozDependencySheet(a_loader);
    ((VtozDependencySheet)ret_prop_sheet).getAddToPlanButton().addActionListener(this);
    return ret_prop_sheet;
  } //_getPropertySheet


  public LWButton getAddToPlanButton()
    {
     return ((VtozDependencySheet) (Object) getPropSheet()).getAddToPlanButton();
    } // getAddToPlanButton

  public VtoPropertyPage getPageAt(int a_index)
  {
    // Only indexes 0 and 1 have pages; any other index gives null.
    switch (a_index)
    {
      case 0:
        return new VtozDependencyPage(this, 0);
      case 1:
        return new VtozDependencyPage(this, 1);
      default:
        return null;
    }
  } // getPageAt

  //
  //  cleanup
  //
  protected void cleanup()
  {
    m_exemplarObj = null;

    // The listener registered in _getPropertySheet is removed before the superclass cleanup runs.
    LWButton ab = ((VtozDependencySheet) (Object) getPropSheet()).getAddToPlanButton();
    if (ab != null)
      ab.removeActionListener(this);

    super.cleanup();
  } // cleanup

  public String getPropertySheetClassName()
  {
    return "oracle.sysman.vto.vtoz.VtozDependencySheet";
  } // getPropertySheetClassName

  public VtzApplication getApp()
  {
  	return m_theApp;
  }

  public VtzApp getVtzApp()
  {
  	return m_theApp.getVtzApp();
  }

  /** Determines if there is an enabled item that can be added to the
   *  current plan.
   *
   * @return true if enabled item to be added to the plan exist.
   */
   public boolean getAddToPlanButtonState()
   {
    // Uses the same filter as addToPlanUsingTree: true once a selected node is neither a folder
    // nor has getNodeStatus true.
    boolean addPlanButtonState = false;

    VtoxDependency dep = (VtoxDependency) (((VtozDependencySheet) (Object) getPropSheet()).getObject());
	if (dep == null)
	{
     return addPlanButtonState;
	}
    EMSelection[] item_list = dep.getSelectionList();
	if (item_list == null)
	{
      return addPlanButtonState;
	}

    for (int i = 0; i < item_list.length; i++)
    {
      VtoxDependNode tnode = (VtoxDependNode)
        (item_list[i].getData());
      if (tnode != null)
      {
        if (!tnode.isFolder() && !tnode.getNodeStatus())
        {
      	  addPlanButtonState = true;
      	  break;
        }
      }
    }
    return addPlanButtonState;
   }
} // VtozDependency
