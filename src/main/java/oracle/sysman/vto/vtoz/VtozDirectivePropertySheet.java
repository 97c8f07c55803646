/*
 * Runs the property sheet for a directive, adding an edit button, a scope button and a delete
 * checkbox to the sheet's button panel. Edit resolves the directive's source database object,
 * applies the directive's diffs to it, and opens a modal editor; an OK marks the general page
 * modified. Scope opens a dialog whose result replaces the directive's stored scope spec. The
 * checkbox rewrites the directive's diff collection to mean "delete" or "nothing", then
 * reinitializes the pages; getDeleteDirective reads that state back from the diffs. addButtons
 * must run before addComponents and reinitPages, since both use the checkbox it creates.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozDirectiveHelper;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzf.VtzfDialog;
import oracle.sysman.vtz.vtzp.VtzpPropagulePayload;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozDirectivePropertySheet extends VtozPropertySheet 
  implements ItemListener
{
  /**
   * Created in addButtons and matched by identity against the event source in actionPerformed.
   */
  private PushButton m_editButton   = null;
  private PushButton m_scopeButton  = null;

  /**
   * Set only while launchDirectiveEditor runs its modal editor; dispose cancels it if it is still
   * set.
   */
  private VtozDirectiveEditorPS  m_dirEditPS = null;
  /**
   * Source object resolved for one edit launch; cleared after the editor closes or when resolution
   * fails, so each click resolves it again.
   */
  private VtoObject      m_srcVto    = null;

  /**
   * Taken from the directive in addPages; calling setModified on it also marks the page for
   * re-initialization.
   */
  private VtozDirectiveGenPage  m_genPage = null;
  private VtzApplication m_callingApp = null;

  private LWCheckbox m_deleteData = null;
  /**
   * Holds the delete checkbox for the button panel; built once by addComponents.
   */
  private EwtContainer m_c = null;


  public VtozDirectivePropertySheet(ImageLoader loader) 
    { 
      super(loader); 
    } 

  public void setCallingApp(VtzApplication app)
  {
      m_callingApp = app;
  }

  public VtzApp getVtzApp()
  {
      // Falls back to the main application when the sheet's object is not a directive.
      if (getObject() instanceof VtozDirective)
        return ((VtozDirective)getObject()).getVtzApp();
      else
        return VtzApp.getMainApp();
  }

  /**
   * Add this object's pages.  We override base class to save reference
   * to certain pages.
   */
  protected void addPages()
  {
    super.addPages();
     m_genPage = ((VtozDirective)this.getObject()).getGenPage();
  }

  //Prepares the components for the button Panel, in this case, CheckBox
  private Component addComponents()
  {

    // The container is built only on the first call; later calls return it without re-reading the
    // delete state.
    if (m_c == null)
    {
      m_c  = new EwtContainer();

      //Set the checkbox selection initially depending on there is a delete
      //beneath the directive or not.
      if (m_deleteData.isVisible())
        m_deleteData.setState(getDeleteDirective()); 

      // The checkbox keeps its default unchecked state in read-only mode, because the state is
      // only loaded when it is visible.
      m_c.add(m_deleteData);
     
    }
    return m_c;
  }
  
  /**
   * Returns true only when the diffs hold a directive-level existence entry going from true to
   * false, which is exactly what processDeleteDirective writes; an empty collection or any other
   * existence change gives false.
   */
  public boolean getDeleteDirective()
  {
    boolean deleteBF  = false;

    VbozDirective directive = null;
    VtozDirective t_obj = (VtozDirective)getObject();
	directive =
          VbozDirectiveHelper.narrow(t_obj.getBackendObj());

    VbzuDiffCollection diffs = 
      VbzuDiffCollection.fromByteArray(directive.getDiffCollection());

    VbzuDiffAttribute attribute = VbzuDiffAttribute.EXISTENCE;
    
    VbzuDiffValue vbzuValue  = null;
    vbzuValue = VbzuDiffCollection.getScalarAttribute(diffs,attribute);
    if (vbzuValue != null)
    {
      VbzuDiffEntry entry = VbzuDiffCollection.getScalarDiffEntry(diffs,attribute);
      if (entry != null)
      {

        boolean oldBool = false, newBool=false;
        VbzuDiffSubobjectId id =null;
        id=entry.getSubObjectId();
       
        //only want to display DELETED ROW
        if(id.compareTo(VbzuDiffSubobjectId.EMPTY_ID)==0)
        {
          VbzuDiffValue oldValue = entry.getOldValue();
          VbzuDiffValue newValue = entry.getNewValue();

          // Casts assume the existence attribute always carries boolean diff values.
          oldBool = ((VbzuBoolDiffValue)oldValue).booleanValue();
          newBool = ((VbzuBoolDiffValue)newValue).booleanValue();

          // Example: old true and new false means the object is being removed, so the box reads as
          // checked; old false and new true gives false.
          if(oldBool && !newBool)
          {
            deleteBF = true;
          }
        }
      
      }
    }

    return deleteBF;
  }


  /**
   * Override default to add custom buttons.
   */
  protected void addButtons()
  {     
    m_editButton  = addOneButton(m_vtozMsgBundle.getMessage(
      "3001", false));
    m_scopeButton = addOneButton(m_vtozMsgBundle.getMessage(
      "3014", false));

    m_deleteData = new LWCheckbox(
      m_vtozMsgBundle.getMessage("3022",false));
    m_deleteData.addItemListener(this);

    // Read-only mode hides all three controls and lays the sheet out again.
    if(getObject().isReadOnlyMode())
    { 
      m_editButton.setVisible(false);
      m_scopeButton.setVisible(false);
      m_deleteData.setVisible(false);

      doLayout();
    }
            
    getButtonPanel().add(addComponents());

    // Editing stays disabled while the directive is marked for deletion.
    m_editButton.setEnabled(!m_deleteData.getState());
       
    super.addButtons();

  }

  public void dispose()
  {
     //Need to clean up this panel in case it exists
    if (m_dirEditPS != null)
    {
      // Cancels an editor that is still open before the sheet goes away.
      m_dirEditPS.onCancel();
      m_dirEditPS = null;
    }

    super.dispose();

  }

  public VtozDirectiveEditorPS getDirEditor()
  { return m_dirEditPS;  }

  protected void updateModified()
  {
    super.updateModified();
    if (isModified()) {
    }
  }

  protected void resetModified()
  {
    super.resetModified();
    if (isModified()) {
    }
  }

  /**
   * Handles the button presses.
   */
  public void actionPerformed(ActionEvent e)
  {
    VxxtTRACE.out("*** ACTION EVENT: " + e);

   // Each button is disabled while its action runs to block a second launch, and re-enabled on
   // both the normal and the failing path.
   if (e.getSource() == m_scopeButton) {
      m_scopeButton.setEnabled(false);
      try {
          launchScopeEditor();
      } 
      catch (Throwable thr) {
          m_scopeButton.setEnabled(true);
          return;
      }
      m_scopeButton.setEnabled(true);
    } else if (e.getSource() == m_editButton) {
      // The checkbox is also locked during editing so the diffs cannot be replaced under the open
      // editor.
      m_editButton.setEnabled(false);
      m_deleteData.setEnabled(false);
      try {
          launchDirectiveEditor();
      }
      catch (Throwable thr) {          
          VxxtTRACE.out("Error attempting to launch directive editor: " + thr);
          reportError(VtozDirectivePropertySheet.m_vtozMsgBundle.getMessage(
                          "9042", false), null, null);
          m_editButton.setEnabled(true);
          m_deleteData.setEnabled(true);
          return;
      }
      m_editButton.setEnabled(true);
      m_deleteData.setEnabled(true);
    } else {
        super.actionPerformed(e);
    }
  }

  public void itemStateChanged(ItemEvent e) 
    {
      if(e.getSource() == m_deleteData)
      {
        //When the checkbox is checked, a message window asks for
        //confirmation whether or not to delete the directive propagule 

        if(m_deleteData.getState())
        {
          String delMsg = m_vtozMsgBundle.getMessage("3023", false);

          // Button 2, which unchecks the box, is the default choice of the confirmation alert.
          int defaultButton = 2;           
          AppAlert alert = getVtzApp().getEwtAlert(delMsg, 1, 3);
          alert.setDefaultButton(defaultButton);
          int alertButton = alert.runAlert();
          alert.dispose();
            // Any result other than 1 or 2 leaves the box checked and the edit button as it was.
            switch (alertButton) 
            { 
              case 1:
                  m_editButton.setEnabled(false);
                  processDeleteDirective();
                  break;
              case 2:
                  m_deleteData.setState(false);
                  break;      
            }
        }

        //When it is unchecked, just discard all the changes made to it.
        else
        {
          // Unchecking discards every diff, not only the delete entry, so edits made before the
          // delete are lost too.
          m_editButton.setEnabled(true);
          processUnDeleteDirective();
        }
      }

    }

  private void processDeleteDirective()
  {
    //Get the directive object to set deleteOperation

    VtozDirective t_obj = (VtozDirective)getObject();              
    VbozDirective directive =
                VbozDirectiveHelper.narrow(t_obj.getBackendObj());
 
    // The new collection replaces the directive's diffs entirely; it holds a single existence
    // entry, old true and new false.
    VbzuDiffCollection diffCollection = new VbzuDiffCollection();
    diffCollection.insertScalarEntry(VbzuDiffAttribute.EXISTENCE,new VbzuBoolDiffValue(true),
                                       new  VbzuBoolDiffValue(false));
    directive.setDiffCollection(diffCollection.toByteArray());
  
    // The data source is refreshed before reinit so the rebuilt pages show the new diffs.
    updateDataSource(false);  
    super.reinit(t_obj);

  }

  private void processUnDeleteDirective()
  {
    //Replace the diffs with an empty collection to undo the delete.
    VtozDirective t_obj = (VtozDirective)getObject();
    VbozDirective directive =
                VbozDirectiveHelper.narrow(t_obj.getBackendObj());

    VbzuDiffCollection diffCollection = new VbzuDiffCollection();
    directive.setDiffCollection(diffCollection.toByteArray());
    updateDataSource(false);  
    super.reinit(t_obj);
  }

  private void launchDirectiveEditor()
  {      
    VtozDirective t_obj = (VtozDirective)getObject();
    // Resolution runs only when no source object is held, which is normally every click because it
    // is cleared after each use.
    if (m_srcVto == null) {


      VbozDirective directive =
                VbozDirectiveHelper.narrow(t_obj.getBackendObj());
      String dbObjectSchema = null;
      String dbObjectName = null;
        
        try 
        {        
          dbObjectSchema = directive.getDbObjSchema();        
          dbObjectName = directive.getDbObjName();
      
          m_srcVto = VtzpPropagulePayload.getVtoForExisting(t_obj.getSourceSession(), -1,
                                         t_obj.getDBServer(),
                                         directive.getDbObjTypeId(),
                                         dbObjectSchema, dbObjectName);
  
         // handle initial directive diff results
          VbzuDiffCollection origDiffs = null;
          // The directive's diffs are applied to the source object, and the returned bytes are
          // stored on the directive as its exception diffs for the editor.
          byte[] newByteDiffs = m_srcVto.getBackendObj().applyDiffs(directive.getDiffCollection());
          origDiffs = VbzuDiffCollection.fromByteArray(newByteDiffs);
          
          t_obj.setExceptionDiffs(origDiffs);

        }
        catch (VboInsufficientInitException viex) 
        {
          VxxtTRACE.out("Error attempting to launch directive editor.");
          VxxtTRACE.stackTrace(viex);
          reportError(VtozDirectivePropertySheet.m_vtozMsgBundle.getMessage(
                          "9042", false), null, null);

          m_srcVto = null;
        }
        
        catch (VtoCreationFailureException vcfex)
        {
          Object[] params = null;          
          
          String sourceObjName = null;
          // Builds the name shown in the failure message: schema "HR" and name "EMP" give
          // "HR.EMP", while a null schema gives just "EMP".
          if (dbObjectSchema == null) {
            sourceObjName = dbObjectName;
          } else {
            sourceObjName = dbObjectSchema + "." + dbObjectName;
          }

          params = new Object[1];
          params[0] = sourceObjName;
          String msg = m_vtozMsgBundle.getMessage("3002", true, params);
          AppAlert alert = getVtzApp().getEwtAlert(msg, 0, 4);
          alert.runAlert();                                 
          alert.dispose();
          m_srcVto = null;
                                                                 
        }

    }

    // Opens the editor only if resolution succeeded; both failure paths leave this null.
    if (m_srcVto != null) 
    {
      //Need to clean up this panel in case it exists
      if (m_dirEditPS != null)
         m_dirEditPS.dispose();
    
      // Any earlier editor is disposed before a new one is made for this launch.
      m_dirEditPS = new VtozDirectiveEditorPS(t_obj, this.getImageLoader()); 
      //send the vto to the modal window.
      m_dirEditPS.createModal(m_srcVto, VtxWindowsUtil.getFrame(getParentPanel()));
  
      m_srcVto = null;      
      // isOkPressed is read right after createModal returns; an OK marks the general page modified
      // and refreshes the data source.
      if(m_dirEditPS != null && m_dirEditPS.isOkPressed()) {
        m_genPage.setModified(true);
        updateDataSource(false);
      }

      m_dirEditPS = null;

    }
  }    
  
  private void launchScopeEditor()
  {
    VbozDirective directive =
                VbozDirectiveHelper.narrow(((VtozDirective)getObject()).getBackendObj());

    try {
        // The stored scope spec is decoded and used to seed the dialog.
        VbzuScopeSpec scopeSpec = VbzuScopeSpec.fromByteArray(directive.getScopeSpec());
        VtzfDialog dlg = new VtzfDialog(VtxWindowsUtil.getFrame(getParentPanel()),
          m_vtozMsgBundle.getMessage("3015", false),
          true,((VtozDirective)getObject()).getSourceSession(),
          ((VtozDirective)getObject()).getSourceSession().getService(),
          scopeSpec, ((VtozDirective)getObject()).getApp()
          );
        dlg.show();

        final VbzuScopeSpec newScopeSpec = dlg.getScopeSpec();
        // A null spec from the dialog means it was cancelled, and the directive is left unchanged.
        if(newScopeSpec == null) {
          // user canceled this dialog
          return;
        }

        // The new spec is written back before the refresh so the general page can show the new
        // scope.
        directive.setScopeSpec(newScopeSpec.toByteArray());

        updateDataSource(true);
        if(m_genPage != null) {
          m_genPage.setModified(true);
        }
    } 
    catch(Exception ex) {
        VxxtTRACE.out("Error attempting to scope directive editor.");
        VxxtTRACE.stackTrace(ex);
        reportError(VtozDirectivePropertySheet.m_vtozMsgBundle.getMessage(
                        "9042", false), null, null);
        m_srcVto = null;
    }
  }
  /**
   * Recursively reset all pages in this property sheet.
   */
  protected void reinitPages()
  {
    // After the pages are rebuilt, the checkbox is resynced from the diffs and the edit button
    // follows its state.
    super.reinitPages(getObject());
    //Set if Delete operation needs to be set or not
    m_deleteData.setState(getDeleteDirective()); 
    m_editButton.setEnabled(!m_deleteData.getState());
  }

} // end of class VtozDirectivePropertySheet
