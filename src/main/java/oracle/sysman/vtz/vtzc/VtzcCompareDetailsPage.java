/*
 * Drives the comparison-details step of the diff wizard. It shows the comparison property sheet
 * embedded in the page and collects the name and description the sheet reports back. When the page
 * is validated, it builds the comparison options, the baseline versions and the credentials,
 * writes them into the backend comparison, and saves through the sheet. saveWizard and
 * saveDiffObject must be called before loadDefaultInitialFields or wizardValidatePage, because
 * both dereference diffwiz and pageDiffObject. The front-end comparison, the backend comparison
 * and the sheet are created in loadDefaultInitialFields and are then reused by createComparison.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozComparison;
import oracle.sysman.vto.vtoz.VtozComparisonPropertySheet;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzcCompareDetailsPage extends VtzBaseWizardPage
  implements ItemListener, VtzcCompareBoxListener, WizardValidateListener
{
  public VtzDiffWizardObject pageDiffObject;
  private MultiLineLabel ml = null;
  public VtzcDiffWiz diffwiz;
  /**
   * Container that loadDefaultInitialFields empties and refills with the embedded property sheet;
   * Create places it in the centre of the pp panel.
   */
  EwtContainer options = new EwtContainer();

  //* Comparison Details object
  VtozComparisonPropertySheet cSheet = null;

  //* vto and vbo comparison objects
  VtozComparison m_vtComparison = null;
  /**
   * Backend view of m_vtComparison, obtained in loadDefaultInitialFields; createComparison writes
   * the comparison info, description and name into it.
   */
  VbozComparison m_vbComparison = null;

  //* the compare name and description supplied on the page
  private String m_compareName = "";
  /**
   * Filled by the property sheet through setDescription and setComparisonName, since the page
   * registers itself as the sheet's listener; both stay empty until the sheet calls back.
   */
  private String m_desc = "";
  protected LWCheckboxGroup nowLaterGroup;
  protected LWCheckbox nowRadioButton;
  protected LWCheckbox laterRadioButton;
  protected LWLabel laterDescLabel;
  protected EwtContainer ewtp;
  protected EwtContainer info;

  /**
   * Create runs inside the constructor and reads wiz, so the superclass constructor must already
   * have stored the wizard.
   */
  public VtzcCompareDetailsPage(EwtContainer parent, String val,
                               VtzBaseWizard wiz)
  {
    super( parent,val,wiz);
    Create();
  }

  /**
   * Must be called before loadDefaultInitialFields and wizardValidatePage; until then diffwiz is
   * null and those methods fail on their first call through it.
   */
  public void saveWizard(VtzcDiffWiz diffwiz)
  {
    this.diffwiz = diffwiz;
  }
  /**
   * a local creation procedure
   */
  protected void Create()
  {

    // setup left image
    Image image = wiz.getImageBundle().getImage("1102");
    // Registers the side image with the wizard's tracker under id 1 before the canvas is built.
    wiz.globalTracker.addImage(image, 1);
    ImageCanvas ic = new ImageCanvas(image);
    // The canvas is 760 / 4 = 190 wide and 2 * 570 / 3 = 380 high.
    ic.setSize(760 / 4, 2 * 570 / 3);
    TextWrapper wrapper = WordWrapper.getTextWrapper();
    //MultiLineLabel
    MultiLineLabel ml = new MultiLineLabel(wrapper,((VtzcDiffWiz)wiz).getMessageBundle().
      getMessage("10029", false));
    ml.setAlignment( 1 );
    ml.setFont(wiz.theFont);

    // This local container shadows the field of the same name; it holds the label and the image
    // and is the first panel given to wizardLayout, while pp shows the field.
    EwtContainer options = new EwtContainer();
    options.setLayout(new BorderLayout());

    options.add(ml,BorderLayout.NORTH);
    options.add(ic,BorderLayout.CENTER);

    EwtContainer pp = new EwtContainer();
    GridBagLayout lay = new GridBagLayout();
    GridBagConstraints cons = new GridBagConstraints();

    // add the wiz as a listener
    this.addWizardValidateListener(this);
    pp.setLayout(new BorderLayout());
    pp.add(this.options,BorderLayout.CENTER);
    // do the layout - both panels together
    wizardLayout(options, pp);
  }

  public void saveDiffObject(VtzDiffWizardObject diffObject)
  {
    // save the diff object created by the diff wizard
    pageDiffObject = diffObject;
  }

  public void onSelection() throws VtzException
  {
    super.onSelection();
  }

  /**
   * The two title branches differ only in the number appended twice between message pieces: 8 when
   * a database or baseline group is selected, otherwise 11.
   */
  public void loadDefaultInitialFields()
  {

    // Set the title
    if(pageDiffObject.getDbOrBlGroupSelected())
    {
      diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) +
        diffwiz.getMessageBundle().getMessage("0007", false) +
        diffwiz.getMessageBundle().getMessage("10029", false) +
        diffwiz.getMessageBundle().getMessage("0006", false) + 8 +
        diffwiz.getMessageBundle().getMessage("0008", false) + 8 );
    }
    else
    {
      diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) +
        diffwiz.getMessageBundle().getMessage("0007", false) +
        diffwiz.getMessageBundle().getMessage("10029", false) +
        diffwiz.getMessageBundle().getMessage("0006", false) + 11 +
        diffwiz.getMessageBundle().getMessage("0008", false) + 11 );
    }

    try
    {
        // Clears any earlier sheet, so showing the page again does not stack a second sheet beside
        // the first.
        options.removeAll();

        // Create the backend & front-end comparison objects
        m_vtComparison  = new VtozComparison(
            diffwiz.getRepIDLSession(),
            diffwiz.getVboServer(), wiz, false);

        // add the adapter to the comparison so that the
        // trigger will fire
        if (diffwiz.getVtoApp() != null)
        {
            // Do not add the listener if this compare is being
            // launched outside of the Explorer
            m_vtComparison.addVtoAdminObjectListener(
                diffwiz.getVtoApp().getVtoEventAdapter());
        }


        // Narrows the front-end object's backend to the comparison interface so that
        // createComparison can call setComparisonInfo on it.
        m_vbComparison = VbozComparisonHelper.narrow(
            m_vtComparison.getBackendObj());

        // Create the new property sheet
        cSheet = new VtozComparisonPropertySheet(
                        wiz.getImageLoader(), false);

        //Add the dialog listener , to listen on supplied comparison name
        cSheet.addCompareBoxListener(this);

        // pass it the comparison backend object in embedded mode
        cSheet.createEmbedded(m_vtComparison, options);
        // Revalidates so the children just added by createEmbedded are laid out.
        options.validate();

    }

    catch (VtoCreationFailureException vtcex)
    {
        // On failure the page shows an alert and traces the error; fields assigned before the
        // exception keep their values and the later ones stay as they were.
        String msg =
            diffwiz.getMessageBundle().getMessage("9059", false) +
            vtcex.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008", false) + "  " +
            diffwiz.getMessageBundle().getMessage("9060", false);

        AppAlert alert = this.wiz.getVtzApp().getEwtAlert(msg,
                                1, 1);
        alert.runAlert();
        alert.dispose();
        VxxtTRACE.stackTrace(vtcex);
    }

  }

  public void itemStateChanged(ItemEvent evt)
  {
  }

  /**
   * Once the wizard flips to the next page, the wizard has been validated -
   * this is the execution point
   */
  public void wizardValidatePage(WizardEvent evt)
  {
    // Without a group selection, the page data is first pushed into the diff object so that
    // createComparison reads the current choices.
    if (!pageDiffObject.getDbOrBlGroupSelected())
      pageDiffObject.submitDataToDiffObject();
    // The success alert appears only when createComparison returns true; on false, the event has
    // already been cancelled inside it.
    if(createComparison(evt))
    {
      String message = diffwiz.getMessageBundle().getMessage("10070", false);
      AppAlert alert = diffwiz.getVtzApp().getEwtAlert(message,
                            1, 1);
      alert.runAlert();
      alert.dispose();
    }
  }

  /*
  * Method to save database properties to the repository database
  */
  private boolean createComparison(WizardEvent evt)
  {
    // Every failure path cancels the wizard event and returns false; only a successful cSheet.onOK
    // returns true.
    try
    {
      //Comparison Options
      int options = 0;
      // The flags are combined as bits, for example ignoring tablespaces and comparing statistics
      // gives 1 | 0x20 = 33.
      if (diffwiz.getIgnoreTableSpaceFlag())
        options = options | 1;
      if (diffwiz.getIgnoreConstraintNameDiffsFlag())
        options = options | 8;
      if (diffwiz.getIgnoreStorageAttrsFlag())
        options = options | 2;
      if (diffwiz.getMatchConstraintsByNameFlag())
        options = options | 4;
      if (diffwiz.getLogicalSQLCompareFlag())
        options = options | 0x10;
      if (diffwiz.getCompareStatisticsFlag())
        options = options | 0x20;

      String leftBaselineName  = diffwiz. getLeftBaselineName();
      String rightBaselineName = diffwiz.getRightBaselineName();
      // An empty baseline name means that side is a live database rather than a baseline.
      boolean targetSpecifiesBaseline_L = (leftBaselineName.length() != 0);
      boolean targetSpecifiesBaseline_R = (rightBaselineName.length() != 0);

      // The versions stay 0 for a side that is not a baseline; a non-numeric version string makes
      // parseInt throw, and the generic handler below then exits the application.
      int leftVersionNo = 0, rightVersionNo = 0;
      if(targetSpecifiesBaseline_L)
      {
        String verstr = "";
        verstr = diffwiz.convertLeftBlVersionLatestToNo(
                           diffwiz.getDiffObject().getLeftBaselineVersion());
        leftVersionNo = Integer.parseInt(verstr);
      }
      if(targetSpecifiesBaseline_R)
      {
        String verstr = "";
        verstr = diffwiz.convertRightBlVersionLatestToNo(
                           diffwiz.getDiffObject().getRightBaselineVersion());
        rightVersionNo = Integer.parseInt(verstr);
      }

      String db1name = null;
      String db1BlUser= "";
      String db2BlUser = "";
      String db2name = "";
      String db1BlUsr = "";

      VxxTargetCredentials leftCred;

      VxxTargetCredentials rightCred;

      
      // leftCred is repository credentials if left database is a baseline,
      // the service credentials of the left database otherwise
      if (targetSpecifiesBaseline_L == false)
      {
          leftCred = diffwiz.getVtzApp().getServiceCredentials(
              pageDiffObject.getLeftDatabaseName());
      }
      else
      {
          leftCred = VtzApp.getRepositoryCredentials();
      }

      // rightCred is repository credentials if right database is a baseline,
      // the service credentials of the right database otherwise
      if (targetSpecifiesBaseline_R == false)
      {
          rightCred = diffwiz.getVtzApp().getServiceCredentials(
              pageDiffObject.getRightDatabaseName());
      }
      else
      {
          rightCred = VtzApp.getRepositoryCredentials();
      }

      // With dual source, each side is resolved on its own; otherwise the left name, user and
      // version are passed for both sides, while rightCred is still resolved from the right
      // database name.
      if(diffwiz.getScopeSpec().getDualSourceFlag())
      {
        if (targetSpecifiesBaseline_L == false)
          db1name = pageDiffObject.getLeftDatabaseName();
        else
        {
          db1name = leftBaselineName;
          db1BlUser = pageDiffObject.getLeftBaselineUser();
        }

        if (targetSpecifiesBaseline_R == false)
          db2name = pageDiffObject.getRightDatabaseName();
        else
        {
          db2name = rightBaselineName;
          db2BlUser = pageDiffObject.getRightBaselineUser();
        }
        // The argument order is user, name, left name and baseline user, right name and baseline
        // user, options, scope bytes, a false flag, the two credentials, then the two versions.
        m_vbComparison.setComparisonInfo(diffwiz.getCurrentCMUsername(),
                                         m_compareName,
                                         db1name,
                                         db1BlUser,
                                         db2name,
                                         db2BlUser,
                                         options,
                                         diffwiz.getScopeSpec().
                                            toByteArray(),
                                         false,
                                         leftCred,
                                         rightCred,
                                         leftVersionNo,
                                         rightVersionNo);
      }
      else
      {
        if (targetSpecifiesBaseline_L == false)
          db1name = pageDiffObject.getLeftDatabaseName();
        else
        {
          db1name = leftBaselineName;
          db1BlUsr = pageDiffObject.getLeftBaselineUser();
        }

        m_vbComparison.setComparisonInfo(diffwiz.getCurrentCMUsername(),
                                         m_compareName,
                                         db1name,
                                         db1BlUsr,
                                         db1name,
                                         db1BlUsr,
                                         options,
                                         diffwiz.getScopeSpec().
                                            toByteArray(),
                                         false,
                                         leftCred,
                                         rightCred,
                                         leftVersionNo,
                                         leftVersionNo);
      }
      // The description and name are written after setComparisonInfo and before cSheet.onOK saves
      // the data.
      m_vbComparison.setDescription(m_desc);
      m_vbComparison.getComparisonId();

      m_vbComparison.setName(m_compareName);

      //* Calls the cSheet to save data
      cSheet.onOK();

      // On success the sheet's backend object is destroyed; on failure the event is cancelled so
      // the wizard stays on this page.
      if (cSheet.getSuccess())
      {
        cSheet.destroyBackendObject();
      }
      else
      {
        ((Cancelable)evt).cancel();
        return false;
      }

    }
    catch (VboDataSourceUpdateException ex){
        ((Cancelable)evt).cancel();
        AppAlert alert = diffwiz.getVtzApp().getEwtAlert(ex.reason,
                            0, 1);
        alert.runAlert();
        alert.dispose();
        return false;
    }
    catch(VboInsufficientInitException e)
    {
      // Initialization failures trace the exception and call exitApp with the formatted 7305
      // message before cancelling the event.
      VxxtTRACE.out(e);
      String msg = getMsg("7305", e.getMessage());
      diffwiz.getVtzApp().exitApp(
                             1,  true, msg);
      ((Cancelable)evt).cancel();
      return false;
    }
    catch(Exception ex)
    {
      VxxtTRACE.out(ex);
      String msg = getMsg("7305", ex.getMessage());
      diffwiz.getVtzApp().exitApp(
                             1,  true, msg);
      ((Cancelable)evt).cancel();
      return false;
    }

    return true;
  }

  /**
   * Formats message msg1 with msg2 as its only argument, using the text <null> when msg2 is null
   * so that the message still has an argument.
   */
  private String getMsg(String msg1, String msg2)
  {
    if (msg2 == null)
      msg2 = "<null>";
    Object[] messageArgs = new Object[1];
    messageArgs[0] = msg2;
    return diffwiz.getMessageBundle().getMessage(msg1, false, messageArgs);
  } // getMsg

  /**
   *  Returns true if the database properties was saved to repository
   */
  public boolean okButton_Clicked()
  {
    // Always returns false without saving; the page saves through wizardValidatePage instead.
    return false;
  }

  /**
   *  Cancel was clicked, destroy the backend object
   */
  public void cancelButton_Clicked()
  {
    return;
  }

  /**
   * Set the comparison description
   */
  public void setDescription(String description)
  {
    // Called by the embedded property sheet; createComparison passes the value to setDescription.
    m_desc = description;
  }

  /**
   * Set the comparison name
   */
  public void setComparisonName(String compareName)
  {
    // Called by the embedded property sheet; createComparison uses the value in setComparisonInfo
    // and setName.
    m_compareName = compareName;
  }

  /**
   * Handle showing this page of the wizard
   */
  public void onShow()
  {
    //** initialize page help topic
    getParent().setHelpBook("master");
    // Points the wizard's help at this page's topic in the master help book each time the page is
    // shown.
    getParent().setHelpTopic("vtzcompare_details_page_compare_database_objects");
  }
}
