package oracle.sysman.vdkb.rew.VdkbReorgObjectPackage;

/**
 * IDL enum ReorgOptionType: what the reorganization wizard works on, chosen
 * objects of a schema, a whole tablespace, or repairing migrated rows. The
 * four values are the only instances, so they are compared with ==.
 */
public final class ReorgOptionType implements org.omg.CORBA.portable.IDLEntity
{
  public static final int _REORG_OPTION_UNKNOWN  = 0;
  public static final int _REORG_OPTION_SCHEMA   = 1;
  public static final int _REORG_OPTION_TBSP     = 2;
  public static final int _REORG_OPTION_MIGRATED = 3;

  public static final ReorgOptionType REORG_OPTION_UNKNOWN  = new ReorgOptionType(_REORG_OPTION_UNKNOWN);
  public static final ReorgOptionType REORG_OPTION_SCHEMA   = new ReorgOptionType(_REORG_OPTION_SCHEMA);
  public static final ReorgOptionType REORG_OPTION_TBSP     = new ReorgOptionType(_REORG_OPTION_TBSP);
  public static final ReorgOptionType REORG_OPTION_MIGRATED = new ReorgOptionType(_REORG_OPTION_MIGRATED);

  private ReorgOptionType(int value)
  {
    m_value = value;
  }

  public int value()
  {
    return m_value;
  }

  /**
   * @throws org.omg.CORBA.BAD_PARAM for a value outside the enum
   */
  public static ReorgOptionType from_int(int value)
  {
    switch (value)
    {
      case _REORG_OPTION_UNKNOWN:  return REORG_OPTION_UNKNOWN;
      case _REORG_OPTION_SCHEMA:   return REORG_OPTION_SCHEMA;
      case _REORG_OPTION_TBSP:     return REORG_OPTION_TBSP;
      case _REORG_OPTION_MIGRATED: return REORG_OPTION_MIGRATED;
      default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * A deserialized value (saved wizard attributes) becomes the shared instance again.
   */
  private Object readResolve()
  {
    return from_int(m_value);
  }

  private int m_value;
}
