package oracle.sysman.vtz.vtzq;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import oracle.sysman.vtz.vtzp.VtzpStandIns;

import org.junit.jupiter.api.Test;

/** Quick change of one table, started from the wizard's main. */
class VtzqQuickChangeWizardTest
{
  /**
   * Adding a column to SCOTT.EMP generates the ALTER TABLE ... ADD of the column, and Execute
   * runs it without asking about a plan changed after Generate.
   */
  @Test
  void addingAColumnGeneratesTheAlter() throws Exception
  {
    VtzpStandIns.use();
    VtzpStandIns.startMain(VtzqQuickChangeWizard.class);
    Window w = VtzpStandIns.window("Introduction: Step 1", 30);
    VtzpStandIns.press(w, "Next >");                      // database CMSRC (the first)
    VtzpStandIns.window("Object selection: Step 2", 30);
    JTree tree = VtzpStandIns.showing(w, JTree.class, false);
    for (String node : new String[] {"Schema objects", "SCOTT", "Table", "EMP"})
      assertTrue(VtzpStandIns.waitFor(() -> openRow(tree, node), 20), "no tree node " + node);
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Edit: Step 3", 30);

    // On the table's Columns page: the column BONUS NUMBER(7,2), Add.
    SwingUtilities.invokeAndWait(() -> {
      ((JTextComponent) labelled(w, "Column name:")).setText("bonus");
      ((JComboBox<?>) labelled(w, "Data type:")).setSelectedItem("NUMBER");
      ((JTextComponent) labelled(w, "Size:")).setText("7");
      ((JTextComponent) labelled(w, "Scale:")).setText("2");
    });
    VtzpStandIns.press(w, "Add");
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Plan information: Step 4", 30);
    SwingUtilities.invokeAndWait(() -> VtzpStandIns.fields(w).get(0).setText("QC_EMP_BONUS"));
    // The user names the plan a second or more after the change request; Next and Generate
    // follow at the turn of a second of the clock, so within the same second.
    Thread.sleep(2000 - System.currentTimeMillis() % 1000);
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Impact report and script", 30);
    VtzpStandIns.press(VtzpStandIns.window("Generate", 30), "Generate");

    assertTrue(VtzpStandIns.waitFor(() -> VtzpStandIns.scriptLines("QC_EMP_BONUS").contains(
      "ALTER TABLE \"SCOTT\".\"EMP\" ADD (\"BONUS\" NUMBER(7,2))"), 30),
      "script: " + VtzpStandIns.scriptLines("QC_EMP_BONUS"));

    // Nothing changed after Generate: Execute runs the script without asking about a changed plan
    // (here without an OraTcl shell, so the run stops at once).
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Execute script", 30);
    VtzpStandIns.press(w, "Execute");
    String asked = "The plan was changed after the script was generated";
    assertTrue(VtzpStandIns.waitFor(() -> shows(asked) || shows("Error trying to run the script"), 30));
    assertTrue(!shows(asked), "Execute asks: " + asked);
    w.dispose();
  }

  /** The plan the wizard makes for the change is temporary: cancelling the wizard removes it and closes it. */
  @Test
  void cancellingRemovesTheTemporaryPlan() throws Exception
  {
    VtzpStandIns.use();
    VtzpStandIns.startMain(VtzqQuickChangeWizard.class);
    Window w = VtzpStandIns.window("Introduction: Step 1", 30);
    VtzqQuickChangeWizard wiz = (VtzqQuickChangeWizard) w;
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Object selection: Step 2", 30);
    assertTrue(VtzpStandIns.waitFor(() -> wiz.getPlanId() > 0, 20), "no plan made");
    int planId = wiz.getPlanId();
    String name = VtzpStandIns.planName(planId);
    assertTrue(name != null && name.startsWith("PLAN$_"), "plan " + planId + " is named " + name);

    VtzpStandIns.press(w, "Cancel");
    VtzpStandIns.press(VtzpStandIns.window("Exit DB Quick Change?", 30), "OK");
    assertTrue(VtzpStandIns.waitFor(() -> VtzpStandIns.planName(planId) == null, 20), "plan " + planId + " is kept");
    assertTrue(VtzpStandIns.waitFor(() -> !w.isShowing(), 20), "the wizard stays open");
  }

  private static boolean shows(String text) throws Exception
  {
    try
    {
      return VtzpStandIns.window(text, 1) != null;
    }
    catch (AssertionError none)
    {
      return false;
    }
  }

  /** The showing component that the label <code>text</code> is for. */
  private static Component labelled(Window w, String text)
  {
    for (Component c : VtzpStandIns.components(w))
      if (c instanceof JLabel && c.isShowing() && text.equals(((JLabel) c).getText()))
        return ((JLabel) c).getLabelFor();
    throw new AssertionError("no label " + text);
  }

  /** Expands the tree row labelled <code>label</code> and selects it, when it is there. */
  private static boolean openRow(JTree tree, String label) throws Exception
  {
    boolean[] done = new boolean[1];
    SwingUtilities.invokeAndWait(() -> {
      for (int r = 0; r < tree.getRowCount(); r++)
      {
        TreePath p = tree.getPathForRow(r);
        if (String.valueOf(p.getLastPathComponent()).equals(label))
        {
          tree.expandRow(r);
          tree.setSelectionRow(r);
          done[0] = true;
          return;
        }
      }
    });
    return done[0];
  }

  /** Going back to the first page lists each database once, the one picked before selected. */
  @Test
  void goingBackKeepsThePickedDatabase() throws Exception
  {
    VtzpStandIns.use();
    VtzpStandIns.startMain(VtzqQuickChangeWizard.class);
    Window w = VtzpStandIns.window("Introduction: Step 1", 30);
    oracle.ewt.lwAWT.LWList list = VtzpStandIns.showing(w, oracle.ewt.lwAWT.LWList.class, false);
    String[] listed = list.getItems();
    SwingUtilities.invokeAndWait(() -> list.select(java.util.Arrays.asList(listed).indexOf("CMTGT")));
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Object selection: Step 2", 30);
    VtzpStandIns.press(w, "< Back");
    VtzpStandIns.window("Introduction: Step 1", 30);
    String[] picked = new String[1];
    SwingUtilities.invokeAndWait(() -> picked[0] = list.getSelectedItem());
    assertTrue("CMTGT".equals(picked[0]), "picked again: " + picked[0]);
    assertTrue(java.util.Arrays.equals(listed, list.getItems()), "listed again: " + java.util.Arrays.toString(list.getItems()));
    w.dispose();
  }
}
