/*
 * Wizard page that pairs schemas of the plan's source database with schemas of the destination
 * database and stores each pair on the deploy wizard's destination object. On selection it reloads
 * only when the plan id or destination database name differs from the values it last loaded for.
 * Otherwise it keeps the current lists and pairs. A reload fills both schema lists, then replays
 * the stored pairs, taking their names out of the free lists. The add and delete buttons change
 * the stored pairs before the base class updates the display. Advancing is allowed only while at
 * least one pair is listed. saveDeployObject and saveWizard must both run before selection.
 */
package oracle.sysman.vtz.vtzo;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzSchemaMapDiffObject;
import oracle.sysman.vtz.VtzSchemaMapWizardPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzoSchemaMapWizardPage extends VtzSchemaMapWizardPage implements ItemListener, WizardValidateListener
{

  public VtzDeployWizardObject pageDeployObject;
  public VtzDeployWizInterface deploywiz;
  /**
   * These two fields record what the lists were last loaded for. destinationDbName starts null, so
   * the first selection always reloads, because equals(null) is false.
   */
  private int sourcePlanId;
  private String destinationDbName;

   public VtzoSchemaMapWizardPage(EwtContainer parent, String name, String helpTopic, VtzBaseWizard wizard, VtzSchemaMapDiffList SchemaMapDiffList)
   {
      super(parent, name, "", wizard, SchemaMapDiffList);
    }

   public void saveDeployObject(VtzDeployWizardObject depObject)
    {
        pageDeployObject = depObject;
    }

    public void saveWizard(VtzDeployWizInterface wizardFrame)
    {
        deploywiz = wizardFrame;
    }



   public void addControlsToDataArea()
   {
      super.addControls(); 
   }

   public void onSelection() throws VtzException
   {
     super.onSelection();
     loadDefaultInitialFields();
   }   


   public void loadDefaultInitialFields()
   {
   // The finally block restores the default cursor on every exit, including both early returns.
   try
   {
    wiz.getVtzApp().setWaitCursor();
            
    deploywiz.displayTitle(this);
    if (databaseNamesModified() == false)
       return;

    VdbIDLSession sourceIDLSession = null;
    // sourcePlanId is recorded before the session lookup, but destinationDbName only after it. If
    // no session is found, destinationDbName keeps its old value.
    sourcePlanId = deploywiz.getPlanId();
         
    String service = VtozPlan.getServiceName(deploywiz.getRepositorySession(), sourcePlanId);
    sourceIDLSession = wiz.getVtzApp().getServiceSession(service);

    // If no session is found for the plan's service, the page is left as it was.
    if (sourceIDLSession == null)
       return;

    destinationDbName = pageDeployObject.getDestinationDatabaseName();
    loadIDLSourceDatabaseSchemaNames(sourceIDLSession);
    loadRightDatabaseSchemaNames(pageDeployObject.getDestSession());
    setSourceLabel(sourceIDLSession.getService());
    setDestLabel(destinationDbName);
    // The boxes are cleared and refilled before the stored pairs are replayed, so the replay
    // removes mapped names from freshly filled lists.
    clearListBoxes();
    fillListBoxes();
    displaySchemaMaps();
    canAdvance();
   }//end try
   finally
   {
    wiz.getVtzApp().setDefaultCursor();
   } 
 }

 public void canAdvance()
 {
   // For example, one listed pair enables Next, and deleting it disables Next again.
   if (mappedSchemaListBox.getItemCount() > 0)
      setCanAdvance(true);
   else
      setCanAdvance(false);
 }

  public void mouseClicked(MouseEvent evt)
  {
      // A click may change the mapped list through the base class, so the advance state is checked
      // again afterwards.
      super.mouseClicked(evt);
      canAdvance(); 
  }


 public void displaySchemaMaps()
 {
  try 
  {
   VbozSchemaMap[] schemaMapObjects = deploywiz.getVbozDest().getSchemaMapObjects();
   if ( schemaMapObjects != null )
   {
      for ( int x = 0; x < schemaMapObjects.length; x++ )
      {
          // Each stored pair is shown in the map list box and the page's own pair list. Its left
          // and right names are then removed from the free lists, so the same names cannot be
          // picked again.
          addLeftRightSelectedItemsToMapListBox(schemaMapObjects[x].leftschema, schemaMapObjects[x].rightschema);
          addLeftRightSchemaToMapList(schemaMapObjects[x].leftschema, schemaMapObjects[x].rightschema);
          searchAndDeleteLeftSchemaItem(schemaMapObjects[x].leftschema);
          searchAndDeleteRightSchemaItem(schemaMapObjects[x].rightschema);
      }
    }
  } catch (VbozDestinationException e)
    {
            VxxtTRACE.out("VbozDestinationException in VtozSchemaMapWizardPage.displaySchemaMaps "+e.reason);         
            // A destination failure ends the application with code 2 and message 0026 followed by
            // the reason.
            wiz.getVtzApp().exitApp(2, true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+e.reason);
    } catch (VboInsufficientInitException vIIE)
      {
            VxxtTRACE.out("VboInsufficientInitException in VtozSchemaMapWizardPage.displaySchemaMaps ");
            wiz.getVtzApp().exitApp(2,true,VtzBaseWizard.getMessageBundle().getMessage("0026",false)+"VboInsufficientInitException");
      }
 } 


 public boolean databaseNamesModified()
  {
   // For example, with plan id 5 and destination name "DB1" loaded before, the same values return
   // false and skip the reload; plan 6 or any other name returns true.
   if ((deploywiz.getPlanId() == sourcePlanId) && 
       (pageDeployObject.getDestinationDatabaseName().equals(destinationDbName)))
      return false;
   else
      return true;
  }
            


 public void wizardValidatePage(WizardEvent e) 
 {
 
 }
      

 public void actionPerformed(ActionEvent evt) 
 {
  try 
  {
  // The destination's stored pairs are changed first, then the base class updates the list boxes,
  // and then the advance state is recomputed.
  if (evt.getSource() == addButton)
   {
      VbozSchemaMap schemaObject = createSchemaMapObject();
      deploywiz.getVbozDest().saveSchemaMapObject(schemaObject);
   }
  else if (evt.getSource() == deleteButton)
   {
      VbozSchemaMap schemaObject = getExistingSchemaMapObject(); 
      // With no map object at the selected index, nothing is removed from the destination, and
      // only the base class handles the click.
      if (schemaObject != null)
         deploywiz.getVbozDest().removeSchemaMapObject(schemaObject);
   }
  super.actionPerformed(evt);
  canAdvance(); 
  }//end try
  catch (VbozDestinationException vDE)
    {
            VxxtTRACE.out("VbozDestinationException in VtozSchemaMapWizardPage.actionPerformed "+vDE.reason);
            wiz.getVtzApp().exitApp(2, true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+vDE.reason);
    } catch (VboInsufficientInitException vIIE)
      {
            VxxtTRACE.out("VboInsufficientInitException in VtozSchemaMapWizardPage.actionPerformed ");
            wiz.getVtzApp().exitApp(2,true,VtzBaseWizard.getMessageBundle().getMessage("0026",false)+"VboInsufficientInitException");
      }
 
 }


   
public VbozSchemaMap createSchemaMapObject()
 {
   VbozSchemaMap schemaObject = new VbozSchemaMap();
   // The pair is taken from whatever is selected in the two schema lists at the moment of the
   // click.
   schemaObject.leftschema = leftSchemaListBox.getSelectedItem();
   schemaObject.rightschema = rightSchemaListBox.getSelectedItem();
   return schemaObject;
 }


  
 public VbozSchemaMap getExistingSchemaMapObject()
 {
   VbozSchemaMap schemaObject = new VbozSchemaMap();
   // The selected row of the mapped list box picks the map object whose names are copied into a
   // new VbozSchemaMap, which is used for removal.
   VtzSchemaMapDiffObject iszMapDiffobject = getSchemaMapObjectAtIndex(mappedSchemaListBox.getSelectedIndex()); 
   if (iszMapDiffobject != null)
   {
      schemaObject.leftschema = iszMapDiffobject.getLeftSchemaName();
      schemaObject.rightschema = iszMapDiffobject.getRightSchemaName();
      return schemaObject;
   }
   else
      return null;
 }


 public void onShow()
 {
        getParent().setHelpBook("master");
        // The help book and topic are set on each show.
        getParent().setHelpTopic("vtzMap_Schema_page");
 }

}
