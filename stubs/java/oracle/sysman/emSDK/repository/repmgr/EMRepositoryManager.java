// Stand-in for the console SDK's repository manager: checks that a repository holds a product's schema.
package oracle.sysman.emSDK.repository.repmgr;

import java.awt.Frame;

import javax.swing.JOptionPane;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * Validates a repository for a product: the repository user must own the product's tables, those
 * whose names start with the product's prefix. The prefix comes from the setting
 * <code>oms.product.&lt;PRODUCT&gt;.tablePrefix</code> (for <code>OCM</code> the default is
 * <code>VBZ$</code>); a product with no known prefix does not validate.
 */
public class EMRepositoryManager
{
  private EMRepositoryManager()
  {
  }

  /**
   * Whether the repository of <code>session</code> holds <code>product</code>; when it does not,
   * the user is told in a dialog on <code>frame</code>.
   */
  public static boolean validateProduct(Frame frame, VdbAutoCommitSession session, String product)
  {
    String prefix = VxxStandInSettings.get("oms.product." + product + ".tablePrefix",
                                           "OCM".equals(product) ? "VBZ$" : null);
    String problem = null;
    if (prefix == null)
      problem = "The repository has no schema of product " + product + ".";
    else
    {
      try
      {
        VdbStatement stmt = session.createStatement(
          "SELECT COUNT(*) FROM SYS.DBA_TABLES WHERE OWNER = UPPER(?) AND TABLE_NAME LIKE ? ESCAPE '\\'");
        stmt.bindParameter(session.getUsername());
        stmt.bindParameter(prefix.replace("_", "\\_") + "%");
        VdbResultSet rs = session.executeQuery(stmt);
        int count = rs.next() ? rs.getInt(1) : 0;
        stmt.close();
        if (count == 0)
          problem = "The repository of " + session.getUsername() + " holds no tables of product "
            + product + ".";
      }
      catch (Exception e)
      {
        problem = "The repository cannot be checked for product " + product + ": " + e.getMessage();
      }
    }
    if (problem != null && frame != null && !java.awt.GraphicsEnvironment.isHeadless())
      JOptionPane.showMessageDialog(frame, problem, product, JOptionPane.ERROR_MESSAGE);
    return problem == null;
  }
}
