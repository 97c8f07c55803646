// Stand-in for the console SDK's repository manager: checks that a repository holds a product's schema.
package oracle.sysman.emSDK.repository.repmgr;

import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Validates a repository for a product. What a product's repository is comes from the schema
 * script the product ships (see {@link #SCHEMAS}): the repository user must own every table the
 * script creates, and the repository must record the product's version in the table
 * <code>rep$products</code> (columns <code>product</code>, <code>version</code>), as the
 * script's <code>MERGE INTO rep$products ... VALUES ('&lt;PRODUCT&gt;', &lt;version&gt;)</code>
 * does. A product without a shipped script does not validate.
 */
public class EMRepositoryManager
{
  /** Each product and the resource of its repository schema script. */
  private static final String[][] SCHEMAS = {
    { "OCM", "/oracle/sysman/vbz/repository.sql" },
    { "EXPERT", "/oracle/sysman/vdkb/itw/repository.sql" },
  };

  private static final Pattern CREATE_TABLE =
    Pattern.compile("CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?(?:\\w+\\.)?([\\w$#]+)", Pattern.CASE_INSENSITIVE);

  private EMRepositoryManager()
  {
  }

  /**
   * Whether the repository of <code>session</code> holds <code>product</code> at the version its
   * schema script records; when it does not, the user is told in a dialog on <code>frame</code>.
   */
  public static boolean validateProduct(Frame frame, VdbAutoCommitSession session, String product)
  {
    String problem = checkProduct(session, product, -1);
    if (problem != null)
      tell(frame, product, problem);
    return problem == null;
  }

  /**
   * Why the repository that <code>repository</code> logs on to does not hold <code>product</code>
   * at <code>version</code>, or null when it does (see {@link #checkProduct}). Without a
   * <code>product</code>: whether it holds any product whose schema is installed, at the version
   * the schema records.
   */
  public static String checkRepository(VxxTargetCredentials repository, String product, int version)
  {
    if (repository == null)
      return "No repository is set up.";
    VdbAutoCommitSession session = null;
    try
    {
      session = new VdbAutoCommitSession(repository);
      if (product != null)
        return checkProduct(session, product, version);
      String first = null;
      for (int i = 0; i < SCHEMAS.length; i++)
        if (readSchema(SCHEMAS[i][0]) != null)
        {
          String problem = checkProduct(session, SCHEMAS[i][0], -1);
          if (problem == null)
            return null;
          if (first == null)
            first = problem;
        }
      return first;
    }
    catch (Exception e)
    {
      return "Cannot log on to the repository " + repository.username + "@" + repository.service
        + ": " + e.getMessage();
    }
    finally
    {
      if (session != null)
        session.closeQuietly();
    }
  }

  /**
   * Why the repository of <code>session</code> does not hold <code>product</code> at
   * <code>version</code> (at the version the product's schema script records when
   * <code>version</code> is negative), or null when it does.
   */
  public static String checkProduct(VdbAutoCommitSession session, String product, int version)
  {
    String script = readSchema(product);
    if (script == null)
      return "No repository schema of product " + product + " is installed.";
    if (version < 0)
    {
      Matcher m = Pattern.compile("MERGE\\s+INTO\\s+rep\\$products\\b[^;]*VALUES\\s*\\(\\s*'"
                                  + Pattern.quote(product) + "'\\s*,\\s*(\\d+)\\s*\\)",
                                  Pattern.CASE_INSENSITIVE).matcher(script);
      if (!m.find())
        return "The repository schema of product " + product + " records no version.";
      version = Integer.parseInt(m.group(1));
    }
    String owner = session.getUsername().toUpperCase();
    String where = "The repository of " + owner + " on " + session.getService();
    try
    {
      Set missing = new LinkedHashSet();
      Matcher m = CREATE_TABLE.matcher(script);
      while (m.find())
        missing.add(m.group(1).toUpperCase());
      VdbStatement stmt = session.createStatement("SELECT TABLE_NAME FROM SYS.DBA_TABLES WHERE OWNER = ?");
      stmt.bindParameter(owner);
      VdbResultSet rs = session.executeQuery(stmt);
      while (rs.next())
        missing.remove(rs.getString(1).toUpperCase());
      stmt.close();
      if (!missing.isEmpty())
        return where + " holds no schema of product " + product + ": it lacks the table "
          + missing.iterator().next() + (missing.size() > 1 ? " and " + (missing.size() - 1) + " more." : ".");
      stmt = session.createStatement("SELECT VERSION FROM REP$PRODUCTS WHERE PRODUCT = ?");
      stmt.bindParameter(product);
      rs = session.executeQuery(stmt);
      String recorded = rs.next() ? rs.getString(1) : null;
      stmt.close();
      if (recorded == null)
        return where + " records no version of product " + product + ".";
      if (Double.parseDouble(recorded) != version)
        return where + " holds product " + product + " version " + recorded + ", not version " + version + ".";
      return null;
    }
    catch (Exception e)
    {
      return where + " cannot be checked for product " + product + ": " + e.getMessage();
    }
  }

  /** Tells the user on <code>frame</code> (when there is a screen) why a repository was refused. */
  private static void tell(Frame frame, String product, String problem)
  {
    if (!java.awt.GraphicsEnvironment.isHeadless())
      JOptionPane.showMessageDialog(frame, problem, (product == null) ? "Repository" : product,
                                    JOptionPane.ERROR_MESSAGE);
  }

  /** The text of the product's schema script, or null when the product ships none. */
  private static String readSchema(String product)
  {
    for (int i = 0; i < SCHEMAS.length; i++)
      if (SCHEMAS[i][0].equals(product))
        try (InputStream in = EMRepositoryManager.class.getResourceAsStream(SCHEMAS[i][1]))
        {
          return (in == null) ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("--[^\n]*", "");
        }
        catch (IOException e)
        {
          return null;
        }
    return null;
  }
}
