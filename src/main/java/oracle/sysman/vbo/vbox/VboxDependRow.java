package oracle.sysman.vbo.vbox;

import java.io.Serializable;
import java.util.Vector;

/**
 * One dependency found by a VboxDependQuery: the other object (schema, name, dictionary type),
 * why it depends (REFERENCED, ON_OBJECT, FK_REF_OBJECT, STORAGE, PARTITION_STORAGE,
 * DEF_TABLESPACE...), the foreign key of an FK_REF_OBJECT dependency and whether it is hard.
 */
public class VboxDependRow implements Serializable
{
  static final long serialVersionUID = 1L;

  private final String m_schema;
  private final String m_name;
  private final String m_type;
  private final String m_reason;
  private final String m_fkName;
  private final boolean m_hard;

  public VboxDependRow(String schema, String name, String type, String reason, String fkName, boolean hard)
  {
    m_schema = schema;
    m_name = name;
    m_type = type;
    m_reason = reason;
    m_fkName = fkName;
    m_hard = hard;
  }

  /** The rows of the query that were not read yet, as VboxDependRows. */
  public static Vector getDependVector(VboxDependQuery query)
  {
    return query.takeRemaining();
  }

  public String getSchema()
  {
    return m_schema;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }

  public String getReason()
  {
    return m_reason;
  }

  public String getFKName()
  {
    return m_fkName;
  }

  public boolean isHard()
  {
    return m_hard;
  }

  public String toString()
  {
    return m_type + " " + m_schema + "." + m_name + " (" + m_reason + ")";
  }
}
