package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbol.VbolRefreshGroupImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupPackage.VbolSnapshot;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxRefreshGroupDepend;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Work item responsible for identifying differences between two
* refresh groups and repairing those differences.
*
*/
public class VbztRefreshGroupWorkItem extends VbztSchemaWorkItem
{
  /**
   * These rule tables are static, so every refresh group work item shares one pair; the static
   * block fills them once, when the class loads.
   */
  private static VbzuRuleHash   m_alterHash     = new VbzuRuleHash();
  private static VbzuRuleHash   m_validityHash  = new VbzuRuleHash();
  /**
   * When set, the create and drop-create generators emit no steps. The alter generators never read
   * it.
   */
  private boolean m_doNotProcess = false;

  static
  {
    // Schema and object name changes map to the False rule, and the other listed attributes to
    // True. START_DATE, NEXT_DATE and INTERVAL each get their own VbztRGRefDateCA rule.
    m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.REFGROUP_RBS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.START_DATE, new VbztRGRefDateCA());
    m_alterHash.put(VbzuDiffAttribute.NEXT_DATE, new VbztRGRefDateCA());
    m_alterHash.put(VbzuDiffAttribute.INTERVAL, new VbztRGRefDateCA());
    m_alterHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PUSH_DEFERRED, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.REFRESH_AFTER_ERRS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.IMPLICIT_DESTROY, VbztDiffRule.True);
    // Only the schema and object names carry validity rules.
    m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.SchemaNameVC);
    m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.ObjectNameVC);
  }

  /** Constructor.
  */
  public VbztRefreshGroupWorkItem()
  {

  }


  void setDoNotProcess(boolean doNotProcess)
  {
    m_doNotProcess = doNotProcess;
  }

  VbztWorkItemStats getWorkItemStats()
  {
    return m_wist.refGroupStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }

  /**
   * Dependents are looked up by this item's object and schema name, on the translator's session.
   * The query has already run when it is returned.
   */
  protected VboxDependQuery queryDependents(VbztTranslator trans)
  throws VdbSQLException,
         VdbLostConnectionException
  {
    VboxRefreshGroupDepend dq;

    dq = new VboxRefreshGroupDepend(trans.getSession());
    dq.getDependents(getObjectName(),getSchemaName());
    return dq;
  }

  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return new VbolRefreshGroupImpl();
  }

  /** Returns the object type solely for the purposes of constructing the
      names of diff subobjects.
      @return the refresh group object type
  */
  public int getVxxObjectType()
  {
    return 31;
  } // getVxxObjectType

  /** This method either corrects a dependency situation or builds a
         dependency so this work item may be processed later.
         @param          trans           modify the diffqueue here.
         @param          currentDiff     this is the current diff whose dependency you want to check.
         @return         always false; the diff item has been inspected.
  */
  protected boolean checkAndAddDependency( VbztTranslator trans, VbzuDiffEntry currentDiff )
  {
    String              dependObjectType = null;
    String              dependSubType   = null;
    String              dependName  = null;
    String                              dependRelation    = null;
    boolean                             dependExists = true;

    // The result is always false, whether or not a dependency was added. Only the two attribute
    // types below add one.
    switch( currentDiff.getAttributeType().getAttributeType() )
    {
    case 31:
      dependRelation    = "OWNER";
      dependObjectType  =
        "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
      // The diff's new value must be a string value, or the cast fails.
      dependName   = ((VbzuStringDiffValue) currentDiff.getNewValue() ).stringValue();
      //map it
      if( !m_wasExemplar )
        dependName = trans.getSchemaMap().applyMap( dependName );
      //put the new schema back
      currentDiff.setNewValue( new VbzuStringDiffValue( dependName ) );
      //create the schema diff object if it doesn't exist
      dependExists = true;
    break;

    case 179:
      dependRelation    = "STORAGE";
      dependObjectType  =
        "oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem";
      dependName   = ((VbzuStringDiffValue) currentDiff.getNewValue() ).stringValue();
      // An empty name or the literal "NULL" means no named rollback segment, so nothing is added.
      // Unlike the whole-object check, "<DEFAULT>" and a single space still count as names here.
      if( dependName.length() != 0 && ! dependName.equals( "NULL" ) )
      {
        // a named rollback segment: add the dependency below
      }
      else
        return false;
    break;

    default:
      return false;
    }

    // dependSubType is still null in both branches.
    addDependentElement( dependObjectType,
                         dependSubType,
                         dependName,
                         VxxTypeConstants.typeIndextoName(31),
                         getSchemaName(),
                         getObjectName(),
                         dependExists,
                         dependSubType,
                         dependRelation,
                         trans );
    return false;
  }

  //
  // checkAndAddDependency
  //
  /**
  * Gathers dependency information for this refresh group and stores
  * the information in the <CODE>VbztTranslator</CODE> object.
  *
  * @param        trans
  *               The <CODE>VbztTranslator</CODE> for which the 
  *               dependencies are to be stored.
  */
  protected void checkAndAddDependency(VbztTranslator trans)
  {
    // get the refresh group to ask its dependencies
    VbolRefreshGroupImpl rg =
      (VbolRefreshGroupImpl)getVboDBObjectImpl();

    // Without a loaded refresh group nothing is recorded, not even the dependencies the superclass
    // would add.
    if ( rg == null )
      return;

    super.checkAndAddDependency(trans);

    try
    {
      String dependObjectType = null;  
      String dependName  = null;
      String dependRelation  = null;
      boolean dependExists = true;
      
      // Every refresh group depends on its owner.

      String objectClass = VxxTypeConstants.typeIndextoName(31);

      // there is a dependency between the refresh group and the owner
      dependRelation  = "OWNER";
      dependObjectType  =
        "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
      // The owner dependency is always added and marked as existing.
      dependName = getSchemaName();
      
      addDependentElement(dependObjectType,
                          null,             // no subtype
                          dependName,       // owner of the object
                          objectClass,      
                          getSchemaName(),  // owner of the object
                          getObjectName(),
                          true,
                          null,
                          dependRelation,
                          trans);


      // A named rollback segment is a storage dependency.
      String rollbackSegment = rg.getRollbackSegment();
      // Any of these values means the group names no rollback segment. "<DEFAULT>" is matched in
      // any case, using the translator's locale.
      if ( rollbackSegment == null ||
          rollbackSegment.toUpperCase(trans.getLocale()).equals("<DEFAULT>") ||
          rollbackSegment.equals( " " ) ||
          rollbackSegment.equals( "" ) ||
          rollbackSegment.equals( "NULL" ))
      {
        // no dependency here
      }
      else
      {
        dependObjectType =
          "oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem";
        dependRelation = "STORAGE";
        dependName =
          rollbackSegment;
        addDependentElement(dependObjectType,
                            null,                    // no subtype
                            dependName,              // rlbk segment
                            objectClass,             // object class
                            getSchemaName(),         // owner
                            getObjectName(),         // refresh group name
                            true,
                            null,
                            dependRelation,
                            trans);
      }

      // there is a dependency between the refresh group and the snap
      dependRelation = "SNAPSHOT";
      dependObjectType = "oracle.sysman.vbz.vbzt.VbztSnapshotWorkItem";
      // Snapshot dependencies are marked as not existing, unlike the owner and rollback segment.
      dependExists = false;

      // add the snapshot dependencies
      VbolSnapshot[] snaps = rg.getSnapshots();
   
      for ( int i =0; i < snaps.length; i++ )
      {
        addDependentElement(dependObjectType,
                            snaps[i].schema,  // snapshot schema
                            snaps[i].name,    // snapshot name
                            objectClass,
                            getSchemaName(),
                            getObjectName(),
                            dependExists,
                            null,
                            dependRelation,
                            trans,
                            "0003");

        VbztSnapshotWorkItem wi =
          (VbztSnapshotWorkItem)trans.findWorkItem(
            false,
            VbztWorkItem.vxxObjTypeToWorkItemString(32),
            snaps[i].schema,
            snaps[i].name,
            getVxxObjectType(),
            getEntryKey());

        // With no work item, or one without a loaded object, the snapshot is recorded on the right
        // as an existence change from TRUE to FALSE, keyed "schema.name", for example "S.SNAP1".
        if ( wi == null || wi.getVboDBObjectImpl() == null )
        {
          // The snapshot doesn't exist yet: record it as leaving the
          // refresh group.
          insertRightDiffs(
            new VbzuDiffEntry(
              VbzuDiffAttribute.EXISTENCE,
              VbzuDiffSubobject.SNAPSHOT,
              new VbzuDiffSubobjectId(
                snaps[i].schema + "." + snaps[i].name),
              VbzuBoolDiffValue.TRUE,
              VbzuBoolDiffValue.FALSE));
        }
      }
    }
    catch ( VboInsufficientInitException e)
    {
      // Dependencies added before the exception stay recorded. The failure is logged as an impact
      // and traced.
      trans.logImpact("0009", "0002",
                      new VbztComment("0008","2123"),
                      new VbztComment(
                        "1019"),
                      getVxxObjectType(),
                      getEntryKey());
      VxxtTRACE.stackTrace( e );
    }
  }

  /**
  * Dropping a refresh group through DDL text is not supported; this
  * logs an impact and returns no text.
  *
  * @param silent
  *        A <CODE>boolean</CODE> indicating whether the roll forward DDL
  *        should be silent about errors.
  * @return       always null.
  */
  protected String getDropText(boolean silent)
    throws VboInsufficientInitException
  {
    // Nothing drops the group here: the impact is logged, the stack traced and null returned.
    m_wist.logImpact("0009", "0002",
                     new VbztComment(
                       "3120",
                       "1008"),
                     new VbztComment(
                       "1019"),
                     getVxxObjectType(),
                     getEntryKey());
    VxxtTRACE.stackTrace();
    return null;
  }

  /**
  * Generates the steps that create the right refresh group, rolled back
  * by its drop.
  */
  protected void genRightCreateCP(VbztScript ap)
    throws VboInsufficientInitException,
           VdbSQLException,
           VdbLostConnectionException
  {
    if ( m_doNotProcess )
      return;

    VbolRefreshGroupImpl rg =
      (VbolRefreshGroupImpl)getVboDBObjectImpl();

    if ( rg != null )
    {
      // do all the checks and return CREATE syntax
      Vector commands = rg.getPlSQLVector( VboDBObjectImpl.DEFINITION );
      // The rollback vector holds the drop first, then the snapshot definitions. It must match
      // commands position by position, so with two snapshots commands must hold three entries.
      Vector commandsVector = new Vector();

      // the create is rolled back by the drop
      commandsVector.addElement( rg.getDropPlSQL() );

      // handle the snapshots
      Vector vec = rg.doSnapshotsVector(false, false,
                                        VboDBObjectImpl.DEFINITION);
      for (Enumeration e = vec.elements(); e.hasMoreElements();)
      {
        commandsVector.addElement( e.nextElement() );
      }

      // if the two are different, there's a problem!
      if ( commands.size() != commandsVector.size() )
      {
        // On a size mismatch no step is put, because steps pair forward and rollback commands by
        // position.
        m_wist.logImpact("0009", "0002",
                         new VbztComment(
                           "3120",
                           "1060"),
                         new VbztComment(
                           "1019"),
                         getVxxObjectType(),
                         getEntryKey());
        return;
      }

      // always do the commands
      boolean first_step = true;
      for (Enumeration cmd = commands.elements(),
             rb_cmd = commandsVector.elements();
           cmd.hasMoreElements();)
      {
        // Only the first step, the create, is paired with the drop. The later snapshot commands
        // get a NO_OP rollback because the drop covers them.
        ap.putStep( null,
                    VbztScript.PLSQL,
                    (String)cmd.nextElement(),
                    first_step ? VbztScript.PLSQL : VbztScript.NO_OP,
                    first_step ? (String)rb_cmd.nextElement() : null );
        first_step = false;
      }
    }
  }

  /**
  * Generate a script step to alter the left configuration back to its
  * original form.
  *
  * @exception    VboInsufficientInitException
  * @exception    VdbSQLException
  * @exception    VdbLostConnectionException
  */
  protected void genLeftAlterCP(VbztScript ap)
    throws VboInsufficientInitException,
           VdbSQLException,
           VdbLostConnectionException
  {
    String st;
    String rb_st;
    VbolRefreshGroupImpl rg =
      (VbolRefreshGroupImpl)getVboDBObjectImpl();

    if ( rg != null )
    {
      // Forward commands come from the current state. Rollback commands come from the swapped
      // state, and the second switch leaves the object as it was found.
      Vector v = rg.doSnapshotsVector(false,false,VboDBObjectImpl.SHOW_SQL);
      rg.switchOriginalAndCurrent();
      Vector rb_v = rg.doSnapshotsVector(true,false,VboDBObjectImpl.SHOW_SQL);
      rg.switchOriginalAndCurrent();

      // if the two are different, there's a problem!
      if ( v.size() != rb_v.size() )
      {
        // On a size mismatch no step is put, and the state reset below is skipped too.
        m_wist.logImpact("0009", "0002",
                         new VbztComment(
                           "3120",
                           "1060"),
                         new VbztComment(
                           "1019"),
                         getVxxObjectType(),
                         getEntryKey());
        return;
      }

      Enumeration cmd = v.elements();
      Enumeration rb_cmd = rb_v.elements();
      while ( cmd.hasMoreElements() )
      {
        st = (String)cmd.nextElement();
        rb_st = (String)rb_cmd.nextElement();

        ap.putStep(
          null,
          VbztScript.PLSQL,
          st,
          VbztScript.PLSQL,
          rb_st );
      }

      // reset: current is brought to original state
      rg.setOriginalToCurrent( 2 );
    } // end rg != null
  } // genLeftAlterCP


  /**
  * Generate a script step to alter the right configuration to its
  * destined form.
  *
  * @exception    VboInsufficientInitException
  * @exception    VdbSQLException
  * @exception    VdbLostConnectionException
  */
  protected void genRightAlterCP(VbztScript ap)
    throws VboInsufficientInitException,
           VdbSQLException,
           VdbLostConnectionException
  {
    String st;
    String rb_st;
    VbolRefreshGroupImpl rg =
      (VbolRefreshGroupImpl)getVboDBObjectImpl();

    if ( rg != null )
    {
      // Same pattern as the left alter: rollback comes from the swapped state, and the second
      // switch restores it.
      Vector v = rg.getPlSQLVector( VboDBObjectImpl.SHOW_SQL,true,true );

      rg.switchOriginalAndCurrent();
      Vector rb_v = rg.getPlSQLVector( VboDBObjectImpl.SHOW_SQL,true,true );
      rg.switchOriginalAndCurrent();

      // if the two are different, there's a problem!
      if ( v.size() != rb_v.size() )
      {
        // On a size mismatch no alter step is put.
        m_wist.logImpact("0009", "0002",
                         new VbztComment(
                           "3120",
                           "1060"),
                         new VbztComment(
                           "1019"),
                         getVxxObjectType(),
                         getEntryKey());
        return;
      }

      Enumeration cmd = v.elements();
      Enumeration rb_cmd = rb_v.elements();

      while ( cmd.hasMoreElements() )
      {
        st = (String)cmd.nextElement();
        rb_st = (String)rb_cmd.nextElement();

        ap.putStep(
          null,
          VbztScript.PLSQL,
          st,
          VbztScript.PLSQL,
          rb_st );
      }
    } // end rg != null
  } // genRightAlterCP

  // genLeftDropCP is identical to genLeftDropCreateCP
  protected void genLeftDropCP(VbztScript ap)
    throws VboInsufficientInitException,
           VdbSQLException,
           VdbLostConnectionException
  {
    // Delegating makes drop and drop-create emit identical steps.
    genLeftDropCreateCP(ap);
  }

  /**
  * Generates the steps that drop the left refresh group. The snapshot
  * commands only appear on the rollback side; the drop itself is rolled
  * back by recreating the refresh group.
  */
  protected void genLeftDropCreateCP(VbztScript ap)
    throws VboInsufficientInitException,
           VdbSQLException,
           VdbLostConnectionException
  {
    if ( m_doNotProcess )
      return;

    VbolRefreshGroupImpl rg = (VbolRefreshGroupImpl)getVboDBObjectImpl();

    if ( rg != null )
    {
      Vector v = rg.doSnapshotsVector(false,false,VboDBObjectImpl.SHOW_SQL);
      Vector rb_v = rg.doSnapshotsVector(false,false,VboDBObjectImpl.DEFINITION);
      Vector full = new Vector();

      // full holds the SHOW_SQL snapshot commands first, then the DEFINITION ones, matching the
      // order of rb_full below.
      for ( Enumeration e = v.elements(); e.hasMoreElements(); )
      {
        full.addElement( e.nextElement() );
      }
      for ( Enumeration e = rb_v.elements(); e.hasMoreElements(); )
      {
        full.addElement( e.nextElement() );
      }

      // number of leading steps that only carry a rollback command
      int k = full.size();
      // The drop is the last forward command. k counts the snapshot commands placed before it: two
      // SHOW_SQL and two DEFINITION commands give k = 4 and five entries in full.
      full.addElement(rg.getDropPlSQL() );

      // Snapshot rollback commands are built from the swapped state. The second switch restores
      // the object before the DEFINITION vector is read from the current state.
      rg.switchOriginalAndCurrent();
      rb_v = rg.doSnapshotsVector(true,false,VboDBObjectImpl.SHOW_SQL);
      rg.switchOriginalAndCurrent();
      // Unlike rb_v, this rollback vector is built from the current, unswapped state.
      Vector rb_ddl = rg.doSnapshotsVector(true,false,VboDBObjectImpl.DEFINITION);
      Vector rb_full = new Vector();
      for ( Enumeration e = rb_v.elements(); e.hasMoreElements(); )
      {
        rb_full.addElement( e.nextElement() );
      }
      for ( Enumeration e = rb_ddl.elements(); e.hasMoreElements(); )
      {
        rb_full.addElement( e.nextElement());
      }

      // the drop is rolled back by recreating the refresh group
      rb_full.addElement( rg.doCreateRefreshGroupVector( false )
                          .elementAt(0));

      // if the two are different, there's a problem!
      if ( rb_full.size() != full.size() )
      {
        // rb_full must match full entry for entry. On a mismatch no step is put, since pairing by
        // position would misalign or run out of rollback commands.
        m_wist.logImpact(
          "0009",
          "0002",
          new VbztComment(
            "3120",
            "1060"),
          new VbztComment(
            "1019"),
          getVxxObjectType(),
          getEntryKey());
        return;
      }

      // k drops by one each pass. The first k steps run nothing forward and carry only a rollback
      // command; the last step runs the drop, with the re-create as its rollback. With k = 4 and
      // five entries, steps one to four are rollback-only and step five is the drop.
      for ( Enumeration e = full.elements(),
              rb_e = rb_full.elements();
            e.hasMoreElements();
            k-- )
      {
        if ( k > 0 )
        {
          // skip the forward command, keep only its rollback
          e.nextElement();
          ap.putStep( null,
                      VbztScript.NO_OP,
                      null,
                      VbztScript.PLSQL,
                      (String)rb_e.nextElement() );
        }
        else
        {
          ap.putStep( null,
                      VbztScript.PLSQL,
                      (String)e.nextElement(),
                      VbztScript.PLSQL,
                      (String)rb_e.nextElement() );
        }
      }

    } // end rg != null
  }

  /**
  * Generates a script step to create the right configuration from
  * scratch.
  *
  * @exception    VboInsufficientInitException
  * @exception    VdbSQLException
  * @exception    VdbLostConnectionException
  */
  protected void genRightDropCreateCP(VbztScript ap)
    throws VboInsufficientInitException,
           VdbSQLException,
           VdbLostConnectionException
  {
    if ( m_doNotProcess )
      return;

    VbolRefreshGroupImpl rg =
      (VbolRefreshGroupImpl)getVboDBObjectImpl();

    if ( rg != null )
    {
      // do all the checks and return CREATE syntax
      Vector commands = rg.getPlSQLVector( VboDBObjectImpl.DEFINITION );
      Vector commandsVector = new Vector();

      // the create is rolled back by the drop
      commandsVector.addElement( rg.getDropPlSQL() );

      // handle the snapshots
      Vector vec = rg.doSnapshotsVector(false, false,
                                        VboDBObjectImpl.DEFINITION);
      for (Enumeration e = vec.elements(); e.hasMoreElements();)
      {
        commandsVector.addElement( e.nextElement() );
      }

      // if the two are different, there's a problem!
      if ( commands.size() != commandsVector.size() )
      {
        // On a size mismatch no step is put.
        m_wist.logImpact("0009", "0002",
                         new VbztComment(
                           "3120",
                           "1060"),
                         new VbztComment(
                           "1019"),
                         getVxxObjectType(),
                         getEntryKey());
        return;
      }

      /*
       * commands always has the create sequence which we place into the first
       * step so that we'll know not to process the N+1 statements in the
       * rollback steps since we handled them in the first one.
       */
      boolean first_step = true;
      for (Enumeration cmd = commands.elements(),
             rb_cmd = commandsVector.elements();
           cmd.hasMoreElements();)
      {
        // Only the first step, the create, is paired with the drop. The later snapshot commands
        // get a NO_OP rollback because the drop covers them. The remaining entries of
        // commandsVector are never read.
        if(first_step == true)
        {
          ap.putStep(
            null,
            VbztScript.PLSQL,
            (String)cmd.nextElement(),
            VbztScript.PLSQL,
            (String)rb_cmd.nextElement() );
          first_step = false;
        }
        else
        {
          ap.putStep(
            null,
            VbztScript.PLSQL,
            (String)cmd.nextElement(),
            VbztScript.NO_OP,
            null );          
        }
      }
    }
  }

  protected void renameMsg( VbzuDBObjectId oldId , VbzuDBObjectId newId , String objectClass , String subobjectName , VbztTranslator trans )
  {
    trans.writeLogLine( new VbztComment(
      "3201",
      getEntryKey(),
      oldId.toString(),
      newId.toString()) );

    VbzuDiffEntry rs_entry;

    // A schema rename may yield one right-side diff; nothing is inserted when handleSchemaRename
    // returns null.
    if( objectClass == "OWNER" )
    {
      rs_entry =
        handleSchemaRename(
          oldId ,
          newId ,
          trans );

      if( rs_entry != null )
        insertRightDiffs( rs_entry );
    }
    else if( objectClass == "SNAPSHOT" )
    {
      // synthesize two diffs: one referring to left drop, one to right
      // create.
      insertLeftDiffs(
        new VbzuDiffEntry(
          VbzuDiffAttribute.EXISTENCE,
          VbzuDiffSubobject.SNAPSHOT,
          new VbzuDiffSubobjectId( oldId.getQualifiedName() ),
          VbzuBoolDiffValue.TRUE,
          VbzuBoolDiffValue.FALSE ) );

      // Together with the left diff above, this turns a snapshot rename into a drop of the old
      // qualified name on the left and a create of the new one on the right.
      insertRightDiffs(
        new VbzuDiffEntry(
          VbzuDiffAttribute.EXISTENCE,
          VbzuDiffSubobject.SNAPSHOT,
          new VbzuDiffSubobjectId( newId.getQualifiedName() ),
          VbzuBoolDiffValue.FALSE,
          VbzuBoolDiffValue.TRUE ) );
    }
    else
    {
      // Renames of any other class are not handled here. They are only logged as an impact.
      trans.logImpact(
        "0009",
        "0002",
        new VbztComment(
          "2002",
          oldId.toString(),
          newId.toString() ),
        new VbztComment(
          "1017"),
        getVxxObjectType(),
        getEntryKey());
    }
  }


  // Called when a snapshot's membership in this refresh group may have
  // changed; records the difference as a snapshot existence diff.
  //
  protected void snapshotRefGroupMsg(
    String sname,
    String oname,
    boolean exists,
    String refSchemaName,
    VbztTranslator trans )
  {
    VbolRefreshGroupImpl rg = (VbolRefreshGroupImpl)getVboDBObjectImpl();

    if( rg!=null)
    {
      try
      {
        // Membership compares schema and name with equals, so both must match exactly, including
        // case.
        VbolSnapshot snap[] = rg.getSnapshots();
        boolean found = false;

        for( int i = 0 ; i < snap.length ; i++ )
          if( snap[i].schema.equals( sname ) &&
              snap[i].name.equals( oname ) )
          {
            found = true;
            break;
          }

        // A diff is added only when existence and membership disagree. exists true and found false
        // gives FALSE to TRUE; exists false and found true gives TRUE to FALSE; agreement adds
        // nothing.
        if( exists ^ found )
          {
            VbzuDiffEntry my_diff = null;

            if( exists ) // snapshot exists but is not in the group
              my_diff =
                new VbzuDiffEntry(
                  VbzuDiffAttribute.EXISTENCE,
                  VbzuDiffSubobject.SNAPSHOT,
                  new VbzuDiffSubobjectId(
                    sname + "." + oname ),
                  VbzuBoolDiffValue.FALSE,
                  VbzuBoolDiffValue.TRUE );
            else      // snapshot is in the group but does not exist
              my_diff =
                new VbzuDiffEntry(
                  VbzuDiffAttribute.EXISTENCE,
                  VbzuDiffSubobject.SNAPSHOT,
                  new VbzuDiffSubobjectId(
                    sname + "." + oname ),
                  VbzuBoolDiffValue.TRUE,
                  VbzuBoolDiffValue.FALSE );

            insertRightDiffs( my_diff );
          } // end if exists vs. found
      }
      catch (VboInsufficientInitException e)
      {
        // When the snapshots cannot be read, no diff is added; the failure is logged and traced.
        trans.logImpact("0009", "0002",
                        new VbztComment(
                          "0008",
                          "2123"),
                        new VbztComment(
                          "1019"),
                        getVxxObjectType(),
                        getEntryKey());
        VxxtTRACE.stackTrace( e );
      }
    }
  }  // end snapshotRefGroupMsg
}
