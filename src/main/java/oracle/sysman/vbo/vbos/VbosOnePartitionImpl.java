/*
 * Shared base for a single partition. setName splits a three-part name into the partitioned object
 * and the partition, and every statement addresses the partition through an ALTER on its parent.
 * Subclasses supply the TABLE or INDEX keyword, MOVE or REBUILD, and readDefinition, which uses
 * partitionBinds and so relies on setName having split the name. getCreateSQL adds the partition
 * with its high value and storage clause, getAlterSQL rewrites storage changes into
 * partition-level move or rebuild statements, and getDropSQL drops the partition.
 */
package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboTie;

/**
 * Base of one partition of a partitioned table or index. Its name is
 * <code>SCHEMA.OBJECT.PARTITION</code>: the object name of a partition is the partition's, the
 * partitioned object is named apart.
 */
public abstract class VbosOnePartitionImpl extends VbosStorageImpl
{
  /** The attributes of a partition. */
  public static class Attributes extends VbosStorageImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public String partitionedObjectName = "";
    /**
     * Raw bound text, inserted verbatim inside VALUES LESS THAN (...); when empty, the CREATE
     * statement has no bound clause.
     */
    public String highValue = "";
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public VboObject getTieObject()
  {
    return VboTie.newTie(this, VbosOnePartition.class,
                         new String[] { VbosOnePartitionHelper.id(), VbosSchemaObjectHelper.id(),
                                        VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  protected Attributes pa()
  {
    return (Attributes) getCurrent();
  }

  /** Names the partition: <code>SCHEMA.OBJECT.PARTITION</code>. */
  public void setName(String name)
  {
    // The split below reads objectName as super.setName left it, which is OBJECT.PARTITION.
    super.setName(name);
    if (name == null)
      return;
    String rest = pa().objectName;
    // Splits at the last dot, so T.P1 gives object T and partition P1, with double quotes stripped
    // from both; a name with no dot or only a leading dot is not split.
    int dot = rest.lastIndexOf('.');
    if (dot > 0)
    {
      pa().partitionedObjectName = rest.substring(0, dot).replace("\"", "");
      pa().objectName = rest.substring(dot + 1).replace("\"", "");
    }
  }

  public String getPartitionedObjectName() throws VboInsufficientInitException
  {
    // No init check here: the value comes from setName, not from readDefinition.
    return pa().partitionedObjectName;
  }

  /** The schema, the partitioned object and the partition as binds. */
  protected String[] partitionBinds()
  {
    return new String[] { pa().schema, pa().partitionedObjectName, pa().objectName };
  }

  /** The keyword of the partitioned object: TABLE or INDEX. */
  protected abstract String getPartitionedKeyword();

  /** MOVE (tables) or REBUILD (indexes). */
  protected abstract String getMoveKeyword();

  protected String partitionedQualified()
  {
    return quote(pa().schema, pa().partitionedObjectName);
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector(1);
    v.addElement("ALTER " + getPartitionedKeyword() + " " + partitionedQualified() + " ADD PARTITION "
                 + quote(pa().objectName) + (pa().highValue.length() > 0 ? " VALUES LESS THAN (" + pa().highValue + ")" : "")
                 + asmStorageClause());
    return v;
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    String alter = "ALTER " + getPartitionedKeyword() + " " + partitionedQualified();
    Vector v = new Vector();
    // Storage SQL is generated as for MODIFY PARTITION, and any move in it is rewritten below.
    Vector moves = getStorageAlterSQL(alter + " MODIFY PARTITION " + quote(pa().objectName),
                                      getMoveKeyword());
    for (int i = 0; i < moves.size(); i++)
    {
      String s = (String) moves.elementAt(i);
      String mv = " " + getMoveKeyword();
      // A move such as ALTER TABLE S.T MODIFY PARTITION P MOVE TABLESPACE X becomes ALTER TABLE
      // S.T MOVE PARTITION P TABLESPACE X, with the names quoted; other statements pass through
      // unchanged.
      if (s.indexOf(" MODIFY PARTITION ") > 0 && s.indexOf(mv + " ") > 0)
        s = alter + mv + " PARTITION " + quote(pa().objectName) + s.substring(s.indexOf(mv + " ") + mv.length());
      v.addElement(s);
    }
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    v.addElement("ALTER " + getPartitionedKeyword() + " " + partitionedQualified() + " DROP PARTITION "
                 + quote(pa().objectName));
    return v;
  }
}
