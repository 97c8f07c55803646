package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;

/**
 * Holds the stored fields of a change plan. The option booleans round-trip through a single int
 * via getOptionFlags and setOptions.
 */
public class VbozPlanAttributes extends VboAttributesObject implements Cloneable
{
  /**
   * The Serial Version UID
   */
  static final long serialVersionUID =  3089510358977482625L;
  
  //-------------------------------------------------------------------------
  // Attributes.
  //-------------------------------------------------------------------------

  /**
   * Source database for plan.
   */
  String m_sourceDb= "";

  /**
   * Change plan description.
   */
  String m_description = "";

  /**
   * Plan type
   */
  int m_nType= 0;

  /**
   * Plan identifier.
   */
  int m_planId;

  /**
   * Current active user at the time of plan creation.
   */
  String m_currentcmusername = "";

  /**
   * Base (i.e. non fully-qualified) change plan object name.
   */
  String m_objectName = "";

  //-------------------------------------------------------------------------
  // Option flags: Keep in sync with the OPTS including in the SQL insert into
  // vbz$change_plans in the SQL overlap table.
  //-------------------------------------------------------------------------

  /**
   * Ignore physical attribute.
   */
  boolean m_ignPhys;

  /**
   * Ignore create tablespace.
   */
  boolean m_ignTblspc;

  /**
   * Preserve existing columns
   */
  boolean m_presCols;

  /**
   * Preserve existing col precision/length values
   */
  boolean m_presColPrec;

  /**
   * Preserve grants
   */
  boolean m_presGrants;

  /**
   * Match constraints by definition
   */
  boolean m_matchConsByDef;

  /**
   * Match constraints by definition: Ignore names for new constraints
   */
  boolean m_matchConsIgnoreNames;

  /**
   * Preserve existing constraints
   */
  boolean m_presConsts;

  /**
   * Update snapshots refresh dates
   */
  boolean m_updSnapRefDates;

  /**
   * Copy data state
   */
  boolean m_copyData;

  /**
   * Do Logical SQL Comparison state
   */
  boolean m_doLogSqlComp;

  /**
   * Online Reorg Enabled
   */
  boolean m_onlineReorgEnabled;

  /**
   * Online Reorg Primary
   */
  boolean m_onlineReorgPrimary;

  /**
   * Latest modified date.
   */
  String m_strModifiedDate = "";

  /**
   * Created date.
   */
  String m_strCreateDate = "";

  /**
   * Data mover plan ?
   */
  boolean m_dataMoverPlan;

  /**
   * Data Mover Percentage
   */
  int  m_dataMoverPercentage;

  /**
   * Propagate statistics
   */
  boolean m_propStatistics = false;

  /**
   * PMO Active ?
   */
  boolean m_PMOActive;

  /**
   * PMO Scale - default is -1.
   */
  int m_PMOScale = -1;

  /**
   * PMO Attributes
   */
  VbozPMOAttributes m_PMOAttr = new VbozPMOAttributes ();

//---------------------------------------------------------------------------

/**
 * Return a shallow copy of these attributes.
 *<p>
 * @return the cloned object, or null if cloning is not supported.
 */
  public Object clone ()
  {
    Object obj = null;
    try
    {
      // This class implements Cloneable, so Object.clone does not throw here unless a superclass
      // override does.
      obj = super.clone();
    }
    catch (CloneNotSupportedException e)
    {}

    return obj;
  }


//---------------------------------------------------------------------------

/**
 * Return the option flag settings as a single integer.
 *<p>
 * Important: Keep in sync with the OPTS in the SQL insert into
 * vbz$change_plans in the SQL overlap table.
 *<p>
 *
 * @see VbozPlanImpl
 * @return the option flags represented by a single integer.
 */
  int getOptionFlags ()
  {
    // Each option takes a fixed bit, e.g. ignPhys, presGrants and copyData give 1|0x10|0x800 =
    // 0x811 (2065). Bits 0x100 and 0x200 are never set here, and no field keeps them.
    int flags = 0;

    if (m_ignPhys)
    {
      flags |= 1;
    } // if

    if (m_ignTblspc)
    {
      flags |= 2;
    } // if

    if (m_presCols)
    {
      flags |= 4;
    } // if

    if (m_presColPrec)
    {
      flags |= 8;
    } // if

    if (m_presGrants)
    {
      flags |= 0x10;
    } // if

    if (m_matchConsByDef)
    {
      flags |= 0x20;
    } // if

    if (m_presConsts)
    {
      flags |= 0x40;
    } // if

    if (m_updSnapRefDates)
    {
      flags |= 0x80;
    } // if

    // The bits are not in field order: 0x400 follows 0x80 because 0x100 and 0x200 are skipped.
    if (m_matchConsIgnoreNames)
    {
      flags |= 0x400;
    } // if

    if (m_copyData)
    {
      flags |= 0x800;
    } // if

    if (m_doLogSqlComp)
    {
      flags |= 0x1000;
    } // if

    if (m_onlineReorgEnabled)
    {
      flags |= 0x2000;
    } // if

    // 0x10000 is used because 0x4000 and 0x8000 are already taken by PMOActive and propStatistics.
    // A new option must avoid every bit already in use.
    if (m_onlineReorgPrimary)
    {
      flags |= 0x10000;
    } // if

    if (m_PMOActive)
    {
      flags |= 0x4000;
    } // if

    if (m_propStatistics)
    {
      flags |= 0x8000;
    } // if

    return flags;
  }

//---------------------------------------------------------------------------

/**
 * Set the option flags from the supplied integer.
 *<p>
 *
 * @see #getOptionFlags()
 *<p>
 * @param options option flags as a single int
 */
  void setOptions (int options)
  {
    // Each VbozPlanImpl getter must test the same bit that getOptionFlags sets, or saving and
    // reloading a plan changes its options.
    m_ignPhys               = VbozPlanImpl.getIgnorePhysical( options );
    m_ignTblspc             = VbozPlanImpl.getIgnoreTablespace( options );
    m_presCols              = VbozPlanImpl.getPreserveColumns( options );
    m_presColPrec           = VbozPlanImpl.getPreserveColPrecision( options );
    m_presGrants            = VbozPlanImpl.getPreserveGrants( options );
    m_matchConsByDef        = VbozPlanImpl.getMatchConstsByDef( options );
    m_presConsts            = VbozPlanImpl.getPreserveConstraints( options );
    m_updSnapRefDates       = VbozPlanImpl.getUpdSnapRefDates( options );
    m_matchConsIgnoreNames  = VbozPlanImpl.getMatchConstsIgnoreNames( options );
    m_copyData              = VbozPlanImpl.getCopyDataState( options );
    m_doLogSqlComp          = VbozPlanImpl.getDoLogicalSQLCompareState( options );
    m_onlineReorgEnabled    = VbozPlanImpl.getOnlineReorgEnabled( options );
    m_onlineReorgPrimary    = VbozPlanImpl.getOnlineReorgMethodPrimary( options );
    m_PMOActive             = VbozPlanImpl.getPMOActive( options );
    m_propStatistics        = VbozPlanImpl.getPropagateStatistics( options );
  } // setOptions()

//---------------------------------------------------------------------------

} // class VbozPlanAttributes
