/*
 * Lets the user pair schemas from the left and right sides of a comparison. On load, and only when
 * the compared database names differ from those stored at the last load, both schema lists are
 * refilled. A side compared as a database is read through its session, and any other side through
 * the wizard's baseline query. Finish is enabled only if both sides load, and the default schema
 * is then preselected on each side. Advancing requires at least one mapping and is rechecked after
 * every action and mouse click. Validation copies the page's left and right schema names into the
 * shared diff object, replacing what it held.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzSchemaMapWizardPage;

public class VtzcSchemaMapWizardPage
  extends VtzSchemaMapWizardPage
  implements ItemListener, WizardValidateListener
{
  public VtzDiffWizardObject pageDiffObject;
  
  public VtzcDiffWiz diffwiz;
  
  private String rightDatabaseName;
  private String leftDatabaseName;
  private String m_defaultSchema = "";
  
  public void saveDiffObject(VtzDiffWizardObject diffObject)
  {
    pageDiffObject = diffObject;
  }
  
  public VtzcSchemaMapWizardPage(EwtContainer container, String title, String description, VtzBaseWizard wizard, VtzSchemaMapDiffList list)
    throws MalformedURLException
  {
    super(container, title, "", wizard, list);
  }
  
  public void saveWizard(VtzcDiffWiz wizard)
  {
    diffwiz = wizard;
  }
  
  public void addControls()
  {
    super.addControls();
  }
  
  public void loadDefaultInitialFields()
  {
    // Reused first for the left and then for the right panel title when a side is a baseline.
    String panelTitle;
    
    panelTitle = "";
    
    diffwiz.setTitle(VtzcDiffWiz.getMessageBundle().getMessage("7009", 
      false) + 
      VtzcDiffWiz.getMessageBundle().getMessage("0007", false) + 
      VtzcDiffWiz.getMessageBundle().getMessage("6004", false) + 
      VtzcDiffWiz.getMessageBundle().getMessage("0006", false) + 
      5 + 
      VtzcDiffWiz.getMessageBundle().getMessage("0008", false) + 
      11);
    // The schema lists are reloaded only when the compared databases changed
    if (databaseNamesModified())
    {
      int i = 0;
      int j = 0;
      Object first = null;
      Object second = null;
      // The names are stored before loading. If a load then fails they are cleared again below, so
      // a later visit with the same databases reloads.
      leftDatabaseName = pageDiffObject.getLeftDatabaseName();
      rightDatabaseName = pageDiffObject.getRightDatabaseName();

      boolean leftLoaded;
      // A database side loads names through its session and titles the panel with the database
      // name; otherwise the title joins baseline user, database name and version with two bundle
      // messages.
      if (pageDiffObject.getCompareDatabaseLeftSelected())
      {
        leftSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(pageDiffObject.getLeftDatabaseName()));
        leftLoaded = super.loadLeftDatabaseSchemaNames(pageDiffObject.getSession1());
        leftSchemaListBox.getAccessibleContext().setAccessibleName(leftDatabaseName);
      }
      else
      {
        panelTitle = pageDiffObject.getLeftBaselineUser() + 
              VtzcDiffWiz.getMessageBundle().getMessage("9008", false) + 
              pageDiffObject.getLeftDatabaseName() + 
              VtzcDiffWiz.getMessageBundle().getMessage("10302", false) + 
              pageDiffObject.getLeftBaselineVersion();
        leftSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(panelTitle));

        leftLoaded = loadLeftSchemaNamesFromVector(diffwiz.executeLBaselineQuery());
        // The same text titles the group box and names the list box for accessibility.
        leftSchemaListBox.getAccessibleContext().setAccessibleName(panelTitle);
      }

      boolean rightLoaded;
      if (pageDiffObject.getCompareDatabaseRightSelected())
      {
        rightSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(pageDiffObject.getRightDatabaseName()));
        rightLoaded = super.loadRightDatabaseSchemaNames(pageDiffObject.getSession2());
        rightSchemaListBox.getAccessibleContext().setAccessibleName(rightDatabaseName);
      }
      else
      {
        panelTitle = pageDiffObject.getRightBaselineUser() + 
              VtzcDiffWiz.getMessageBundle().getMessage("9008", false) + 
              pageDiffObject.getRightDatabaseName() + 
              VtzcDiffWiz.getMessageBundle().getMessage("10302", false) + 
              pageDiffObject.getRightBaselineVersion();
        rightSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(panelTitle));

        rightLoaded = loadRightSchemaNamesFromVector(diffwiz.executeRBaselineQuery());
        rightSchemaListBox.getAccessibleContext().setAccessibleName(panelTitle);
      }

      if (leftLoaded && rightLoaded) {
        diffwiz.enableFinish();
      } else {
        diffwiz.disableFinish();
        // With the names null, databaseNamesModified returns true on the next call, since equals
        // against null is false.
        leftDatabaseName = null;
        rightDatabaseName = null;
      }
      // The boxes are refilled after both loads, and the default schema is applied only after
      // filling, so its search sees the new items.
      clearListBoxes();
      fillListBoxes();
      setDefaultSchema(getDefaultContext());
      // Checks advancing against the refilled mapped list.
      canAdvance();

      super.forceLayout();
      super.setFocus();
    }
  }

  /**
   * Selects the given schema in each list where an item equals it exactly and records it as that
   * side's selection, leaving a side without it as it is. Example: left A, B and right B, C with
   * "B" selects left index 1 and right index 0, so setButtonsState runs. With "A", if the right
   * side has no selection, add and delete are disabled.
   */
  public void setDefaultSchema(String schema)
  {
    if (leftSchemaListBox.getItemCount() > 0)
    {
      boolean found = false;
      int index;
      for (index = 0; index < leftSchemaListBox.getItemCount(); index++)
      {
        if (leftSchemaListBox.getItem(index).equals(schema))
        {
          found = true;
          break;
        }
      }
      // The flag guards the select, because a search that finds nothing leaves index equal to the
      // item count.
      if (found) {
        leftSchemaListBox.select(index);
        setSelectedLeftSchema(schema);
      }
    }
    if (rightSchemaListBox.getItemCount() > 0)
    {
      boolean found = false;
      int index;
      for (index = 0; index < rightSchemaListBox.getItemCount(); index++)
      {
        if (rightSchemaListBox.getItem(index).equals(schema))
        {
          found = true;
          break;
        }
      }
      if (found) {
        rightSchemaListBox.select(index);
        setSelectedRightSchema(schema);
      }
    }
    // Add and delete are offered through setButtonsState only when both sides have a selection.
    if ((leftSchemaListBox.getSelectedItem() != null) && (rightSchemaListBox.getSelectedItem() != null)) {
      setButtonsState();
    } else {
      addButton.setEnabled(false);
      deleteButton.setEnabled(false);
    }
  }
  
  public void setDefaultContext(String defaultSchema)
  {
    m_defaultSchema = defaultSchema;
  }
  
  public String getDefaultContext()
  {
    return m_defaultSchema;
  }
  
  public void actionPerformed(ActionEvent event)
  {
    // The base handles the action first, which may change the mapped list, so the advance check
    // must follow it.
    super.actionPerformed(event);
    canAdvance();
  }
  
  public void canAdvance()
  {
    // An empty mapped list blocks advancing; one or more mappings allow it.
    if (mappedSchemaListBox.getItemCount() > 0) {
      setCanAdvance(true);
    } else {
      setCanAdvance(false);
    }
  }
  
  public void mouseClicked(MouseEvent event)
  {
    super.mouseClicked(event);
    canAdvance();
  }
  
  public boolean databaseNamesModified()
  {
    // The stored names start null, so the first call returns true; equals is called on the diff
    // object's names, so those must be non-null.
    if ((pageDiffObject.getLeftDatabaseName().equals(leftDatabaseName)) && 
      (pageDiffObject.getRightDatabaseName().equals(rightDatabaseName))) {
      return false;
    }
    return true;
  }
  
  public void wizardValidatePage(WizardEvent event)
  {
    int i = 0;
    int j = 0;
    String schemaName = "";
    String otherName = "";
    
    // All four vectors are emptied first, so repeated validation does not pile up duplicate names.
    pageDiffObject.removeLeftSchemaNamesVector();
    pageDiffObject.removeRightSchemaNamesVector();
    pageDiffObject.removeoLeftSchemaNamesVector();
    pageDiffObject.removeoRightSchemaNamesVector();
    
    Vector leftSchemaNames = getLeftSchemaNamesVector();
    Vector rightSchemaNames = getRightSchemaNamesVector();
    // Each name goes through both the addLeft and addoLeft calls, so both left vectors end with
    // the same names in page order, and the right loop does the same.
    for (int k = 0; k < leftSchemaNames.size(); k++)
    {
      schemaName = (String)leftSchemaNames.elementAt(k);
      pageDiffObject.addLeftSchemaNameToVector(schemaName);
      pageDiffObject.addoLeftSchemaNameToVector(schemaName);
    }
    for (int k = 0; k < rightSchemaNames.size(); k++)
    {
      schemaName = (String)rightSchemaNames.elementAt(k);
      pageDiffObject.addRightSchemaNameToVector(schemaName);
      pageDiffObject.addoRightSchemaNameToVector(schemaName);
    }
  }
  
  public void onShow()
  {
    // Points the parent's help at this page's topic each time the page is shown.
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzMap_Schema_page_Compare_Database_Objects");
  }
}
