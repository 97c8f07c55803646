/*
 * Backs the wizard page where the user chooses which object types to compare, and writes those
 * choices into the shared diff object. saveDiffObject and saveWizard must be called before the
 * page is used, because addControls, loadDefaultInitialFields and wizardValidatePage all read
 * pageDiffObject and diffwiz. The diff object's database-or-baseline-group flag decides how the
 * type tree is built and titled. currentState and first_time together decide whether a revisit
 * rebuilds the tree. On validation the tree's selection becomes per-type flags or an all-types
 * flag, and the wizard's remaining instance and dual-database pages are switched on or off.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzObjectTypesDTree;
import oracle.sysman.vtz.VtzObjectTypesWizardPage;
import oracle.sysman.vtz.VtzTreeClient;

/**
 * The tree calls typeSelectionNotification and noSelectionNotification as the selection changes,
 * which keeps the Next button in step with whether anything is checked.
 */
public class VtzcObjectTypesWizardPage extends VtzObjectTypesWizardPage
    implements WizardValidateListener, VtzTreeClient
{

  /**
   * Shared settings object for the whole comparison; it stays null until saveDiffObject is called.
   */
  public VtzDiffWizardObject    pageDiffObject;
  /**
   * Source of the message bundle, the window title and the switches for later pages; it stays null
   * until saveWizard is called.
   */
  public VtzcDiffWiz                    diffwiz;

  private String                title        = "";
  // Initial state of switch
  private boolean currentState = false;
  
  // Set once the page has been shown
  private boolean first_time = false;

  /**
   * A value of -1 means no default type; loadDefaultInitialFields applies a default only when this
   * is zero or more.
   */
  private int m_defaultType = -1;

  public VtzcObjectTypesWizardPage(EwtContainer container, String title, String subtitle, VtzBaseWizard wiz)
      throws MalformedURLException
  {
    // The subtitle argument is not forwarded; the superclass always receives an empty string.
    super(container, title, "", wiz);
    this.title = title;
  }

  // Pass instance of wizard object in
  public void saveDiffObject(VtzDiffWizardObject diffObject)
  {
    pageDiffObject = diffObject;
  }
  
  public void saveWizard(VtzcDiffWiz wizard)
  {
    diffwiz = wizard;
  }

  /**
   * The image is looked up by key in the wizard's image bundle.
   */
  public Image loadPageImage()
  {
    return wiz.getImageBundle().getImage("1713");
  }

  /**
   * The boolean triple chooses which groups the tree registers: (true, false, false) when the flag
   * is set, and all three otherwise. Both branches block advancing until the tree reports a
   * selection.
   */
  public void addControls()
  {
    // If a database is selected then register only db objects
    // otherwise register db objects or b/l object groups
    if(pageDiffObject.getDbOrBlGroupSelected())
    {
      super.addControls(this, true, false, false);
      setCanAdvance(false);
    }
    else
    {
      super.addControls(this, true, true, true);
      setCanAdvance(false);
    }
  }

  public void loadDefaultInitialFields()
  {
    if(pageDiffObject.getDbOrBlGroupSelected())
    {
      // The left operand is already a String, so the appended 3 and 8 are added as text, not
      // summed. The two branches differ only in the last appended number, 8 here and 11 below.
      diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) 
                       + diffwiz.getMessageBundle().getMessage("0007", false)
                       + diffwiz.getMessageBundle().getMessage("7016", false) 
                       + diffwiz.getMessageBundle().getMessage("0006", false) + 3
                       + diffwiz.getMessageBundle().getMessage("0008", false) + 8); 
    }
    else
    {
      diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false)
                       + diffwiz.getMessageBundle().getMessage("0007", false)
                       + diffwiz.getMessageBundle().getMessage("7016", false) 
                       + diffwiz.getMessageBundle().getMessage("0006", false) + 3
                       + diffwiz.getMessageBundle().getMessage("0008", false) + 11);
    } 

    // Reinit the tree on the first visit to this page or when the
    // toggle has been changed since the last visit
    if(pageDiffObject.getDbOrBlGroupSelected()!=currentState || first_time==false)
    {
      // The tree is rebuilt here because the flag changed since the last visit or the page is
      // shown for the first time. On any other revisit the user's earlier selection is kept.
      if(pageDiffObject.getDbOrBlGroupSelected())
      {
        // Register db objects only
        reinitTree(this, true, false, false);
      }
      else
      {
        // Register db objects and bl groups
        reinitTree(this, true, true, true);
      }  
      
      // Try to set the default if it has been set
      if(getDefaultContext() >= 0)
      {
        // A preselected type counts as a selection, so advancing is allowed at once without
        // waiting for a tree notification.
        setDefaultType(getDefaultContext());
        setCanAdvance(true);
      }
      
      first_time = true;
    } 
    
    // Records the flag for comparison on the next visit; the net effect is currentState equals the
    // flag.
    if(pageDiffObject.getDbOrBlGroupSelected())
    {
      currentState = true;
    }
    else
    {
      currentState = false;
    }
  }

  public void setDefaultType(int type)
  {
    // Forwards the type index to the tree, which marks that entry as selected.
    getTree().setDefaultSelection(type);
  }

  public void setDefaultContext(int context)
  {
    m_defaultType = context;
  }

  public int getDefaultContext()
  {
    return m_defaultType;
  }

  /**
   * Runs when the user tries to leave the page and turns the tree selection into settings on
   * pageDiffObject.
   */
  public void wizardValidatePage(WizardEvent wizardEvent)
  {
    VtzObjectTypesDTree tree = getTree();
    Vector objectTypes = tree.getSelectedTypes();

    int i;
    boolean hasUserSelectedOnlyNonSchemaTypes;

    // The type set is created before any per-type flag below is written into it.
    pageDiffObject.createObjectTypeSet();

    // Capture instance params only if the user has selected them
    if(tree.hasUserSelectedInstanceType())
    {
      pageDiffObject.setCaptureInstanceParam(true);
    }
    else
    {
      pageDiffObject.setCaptureInstanceParam(false);
    }

    // When every schema and non-schema type is selected, only the all-types flag is set and no
    // individual flags are written. If even one type is cleared, each remaining selected name goes
    // through setDiffObjectType.
    if(tree.hasUserSelectedAllNonSchemaTypes() && tree.hasUserSelectedAllSchemaTypes())
    {
      // if all of the nonschema and schema types are selected
      // from tree, can turn the typeset to ALL 
      pageDiffObject.setAllObjectTypeSet(true);
    }
    else
    {
      pageDiffObject.setAllObjectTypeSet(false);
      for(i = 0; i < objectTypes.size(); i++)
      {
        setDiffObjectType((String)objectTypes.elementAt(i));
      }
    }

    // Read only after the type flags above are written, because the answer comes from those flags
    // on the diff object.
    hasUserSelectedOnlyNonSchemaTypes = pageDiffObject.hasUserSelectedOnlyNonSchemaTypes();

    // Only instance params selected and no other types
    if(pageDiffObject.hasUserSelectedTypes()==false && pageDiffObject.getCaptureInstanceParam()==true)
    {
      // So disable remaining instance domain pages
      diffwiz.disableRemInstancePages();
    }
    else
    {
      // Otherwise enable remaining instance domain pages
      diffwiz.enableRemInstancePages();
    }

    if(hasUserSelectedOnlyNonSchemaTypes==true)
    {
      diffwiz.disableRemDualDbPages();

      if(pageDiffObject.getDbOrBlGroupSelected())
      {
      }
    }
    else
    {
      diffwiz.enableRemDualDbPages();
    }
  }

  /**
   * Maps a tree label to a setter on the diff object. Most labels are compared with localized
   * bundle messages, and some with fixed English text. The match uses String.equals, so it is
   * exact and case-sensitive. The checks are independent and none returns early, so a label that
   * matches nothing sets no flag and raises no error.
   */
  private void setDiffObjectType(String objectType)
  {
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0044", false)) == true)
    {
      pageDiffObject.setProfileObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0045", false)) == true)
    {
      pageDiffObject.setTablespaceObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0049", false)) == true)
    {
      pageDiffObject.setRollbackSegmentObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0047", false)) == true)
    {
      pageDiffObject.setRoleObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0046", false)) == true)
    {
      pageDiffObject.setUserObjectType(true);
    }
    // Fixed text like this matches only if the tree supplies exactly this spelling in every
    // locale.
    if(objectType.equals("DataFile"))
    {
      pageDiffObject.setDatafileObjectType(true);
    }
    if(objectType.equals("Archive Log"))
    {
      pageDiffObject.setArchiveLogObjectType(true);
    }
    if(objectType.equals("Redo Log Groups"))
    {
      pageDiffObject.setRedoLogGroupsObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0033", false)) == true)
    {
      pageDiffObject.setClusterObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0064", false)) == true)
    {
      pageDiffObject.setRefreshgroupObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0036", false)) == true)
    {
      pageDiffObject.setDatabaseLinkObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0041", false)) == true)
    {
      pageDiffObject.setIndexObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0048", false)) == true)
    {
      pageDiffObject.setFunctionObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0034", false)) == true)
    {
      pageDiffObject.setPackageObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0037", false)) == true)
    {
      pageDiffObject.setPackageBodyObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0039", false)) == true)
    {
      pageDiffObject.setProcedureObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0042", false)) == true)
    {
      pageDiffObject.setSequenceObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0038", false)) == true)
    {
      pageDiffObject.setTableObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0040", false)) == true)
    {
      pageDiffObject.setTriggerObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0035", false)) == true)
    {
      pageDiffObject.setSynonymObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0043", false)) == true)
    {
      pageDiffObject.setViewObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0053", false)) == true)
    {
      pageDiffObject.setSnapshotObjectType(true);
    }
    if(objectType.equals(diffwiz.getMessageBundle().getMessage("0054", false)) == true)
    {
      pageDiffObject.setSnapshotLogObjectType(true);
    }
    if(objectType.equals("Queue"))
    {
      pageDiffObject.setQueueObjectType(true);
    }
    if(objectType.equals("Queue Table"))
    {
      pageDiffObject.setQueueTableObjectType(true);
    }
    if(objectType.equals("Java Source"))
    {
      pageDiffObject.setJavaSourceObjectType(true);
    }
    if(objectType.equals("Java Class"))
    {
      pageDiffObject.setJavaClassObjectType(true);
    }
    if(objectType.equals("Array Type"))
    {
      pageDiffObject.setArrayTypeObjectType(true);
    }
    if(objectType.equals("Object Type"))
    {
      pageDiffObject.setObjectTypeObjectType(true);
    }
    if(objectType.equals("Table Type"))
    {
      pageDiffObject.setTableTypeObjectType(true);
    }
    if(objectType.equals("Dimension"))
    {
      pageDiffObject.setDimensionObjectType(true);
    }
  }

  public void onShow()
  {
    // Points the parent wizard's help at this page's topic each time the page is shown.
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzSelect_Object_Types_page_Compare_Database_Objects");
  }

  public void typeSelectionNotification()
  {
    // Can advance now at least one type is selected
    setCanAdvance(true);
  }

  public void noSelectionNotification()
  {
    // Can't advance if no types are selected
    setCanAdvance(false);
  }

}
