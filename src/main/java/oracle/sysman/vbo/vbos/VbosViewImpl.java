/*
 * Loads a view's definition from the data dictionary into an Attributes object and rebuilds it as
 * a CREATE OR REPLACE FORCE VIEW statement. readDefinition fills in the query text, the column
 * names in column order, and the check option or read-only flags. The getters return these values
 * after checkInit, and getCreateSQL writes them back out. initAttributesTableFromDataSource loads
 * a whole scope of views at once.
 */
package oracle.sysman.vbo.vbos;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A view: its query, its column aliases and its check option with the constraint name, read
 * from DBA_VIEWS, DBA_TAB_COLUMNS and DBA_CONSTRAINTS.
 */
public class VbosViewImpl extends VbosSchemaObjectImpl
{
  /** The attributes of a view. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public String queryText = "";
    /**
     * Every column name of the view in COLUMN_ID order; getCreateSQL writes them as the alias
     * list.
     */
    public String[] aliases = new String[0];
    public boolean withCheckOption = false;
    public boolean readOnly = false;
    /**
     * A system-generated name starting with SYS_C is kept here but is not written by getCreateSQL.
     */
    public String constraint = "";
  }

  public VbosViewImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "VIEW";
  }

  private Attributes va()
  {
    return (Attributes) getCurrent();
  }

  /** Reads the attributes of all views in a scope at once, keyed by <code>SCHEMA.VIEW</code>. */
  public static void initAttributesTableFromDataSource(Hashtable table, VbzuScopeSpec scopeSpec,
                                                       VdbAutoCommitSession session, int initFlags)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    loadAttributesTable(table, scopeSpec, session, initFlags, 17, VbosViewImpl.class);
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    Attributes a = va();
    // The text is trimmed so that the line after AS starts with the query itself.
    a.queryText = str(queryRow("SELECT TEXT FROM SYS.DBA_VIEWS WHERE OWNER = ? AND VIEW_NAME = ?", nameBinds())[0]).trim();
    String[][] cols = query("SELECT COLUMN_NAME FROM SYS.DBA_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? "
                            + "ORDER BY COLUMN_ID", nameBinds());
    a.aliases = new String[cols.length];
    for (int i = 0; i < cols.length; i++)
      a.aliases[i] = cols[i][0];
    // Constraint type V marks WITH CHECK OPTION and O marks WITH READ ONLY; the bind array repeats
    // the owner and view name from nameBinds before the two type codes.
    String[][] cons = query("SELECT CONSTRAINT_NAME, CONSTRAINT_TYPE FROM SYS.DBA_CONSTRAINTS WHERE OWNER = ? "
                            + "AND TABLE_NAME = ? AND CONSTRAINT_TYPE IN (?, ?)",
                            new String[] { nameBinds()[0], nameBinds()[1], "V", "O" });
    for (int i = 0; i < cons.length; i++)
    {
      // A V row sets the check option and its constraint name; every other row, which can only be
      // O here, sets readOnly.
      if ("V".equals(cons[i][1]))
      {
        a.withCheckOption = true;
        a.constraint = str(cons[i][0]);
      }
      else
        a.readOnly = true;
    }
  }

  public boolean isWithCheckOption() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return va().withCheckOption;
  }

  /** The name of the check option constraint, empty when it has none. */
  public String getConstraint() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return va().constraint;
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("queryText", VbzuDiffAttribute.QUERY_TEXT, 5),
      diff("aliases", VbzuDiffAttribute.ALIASES, 0),
      diff("withCheckOption", VbzuDiffAttribute.CHECK_OPTION, 0),
      diff("readOnly", VbzuDiffAttribute.READ_ONLY, 0),
      diff("constraint", VbzuDiffAttribute.CONSTRAINT_NAME, 0) };
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = va();
    // FORCE lets the view be created even when objects its query uses are missing or invalid.
    StringBuffer sb = new StringBuffer("CREATE OR REPLACE FORCE VIEW ").append(qualified());
    // When no columns were read, the statement has no alias list and the query itself names the
    // columns.
    if (a.aliases.length > 0)
    {
      sb.append(" (");
      for (int i = 0; i < a.aliases.length; i++)
        sb.append(i > 0 ? ", " : "").append(quote(a.aliases[i]));
      sb.append(')');
    }
    sb.append(" AS\n").append(a.queryText);
    // The check option takes precedence: WITH READ ONLY is written only when there is no check
    // option.
    if (a.withCheckOption)
    {
      sb.append("\nWITH CHECK OPTION");
      // System-generated SYS_C names are left out so that the database generates a fresh name
      // instead of reusing the old one.
      if (a.constraint.length() > 0 && !a.constraint.startsWith("SYS_C"))
        sb.append(" CONSTRAINT ").append(quote(a.constraint));
    }
    else if (a.readOnly)
      sb.append("\nWITH READ ONLY");
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }
}
