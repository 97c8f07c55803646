/*
 * A wizard page that lets the user edit the attributes of the database object type chosen earlier
 * in the quick change wizard. onSelection rebuilds the page when it is entered from page index 1
 * with a new type node. It discards any previous directive, creates new repository and backend
 * directives plus a VtoObject, and embeds a property sheet for them, or a default image when there
 * is no object. On Next, wizardValidatePage cancels when nothing changed, creates the destination
 * for defaultServer if none exists, toggles the options page, then saves and validates the sheet
 * and the backend object. All cross-page state lives in fields of VtzqQuickChangeWizard.
 */
package oracle.sysman.vtz.vtzq;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDirAttsPropertySheet;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzqEditPage extends VtzBaseWizardPage implements WizardValidateListener
{
  /**
   * Fixed bounds applied to propertyPanel when the property sheet is embedded.
   */
  private static final int 	width = 380;
  private static final int 	height = 380;
  /**
   * Type node the detail panel was last built for. onSelection compares it by reference so that
   * returning to the page without changing the type keeps the existing directive and edits instead
   * of rebuilding them.
   */
  private  VtzpNewPropTypeNode		lastTypeNode = null;
  /**
   * Holds the label naming the object type above the page image; it is refilled on each rebuild.
   */
  private EwtContainer mllHolder = new EwtContainer();
  /**
   * Stays null until an object has been shown; wizardValidatePage treats null as "no changes" and
   * cancels Next.
   */
  public VtozDirAttsPropertySheet		propSheet = null;
  EwtContainer  detail = null;
  EwtContainer ip = null;
  EwtContainer propertyPanel = null;


  public VtzqEditPage(EwtContainer parent, String title, VtzqQuickChangeWizard wiz) {
    super(parent, title, wiz);

    // Builds only the empty frame here; the label and detail content are filled in later by
    // onSelection.
    buildMainPanel();

	parent.setHelpBook("master");
	parent.setHelpTopic("vtzEdit_Database_Object_page_DB_Quick_Change");
  }


  public void onSelection() throws VtzException {

    try{
      super.onSelection();
	  	// Joins bundle messages with the literal numbers 3 and 6 to form the wizard title.
	  	wiz.setTitle(	wiz.getMessageBundle().getMessage("2001", false) +
					wiz.getMessageBundle().getMessage("0007", false) +
					wiz.getMessageBundle().getMessage("2009", false) +
					wiz.getMessageBundle().getMessage("0006", false) +  3 +
					wiz.getMessageBundle().getMessage("0008", false) + 6);

      // Rebuilds only when the previous page recorded index 1 and the type node differs from the
      // one last built; otherwise the page keeps its current sheet and only previousPage is
      // updated.
      if (wiz.previousPage == 1 && lastTypeNode != ((VtzqQuickChangeWizard)wiz).m_typeNode)
      {
              TextWrapper txtwrap = WordWrapper.getTextWrapper();
              MultiLineLabel aLabel = new MultiLineLabel( txtwrap,
                            wiz.getMessageBundle().getMessage("2009", false) + " " +
                            VxxTypeConstants.typeIndextoName(((VtzqQuickChangeWizard)wiz).m_typeNode.getObjectType()));
              aLabel.setFont(wiz.theFont);
              aLabel.setAlignment(3);
              mllHolder.removeAll();
              mllHolder.setLayout(new GridLayout(1,1));
              mllHolder.add(aLabel);


              // Before discarding an existing backend directive, looks up the object's id by plan,
              // type, schema and name and stores the first returned id as the directive's name.
              // SQL or lost-connection errors only raise an alert; removeDirective still runs
              // afterwards.
              if  (((VtzqQuickChangeWizard)wiz).m_vbDir != null )
              {
                  try {
                      VdbIDLSession ticket = null;
                      int objType = ((VtzqQuickChangeWizard)wiz).m_vbDir.getDbObjTypeId();
                      Integer objectId = Integer.valueOf(wiz.getObjIDFromNames(wiz.getRepositorySession(),
                                                                                  ((VtzqQuickChangeWizard)wiz).m_planBackEnd.getPlanId(),
                                                                                  objType,
                                                                                  ((VtzqQuickChangeWizard)wiz).m_vbDir.getDbObjSchema(),
                                                                                  ((VtzqQuickChangeWizard)wiz).m_vbDir.getDbObjName())[0]);
                      ((VtzqQuickChangeWizard)wiz).m_vbDir.setName(objectId.toString());
                  }
                  catch(VdbSQLException e) {
                      AppAlert tmp = wiz.getVtzApp().getEwtAlert(e.reason, 0, 1);
                      tmp.runAlert();
                      tmp.dispose();
                  }
                  catch(VdbLostConnectionException e) {
                      AppAlert tmp = wiz.getVtzApp().getEwtAlert(e.reason, 0, 1);
                      tmp.runAlert();
                      tmp.dispose();
                  }

                  ((VtzqQuickChangeWizard)wiz).m_vbDir = wiz.removeDirective(((VtzqQuickChangeWizard)wiz).m_vbDir);
              }

              ((VtzqQuickChangeWizard)wiz).m_vtDir = wiz.getNewVtozDirective(wiz.getRepositorySession(),
                                                      ((VtzqQuickChangeWizard)wiz).m_vboServer,
                                                      wiz);


              ((VtzqQuickChangeWizard)wiz).m_vbDir = wiz.getNewVbozDirective(((VtzqQuickChangeWizard)wiz).m_vtDir,
                                                             ((VtzqQuickChangeWizard)wiz).m_sourceSession,
                                                             ((VtzqQuickChangeWizard)wiz).m_planBackEnd.getPlanId(),
                                                             ((VtzqQuickChangeWizard)wiz).m_typeNode);
              ((VtzqQuickChangeWizard)wiz).m_vtObj = wiz.getVtoObject(((VtzqQuickChangeWizard)wiz).m_sourceSession,
                                                         ((VtzqQuickChangeWizard)wiz).m_vboServer,
                                                         ((VtzqQuickChangeWizard)wiz).m_typeNode);



                  detail.removeAll();

                  // For a real object, switches it to ASM mode and applies vbDir's diff collection
                  // to its backend object. The returned bytes, converted back to a diff
                  // collection, become vtDir's exception diffs before the sheet is built.
                  if (((VtzqQuickChangeWizard)wiz).m_vtObj != null)
                  {
                      ((VtzqQuickChangeWizard)wiz).m_vtObj.setASMMode(true);


                      ((VtzqQuickChangeWizard)wiz).m_vtDir.setExceptionDiffs(VbzuDiffCollection.fromByteArray(((VtzqQuickChangeWizard)wiz).m_vtObj.getBackendObj().applyDiffs(((VtzqQuickChangeWizard)wiz).m_vbDir.getDiffCollection())));

                      propertyPanel = new EwtContainer();
                      propertyPanel.setLayout(new BorderLayout());

                      // Binds the sheet to vtDir and embeds it into propertyPanel for vtObj in
                      // advanced mode; wizardValidatePage later reads its change state.
                      propSheet = new VtozDirAttsPropertySheet(((VtzqQuickChangeWizard)wiz).m_vtDir, wiz);

                      propSheet.createEmbedded(((VtzqQuickChangeWizard)wiz).m_vtObj, propertyPanel);
                      propSheet.setAdvMode(true);

                      detail.removeAll();
                      // A 1x1 grid makes the single child fill the whole detail area.
                      detail.setLayout(new GridLayout(1,1));

                      propertyPanel.setBounds(0,0,width, height);
                      detail.add(propertyPanel);
                      calcLayout();
                  }//if it is a valid object.
                  else
                  {
                      // With no object, the detail area shows the wizard's default graphic instead
                      // of a property sheet.
                      Image temp = wiz.defaultGraphic;

                      ImageCanvas prv = new ImageCanvas(temp);

                      EwtContainer tmpe = new EwtContainer();
                      tmpe.add(prv);


                      detail.removeAll();
                      detail.setLayout(new GridLayout(1,1));
                      detail.add(tmpe);
                      calcLayout();
                  }

          //blow away if it exists
          if (((VtzqQuickChangeWizard)wiz).m_vbDest != null)
          {
              ((VtzqQuickChangeWizard)wiz).m_vbDest.removeFromDataSource();
              ((VtzqQuickChangeWizard)wiz).m_vbDest = null;
          }

          //remember the type node now shown on the page
          lastTypeNode = ((VtzqQuickChangeWizard)wiz).m_typeNode;
      }

      // Recorded on every selection, whether or not a rebuild happened, so other pages can tell
      // this page was the last one shown.
      wiz.previousPage = 2;
    }
    catch (VboInsufficientInitException e)
    {
        // Each of the three checked failures is traced and rethrown as a VtzException carrying
        // only a short description.
        VxxtTRACE.stackTrace(e);
        throw new VtzException("VboInsufficientInitException");
    }
    catch (VtoCreationFailureException e)
    {
        VxxtTRACE.stackTrace(e);
        throw new VtzException("VtoCreationFailureException: " + e.getMessage());
    }
    catch (VboDataSourceUpdateException e)
    {
        VxxtTRACE.stackTrace(e);
        throw new VtzException("VboDataSourceUpdateException: " + e.reason);
    }
  }


  /**
   * Registers this page for Next validation and adds image 1002 to the shared tracker under id 1.
   * The left panel puts the type label above the image; detail stays empty until onSelection fills
   * it.
   */
  private void buildMainPanel() {
    addWizardValidateListener(this);

    Image  		temp = (wiz.getImageBundle()).getImage("1002");
    wiz.globalTracker.addImage(temp,1);

    ImageCanvas 	iCanvas = new ImageCanvas(temp);

    detail = new EwtContainer();

    ip = new EwtContainer();
    ip.setLayout(new BorderLayout());
    ip.add(mllHolder, "North");
    ip.add(iCanvas, "Center");

    wizardLayout(ip, detail);
  }

  /*
   * Validates the page when Next is clicked; cancels the event
   * if nothing was changed or validation fails.
   */
  public void wizardValidatePage(WizardEvent e) {

      /*---------------------------------------------------
      | check if any changes made - don't have to do anything
      ---------------------------------------------------*/
      try{

      {
          // A missing sheet counts as unchanged. Next is cancelled and message 2016 is shown in an
          // alert.
          if (propSheet == null || !propSheet.anyChangesMade()) {
              ((Cancelable) e).cancel();
              String msg = wiz.getMessageBundle().getMessage("2016", false);
              AppAlert tmp = wiz.getVtzApp().getEwtAlert(msg, 0, 1);
              tmp.runAlert();
              tmp.dispose();
              return;
          }
      }

       /*---------------------------------------------------
      |  Create the destination for the default service
      |  now if it doesn't exist yet.
      ---------------------------------------------------*/
      if (((VtzqQuickChangeWizard)wiz).m_vbDest == null)
      {
          // The destination is created only when none exists; onSelection clears it on each
          // rebuild. A null session for defaultServer cancels without an alert. The destination
          // name is planId.historyId.server, for example plan 12, history 3, server orcl gives
          // "12.3.orcl".
          VdbIDLSession  destSession = wiz.getVtzApp().getServiceSession(wiz.defaultServer);
          if (destSession == null) {
              ((Cancelable) e).cancel();
              return;
          }

          ((VtzqQuickChangeWizard)wiz).setDestinationSession(destSession);

          ((VtzqQuickChangeWizard)wiz).m_vtDest = wiz.getNewVtozDestination((((VtzqQuickChangeWizard)wiz).getPlanId() +
                                                    "." +
                                                    ((VtzqQuickChangeWizard)wiz).getHistoryId() +
                                                    "." + wiz.defaultServer  ),
                                                    wiz.getRepositorySession(),
                                                    ((VtzqQuickChangeWizard)wiz).m_vboServer,
                                                    wiz);

          ((VtzqQuickChangeWizard)wiz).m_vtDest.setDestSession(destSession);

          ((VtzqQuickChangeWizard)wiz).m_vbDest = wiz.getNewVbozDestination(((VtzqQuickChangeWizard)wiz).m_vtDest,
                                                         ((VtzqQuickChangeWizard)wiz).m_sourceCred,
                                                         ((VtzqQuickChangeWizard)wiz).m_planBackEnd.getPlanId(),
                                                         wiz.defaultServer,
                                                         ((VtzqQuickChangeWizard)wiz).m_sourceCred);

      }

      // Runs before saving and validation, so the options page visibility follows the save setting
      // even if validation then cancels Next.
      showHideOptionsPage();
/*---------------------------------------------------
| force pending changes to be saved
---------------------------------------------------*/
      if (propSheet != null) {
          // Pushes pending edits into the directive before validation reads it.
          propSheet.refreshChangesDlg();
          propSheet.saveContents();
      }

      // The sheet is validated first, then the backend object through VboDBObjectHelper.narrow. A
      // VboValidateException shows its reason in an alert, the other failures are only traced, and
      // every failure cancels Next.
      VtoObject  tmpObj = ((VtzqQuickChangeWizard)wiz).m_vtObj;
      //do the validation of propsheet
      if (!propSheet.validate(false))
      {
          ((Cancelable) e).cancel();
          return;
     }

      if (tmpObj != null) {
          VboDBObjectHelper.narrow(tmpObj.getBackendObj()).doValidate();
      }
    }
    catch(VboValidateException vbe) {
         ((Cancelable) e).cancel();
         //show a alert window
         AppAlert tmp = wiz.getVtzApp().getEwtAlert(vbe.reason, 0, 1);
         tmp.runAlert();
         tmp.dispose();

    }
       catch(VboDataSourceUpdateException dsue) {
         VxxtTRACE.stackTrace(dsue);
         ((Cancelable) e).cancel();
    }
      catch(VtoCreationFailureException vcfe) {
         VxxtTRACE.stackTrace(vcfe);
         ((Cancelable) e).cancel();
    }
    catch(VboInsufficientInitException vbiie) {
         VxxtTRACE.stackTrace(vbiie);
         ((Cancelable) e).cancel();
    }

  }

/**
 * Shows the options page only when saving is checked, hides it otherwise.
 *
 */
public void showHideOptionsPage() 
{
	//getPage returns the page using the index, so just use the 'magic numbers'
	if (((VtzqQuickChangeWizard)wiz).isSaveChecked())
	{
	 	//show
	 	wiz.getPage(3).setVisible(true);
	}
	else
	{
	 	//hide
	 	wiz.getPage(3).setVisible(false);
	}

	return;
}

/**
 * Refresh the internal layout.
 */
  public void calcLayout() {
    // Revalidates both halves after detail's children are replaced.
    ip.validate();
    detail.validate();
  }

/**
 * called when the previous button is pressed.  Used to set the changes on the property sheet.
 * 
 */
public void onPreviousPage() {
	
	// The sheet exists only after an object has been shown, so going back before that does
	// nothing.
	if (propSheet != null)
   		propSheet.refreshChangesDlg();
	
}


}
