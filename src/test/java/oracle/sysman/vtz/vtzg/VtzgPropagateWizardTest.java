package oracle.sysman.vtz.vtzg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.sysman.vtz.vtzp.VtzpStandIns;

import org.junit.jupiter.api.Test;

/** Quick propagation of a table, started from the wizard's main. */
class VtzgPropagateWizardTest
{
  /** Propagating SCOTT.EMP from CMSRC to CMTGT generates its CREATE TABLE for CMTGT. */
  @Test
  void propagatingATableGeneratesItsCreate() throws Exception
  {
    VtzpStandIns.use();
    VtzpStandIns.startMain(VtzgPropagateWizard.class);
    Window w = VtzpStandIns.window("Introduction: Step 1", 30);
    VtzpStandIns.press(w, "Next >");                      // quick propagation
    VtzpStandIns.window("Select databases", 30);
    JList<?> dest = VtzpStandIns.showing(w, JList.class, true);
    SwingUtilities.invokeAndWait(() -> dest.setSelectedIndex(1));   // CMTGT
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("New change requests", 30);
    JTree source = VtzpStandIns.showing(w, JTree.class, false);
    for (String node : new String[] {"Schema objects", "SCOTT", "Table", "EMP"})
      assertTrue(VtzpStandIns.waitFor(() -> openRow(source, node), 20), "no tree node " + node);
    VtzpStandIns.press(w, "Exemplar");
    JTree plan = VtzpStandIns.showing(w, JTree.class, true);
    assertTrue(VtzpStandIns.waitFor(() -> plan.getRowCount() > 1, 20), "no change request added");
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Propagation summary", 30);
    VtzpStandIns.press(w, "Next >");
    VtzpStandIns.window("Impact report and script", 30);
    VtzpStandIns.press(VtzpStandIns.window("Generate", 30), "Generate");

    assertTrue(VtzpStandIns.waitFor(() -> VtzpStandIns.scriptLines("Propagate%").stream()
      .anyMatch(l -> l.startsWith("CREATE TABLE \"SCOTT\".\"EMP\"") && l.contains("\"ENAME\" VARCHAR2(10)")), 30),
      "script: " + VtzpStandIns.scriptLines("Propagate%"));
    w.dispose();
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
}
