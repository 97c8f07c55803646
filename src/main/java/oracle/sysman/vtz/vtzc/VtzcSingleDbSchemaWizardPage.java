package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzSchemaWizardPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Page for choosing the left and right schema, read either from the live database or from the
 * chosen baseline. Advancing needs both names to be non-empty.
 */
public class VtzcSingleDbSchemaWizardPage extends VtzSchemaWizardPage
    implements ItemListener, WizardValidateListener
{
  private VtzDiffWizardObject pageDiffObject;

  private VtzcDiffWiz diffwiz;

  private String m_dbname = ""; // Database name for the selected context

  private String title;
  
  private String m_defaultSchema = ""; // Default schema for the selected context

  // Constructor
  public VtzcSingleDbSchemaWizardPage(EwtContainer compo, String title,
      String subtitle, VtzBaseWizard wiz) throws MalformedURLException
  {
    super(compo, title, "", wiz);
    this.title = title;
  }

  // Save pointer to diffObject so it can be accessed
  // in canAdvance method to enable or disable the
  // Finish button as needed
  public void saveDiffObject(VtzDiffWizardObject diffO)
  {
    this.pageDiffObject = diffO;
  }

  // Save pointer to the Wizard to retrieve the
  // localized labels for this page
  public void saveWizard(VtzcDiffWiz diffwiz)
  {
    this.diffwiz = diffwiz;
  }

  // Add controls (unique for each class)
  public void addControls()
  {
    super.addControls();
  }

  // Method to load image (unique for each class)
  public Image loadPageImage()
  {
    return (wiz.getImageBundle().getImage("1712"));
  }

  // Load the default initial fields (e.g., all must have one
  // selection to advance)
  public void loadDefaultInitialFields()
  {
    diffwiz.setTitle(VtzcDiffWiz.getMessageBundle().getMessage("7009", false)
        + VtzcDiffWiz.getMessageBundle().getMessage("0007", false)
        + VtzcDiffWiz.getMessageBundle().getMessage("7020", false)
        + VtzcDiffWiz.getMessageBundle().getMessage("0006", false)
        + 4
        + VtzcDiffWiz.getMessageBundle().getMessage("0008", false)
        + 8);

    // Update the title of leftPanel and rightPanel
    // Load schema names corresponding to this database
    if (pageDiffObject.getDbSelected())
    {
      leftPanel.setBorderPainter(UIManager.createGroupBoxPainter(pageDiffObject
          .getLeftDatabaseName()));

      rightPanel
          .setBorderPainter(UIManager.createGroupBoxPainter(pageDiffObject
              .getLeftDatabaseName()));

      loadSchemaNames();
      m_dbname = pageDiffObject.getLeftDatabaseName();
    }

    else
    {
      // The title is the owner, separator, database name, separator, then version.
      String title = pageDiffObject.getLeftBaselineUser()
          + VtzcDiffWiz.getMessageBundle().getMessage("9008", false)
          + pageDiffObject.getLeftDatabaseName()
          + VtzcDiffWiz.getMessageBundle().getMessage("10302", false)
          + pageDiffObject.getLeftBaselineVersion();

      leftPanel.setBorderPainter(UIManager.createGroupBoxPainter(title));

      rightPanel.setBorderPainter(UIManager.createGroupBoxPainter(title));

      loadBaselineSchemaNames();
    }

    // disable or enable finish button
    enableOrDisableFinishButton();

    forceLayout();
    setFocus();
  }

  /**
   * The match is exact and case-sensitive. If there is no match or the list is empty, the current
   * selection is left unchanged.
   */
  public void setDefaultSchema(boolean isLeft, String schemaName)
  {
    if (isLeft)
    {
      if (leftSchemaNameListBox.getItemCount() > 0)
      {
        int i;

        // Find the schema in the list
        for (i = 0; i < leftSchemaNameListBox.getItemCount(); i++)
        {
          if (leftSchemaNameListBox.getItem(i).equals(schemaName))
            break;
        }

        // Select the schema
        if (i < leftSchemaNameListBox.getItemCount())
          leftSchemaNameListBox.select(i);
      }
    }
    
    else
    {
      if (rightSchemaNameListBox.getItemCount() > 0)
      {
        int i;

        // Find the schema in the list
        for (i = 0; i < rightSchemaNameListBox.getItemCount(); i++)
        {
          if (rightSchemaNameListBox.getItem(i).equals(schemaName))
            break;
        }

        // Select the schema
        if (i < rightSchemaNameListBox.getItemCount())
          rightSchemaNameListBox.select(i);
      }
    }
  }

  public void setDefaultContext(String schema)
  {
    this.m_defaultSchema = schema;
  }

  public String getDefaultContext()
  {
    return(this.m_defaultSchema);
  }

  public void loadSchemaNames()
  {
    // The UNION adds PUBLIC, which is not a row in dba_users, and drops duplicate names.
    String strQuery =
      "SELECT username FROM sys.dba_users UNION select 'PUBLIC' from dual ORDER BY username";

    wiz.getVtzApp().setWaitCursor();

    try
    {
      // Execute the query to retrieve all the schema names of
      // the selected database.
      String ownerNames[][] = pageDiffObject.getSession1().executeQuery(
          strQuery);
      
      // Only column 0 is copied. ii always equals jj, so the array is filled completely.
      String schemaNames[] = new String[ownerNames.length];

      int ii = 0;

      for (int jj = 0; jj < ownerNames.length; jj++)
      {
        schemaNames[ii] = ownerNames[jj][0];

        ii++;
      }

      ArrayOneDDataSource arrayLeft = (ArrayOneDDataSource) leftSchemaNameListBox
          .getDataSource();

      // Old items are removed first so that repeated loads replace the list instead of adding to
      // it.
      arrayLeft.removeItems(0, leftSchemaNameListBox.getItemCount());

      arrayLeft.addItems(0, schemaNames);

      ArrayOneDDataSource arrayRight = (ArrayOneDDataSource) rightSchemaNameListBox
          .getDataSource();

      arrayRight.removeItems(0, rightSchemaNameListBox.getItemCount());

      arrayRight.addItems(0, schemaNames);

      wiz.getVtzApp().setDefaultCursor();

      if (leftSchemaNameListBox.getItemCount() > 0)
      {
        // Item 0 is selected first so that a selection still exists when neither the default nor
        // the earlier name is found.
        leftSchemaNameListBox.select(0);
        // An empty recorded name means this side has not been chosen yet, so the default context
        // is tried. Otherwise the earlier choice is restored.
        if (pageDiffObject.getLeftSchemaName().equals(""))
        {
          // Select the default schema
          setDefaultSchema(true, getDefaultContext());
        }

        else
        {
          selectLeftSchemainList();
        }

        pageDiffObject.addLeftSchemaName(leftSchemaNameListBox.getSelectedItem());
      }

      if (rightSchemaNameListBox.getItemCount() > 0)
      {
        rightSchemaNameListBox.select(0);

        if (pageDiffObject.getRightSchemaName().equals(""))
        {
          // Select the default schema
          setDefaultSchema(false, getDefaultContext());
        }

        else
        {
          selectRightSchemainList();
        }

        pageDiffObject.addRightSchemaName(rightSchemaNameListBox
            .getSelectedItem());
      }
      
      // This runs only after both lists have loaded without an exception.
      pageDiffObject.setOldLeftDatabaseName(pageDiffObject.getLeftDatabaseName());
    }

    catch (VdbSQLException e)
    {
      VxxtTRACE.out(e.reason);
      VxxtTRACE.out("initExisting caught SQL Exception");
      wiz.getVtzApp().setDefaultCursor();
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
    }

    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out(e.reason);
      VxxtTRACE.out("initExisting caught lost connection");
      wiz.getVtzApp().setDefaultCursor();
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.toString());
    }

    catch (Exception e)
    {
      VxxtTRACE.out(e.toString());
      VxxtTRACE.out("initExisting caught Exception");
      wiz.getVtzApp().setDefaultCursor();
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.toString());
    }
  }

  // Select the left schema name
  private void selectLeftSchemainList()
  {
    for (int ii = 0; ii < leftSchemaNameListBox.getItemCount(); ii++)
    {
      if (leftSchemaNameListBox.getItem(ii).equals(pageDiffObject
          .getLeftSchemaName()))
      {
        leftSchemaNameListBox.select(ii);

        break;
      }
    }
  }

  // Select the right schema name
  private void selectRightSchemainList()
  {
    for (int ii = 0; ii < rightSchemaNameListBox.getItemCount(); ii++)
    {
      if (rightSchemaNameListBox.getItem(ii).equals(pageDiffObject
          .getRightSchemaName()))
      {
        rightSchemaNameListBox.select(ii);

        break;
      }
    }
  }

  /**
   * Unlike loadSchemaNames, this has no fallback to the default context. The recorded name is
   * restored if present, otherwise item 0 stays selected.
   */
  public void loadBaselineSchemaNames()
  {
    String ownerNames[] = diffwiz.executeLBaselineQuery();

    ArrayOneDDataSource array = (ArrayOneDDataSource) leftSchemaNameListBox
        .getDataSource();

    array.removeItems(0, leftSchemaNameListBox.getItemCount());

    array.addItems(0, ownerNames);

    ArrayOneDDataSource array1 = (ArrayOneDDataSource) rightSchemaNameListBox
        .getDataSource();

    array1.removeItems(0, rightSchemaNameListBox.getItemCount());

    array1.addItems(0, ownerNames);

    if (leftSchemaNameListBox.getItemCount() > 0)
    {
      leftSchemaNameListBox.select(0);

      // Select the schema name on the left side
      selectLeftSchemainList();

      pageDiffObject.addLeftSchemaName(leftSchemaNameListBox.getSelectedItem());
    }

    if (rightSchemaNameListBox.getItemCount() > 0)
    {
      rightSchemaNameListBox.select(0);

      // Select the schema name on the right side
      selectRightSchemainList();

      pageDiffObject
          .addRightSchemaName(rightSchemaNameListBox.getSelectedItem());
    }
  }

  // ItemListener implementation
  // Record selections for future comparisons.
  public void itemStateChanged(ItemEvent ie)
  {
    // Any event from a list records its current selection, not only SELECTED events.
    if (ie.getSource() == leftSchemaNameListBox)
    {
      pageDiffObject.addLeftSchemaName(leftSchemaNameListBox.getSelectedItem());
    }

    if (ie.getSource() == rightSchemaNameListBox)
    {
      pageDiffObject
          .addRightSchemaName(rightSchemaNameListBox.getSelectedItem());
    }

    enableOrDisableFinishButton();
  }

  public boolean checkForEmptySchemaNames()
  {
    // Returns true when either side has no schema recorded.
    if (this.pageDiffObject.getLeftSchemaName().equals("")
        || this.pageDiffObject.getRightSchemaName().equals(""))
    {
      return (true);
    }

    else
    {
      return (false);
    }
  }

  public void enableOrDisableFinishButton()
  {
    // This controls advancing, not a Finish button. Both recorded names must be non-null.
    if (pageDiffObject.getLeftSchemaName().equals("")
        || pageDiffObject.getRightSchemaName().equals(""))
    {
      setCanAdvance(false);
    }

    else
    {
      setCanAdvance(true);
    }
  }

  public void setDatabaseName(String pDbname)
  {
    m_dbname = pDbname;
  }

  public String getDatabaseName()
  {
    return (m_dbname);
  }

  // Method to check for valid input before allowing
  // user to advance
  public void wizardValidatePage(WizardEvent we)
  {
    // Clean up the schema vector and the schema pair map
    // so that the comparison takes place between the newly selected schemas.
    pageDiffObject.cleanSchemaVector();
    pageDiffObject.cleanSchemaMap();
    pageDiffObject.addSchemaToSchemaVector(pageDiffObject.getLeftSchemaName());
    pageDiffObject.addSchemaPairToSchemaMap(pageDiffObject
        .getLeftSchemaName(), pageDiffObject.getRightSchemaName());
  }

  // Method to handle display of page-specific help
  public void onShow()
  {
    super.getParent().setHelpBook("master");
    super.getParent().setHelpTopic("vtzSelect_Schemas_page_Compare_Database_Objects");
  }
}
