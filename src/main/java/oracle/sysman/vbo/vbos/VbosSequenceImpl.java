/*
 * Models a sequence for comparing and scripting: readDefinition fills the current attributes from
 * one DBA_SEQUENCES row, and getCreateSQL and getAlterSQL turn those attributes into DDL. Both
 * build their clauses through options(), which states every option when there is no original state
 * and only the changed ones when there is.
 */
package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A sequence: its bounds, increment, last value, cycling, ordering and cache, read from
 * DBA_SEQUENCES. The numbers are kept as text, as the dictionary holds them beyond the range of
 * Java's integers.
 */
public class VbosSequenceImpl extends VbosSchemaObjectImpl
{
  /** The attributes of a sequence. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public String min = "1";
    public String max = "999999999999999999999999999";
    public String increment = "1";
    public String last = "1";
    public boolean cycle = false;
    public boolean order = false;
    public int cache = 20;
  }

  public VbosSequenceImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "SEQUENCE";
  }

  private Attributes sa()
  {
    return (Attributes) getCurrent();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[] r = queryRow("SELECT MIN_VALUE, MAX_VALUE, INCREMENT_BY, CYCLE_FLAG, ORDER_FLAG, CACHE_SIZE, LAST_NUMBER "
                          + "FROM SYS.DBA_SEQUENCES WHERE SEQUENCE_OWNER = ? AND SEQUENCE_NAME = ?", nameBinds());
    Attributes a = sa();
    a.min = str(r[0]);
    a.max = str(r[1]);
    a.increment = str(r[2]);
    // Only an exact "Y" counts; null or any other text leaves the flag false.
    a.cycle = "Y".equals(r[3]);
    a.order = "Y".equals(r[4]);
    a.cache = toInt(r[5]);
    // LAST_NUMBER becomes the START WITH of a created sequence, so a copy carries on from the
    // source's position.
    a.last = str(r[6]);
  }

  public String getMin() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().min;
  }

  public String getMax() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().max;
  }

  public String getLast() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().last;
  }

  /** Whether the sequence counts upwards (a positive increment). */
  public boolean isAscending() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // The sign is read from the text: "-5" gives false, and an empty increment (a null column)
    // gives true.
    return !sa().increment.trim().startsWith("-");
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("min", VbzuDiffAttribute.MIN_VAL, 0),
      diff("max", VbzuDiffAttribute.MAX_VAL, 0),
      diff("increment", VbzuDiffAttribute.INCREMENT, 0),
      diff("last", VbzuDiffAttribute.LAST_VALUE, 3),
      diff("cycle", VbzuDiffAttribute.CYCLE, 0),
      diff("order", VbzuDiffAttribute.ORDER, 0),
      diff("cache", VbzuDiffAttribute.CACHE, 0) };
  }

  /**
   * With o null every clause is written; otherwise a clause is written only where o and a differ,
   * e.g. cache 20 to 0 alone gives " NOCACHE".
   */
  private String options(Attributes a, Attributes o)
  {
    StringBuffer sb = new StringBuffer();
    if (o == null || !o.increment.equals(a.increment))
      sb.append(" INCREMENT BY ").append(a.increment);
    if (o == null || !o.min.equals(a.min))
      sb.append(" MINVALUE ").append(a.min);
    if (o == null || !o.max.equals(a.max))
      sb.append(" MAXVALUE ").append(a.max);
    if (o == null || o.cycle != a.cycle)
      sb.append(a.cycle ? " CYCLE" : " NOCYCLE");
    // A cache of 0 or 1 is written as NOCACHE; 20 gives " CACHE 20".
    if (o == null || o.cache != a.cache)
      sb.append(a.cache > 1 ? " CACHE " + a.cache : " NOCACHE");
    if (o == null || o.order != a.order)
      sb.append(a.order ? " ORDER" : " NOORDER");
    return sb.toString();
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector(1);
    v.addElement("CREATE SEQUENCE " + qualified() + " START WITH " + sa().last + options(sa(), null));
    return v;
  }

  /** ALTER SEQUENCE for changed options; a new last value re-creates the sequence. */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Attributes o = (Attributes) getOriginal();
    Vector v = new Vector();
    // A changed last value cannot go through ALTER here, so the sequence is dropped and created
    // again; the CREATE states every option, which is why the option diff below is skipped.
    if (!o.last.equals(sa().last))
    {
      v.addElement("DROP SEQUENCE " + qualified());
      v.addAll(getCreateSQL());
      return v;
    }
    String opts = options(sa(), o);
    // No changed option leaves the vector empty, so no statement is issued.
    if (opts.length() > 0)
      v.addElement("ALTER SEQUENCE " + qualified() + opts);
    return v;
  }
}
