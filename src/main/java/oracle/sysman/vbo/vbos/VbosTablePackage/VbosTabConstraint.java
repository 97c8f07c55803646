package oracle.sysman.vbo.vbos.VbosTablePackage;

/**
 * A constraint of a table: its name, kind (PRIMARY, UNIQUE, FOREIGN, CHECK), columns, the table
 * a foreign key refers to, its check condition and whether it is disabled.
 */
public final class VbosTabConstraint implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";
  public String type = "";
  public VbosConstraintColumns columns = new VbosConstraintColumns();
  /** The schema of the referenced table of a foreign key. */
  public String refdSchema = "";
  public String refdTable = "";
  public String condition = "";
  public boolean disable = false;

  public VbosTabConstraint()
  {
  }

  /** The constraint clause without its name, e.g. <code>PRIMARY KEY ("A")</code>. */
  public String getDefinition()
  {
    StringBuffer sb = new StringBuffer();
    if (type.equals("PRIMARY"))
      sb.append("PRIMARY KEY ").append(columns.list(columns.tableColumns));
    else if (type.equals("UNIQUE"))
      sb.append("UNIQUE ").append(columns.list(columns.tableColumns));
    else if (type.equals("FOREIGN"))
      sb.append("FOREIGN KEY ").append(columns.list(columns.tableColumns)).append(" REFERENCES \"")
        .append(refdSchema).append("\".\"").append(refdTable).append("\" ").append(columns.list(columns.refdColumns));
    else
      sb.append("CHECK (").append(condition).append(')');
    return sb.toString();
  }

  /** Sets the kind, columns, referenced table and condition from a clause as getDefinition gives it. */
  public void setDefinition(String definition)
  {
    String d = definition.trim();
    type = d.startsWith("PRIMARY KEY") ? "PRIMARY" : d.startsWith("UNIQUE") ? "UNIQUE"
         : d.startsWith("FOREIGN KEY") ? "FOREIGN" : "CHECK";
    int open = d.indexOf('(');
    int close = d.indexOf(')', open);
    if (type.equals("CHECK"))
    {
      condition = d.substring(open + 1, d.lastIndexOf(')'));
      return;
    }
    columns.tableColumns = VbosConstraintColumns.names(d.substring(open + 1, close));
    if (!type.equals("FOREIGN"))
      return;
    String[] table = VbosConstraintColumns.names(d.substring(d.indexOf("REFERENCES") + 10, d.lastIndexOf('(')).replace('.', ','));
    refdSchema = table[0];
    refdTable = table[1];
    columns.refdColumns = VbosConstraintColumns.names(d.substring(d.lastIndexOf('(') + 1, d.lastIndexOf(')')));
  }
}
