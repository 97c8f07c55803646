package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A stored procedure, and the base of the other stored code (functions, packages, package
 * bodies, types): its source text, read from DBA_SOURCE, and created with CREATE OR REPLACE.
 */
public class VbosProcedureImpl extends VbosSchemaObjectImpl
{
  /** The attributes of stored code. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public String body = "";
  }

  public VbosProcedureImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "PROCEDURE";
  }

  /** The TYPE of the code in DBA_SOURCE. */
  protected String getSourceType()
  {
    return getTypeKeyword();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[][] lines = query("SELECT TEXT FROM SYS.DBA_SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = ? ORDER BY LINE",
                             new String[] { nameBinds()[0], nameBinds()[1], getSourceType() });
    if (lines.length == 0)
      throw new VboInitFailureException(0, getTypeKeyword() + " " + getName() + " does not exist", new String[] { getName() });
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < lines.length; i++)
      sb.append(str(lines[i][0]));
    ((Attributes) getCurrent()).body = sb.toString();
  }

  /** The source text of the code. */
  public String getBody() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ((Attributes) getCurrent()).body;
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] { diff("body", VbzuDiffAttribute.BODY, 5) };
  }

  /**
   * CREATE OR REPLACE with the source, its leading "TYPE name" replaced by the qualified name
   * of the current state.
   */
  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    String body = ((Attributes) getCurrent()).body.trim();
    String kw = getSourceType();
    String rest = body;
    if (body.toUpperCase().startsWith(kw))
    {
      rest = body.substring(kw.length()).trim();
      int end = 0;
      if (rest.startsWith("\""))
        end = rest.indexOf('"', 1) + 1;
      while (end < rest.length() && (Character.isLetterOrDigit(rest.charAt(end)) || "_$#.\"".indexOf(rest.charAt(end)) >= 0))
        end++;
      rest = rest.substring(end);
    }
    else
      rest = " " + rest;
    Vector v = new Vector(1);
    v.addElement("CREATE OR REPLACE " + kw + " " + qualified() + rest);
    return v;
  }
}
