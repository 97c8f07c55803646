/*
 * Plans how one database index changes between its current and target definitions, and turns that
 * plan into paired forward and undo script steps. The per-entry dependency check reads diff
 * entries and sets the retarget, column-list, bitmap and on-table flags. The whole-object check
 * then adds owner, base-object and tablespace dependencies. handlePKsUsingIndex runs once unless a
 * state change clears its guard; it applies the right diffs to this index and its table, finds
 * keys that drop with the index, and reverts both. Parent messages adjust state and diffs before
 * the gen methods emit steps and update tablespace bookkeeping.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosClusterPackage.VbosClusterColumn;
import oracle.sysman.vbo.vbos.VbosIndColumnList;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosIndexPackage.VbosIndColumn;
import oracle.sysman.vbo.vbos.VbosOneIndexPartitionImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vbos.VbosTablePackage.VbosTabConstraint;
import oracle.sysman.vbo.vbox.VboxClusterDepend;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztIndexWorkItem extends VbztSchemaWorkItem
{
	// Object description used for index partitions in tablespace bookkeeping.
	private static String m_objDesc = new StringBuffer().append(VxxTypeConstants.typeIndextoName(4))
			.append(" PARTITION").toString();
	// True if a primary/unique key on the table drops with this index (proceed side).
	private boolean m_primaryWillDropProceed = false;
	// True if a primary/unique key on the table drops with this index (revert side).
	private boolean m_primaryWillDropRevert = false;
	// True if the index's base object was retargeted.
	private boolean m_retargeted = false;
	// True if this index's table<->cluster status will change.
	private boolean m_changedWhetherOnTable = false;
	// True if the list of columns changed.
	private boolean m_columnListChanged = false;
	// True if BITMAP changed.
	private boolean m_bitmapChange = false;	
	// True if the index has already been dropped.
	private boolean m_alreadyDropped = false;
	// Set after we process PK's that use this index.
	private boolean m_PKsUsingIndexHandled = false;
	// Set after we've validated index type, so we don't do it more than once.
	private boolean m_indexTypeChecked = false;
	// Local partitions rebuilt by user moves; rebuilt again on revert.
	private Vector m_localPartitionsToRebuild = null;
	// Set if we need to rebuild the (non-local) index on revert.
	private boolean m_rebuildIndexOnRevert = false;
	// Scratch tablespace in case we need to rebuild.
	private String m_scratchTS = null;
	// Set once the index has been rebuilt to m_scratchTS.
	private boolean m_rebuiltToScratchTS = false;
	// Keeps track of partitions auto-dropped due to user-dropped partitions.
	private int m_localPartitionsAutoDropped = 0;

	/**
	 * Shared by all instances and filled only by the static block at the end of the class.
	 * getAlterHash returns this map, which pairs each diff attribute with either a fixed rule such
	 * as VbztDiffRule.True or False, or a rule object.
	 */
	public static VbzuRuleHash m_alterHash = new VbzuRuleHash();
	/**
	 * Filled alongside the alter map in the static block and returned by getValidityHash. Four
	 * attributes, LOGGING, FORCE_REBUILD, BUFFERPOOL and LOCAL_PARTITION, get an alter rule but no
	 * validity rule.
	 */
	public static VbzuRuleHash m_validityHash = new VbzuRuleHash();

	/**
	 * Holds one VbztIndexTSDropCreate per dropCreateTSMsg call, each pairing a subobject name with
	 * a tablespace name. It stays null until the first record. Readers therefore test
	 * tablespaceDropCreatesExist before scanning, instead of calling the getter, which would
	 * allocate the list.
	 */
	private Vector m_TSDropCreates = null;
	
	/**
	 * Creates the list on the first call. After any call, tablespaceDropCreatesExist reports true
	 * even if nothing was added, which is why the lookup helpers check existence first.
	 */
	private Vector getTablespaceDropCreates() 
	{
		if( m_TSDropCreates == null ) 
		{
			m_TSDropCreates = new Vector();
		}

		return m_TSDropCreates;
	}

	private boolean tablespaceDropCreatesExist() 
	{
		return( m_TSDropCreates != null );
	}

	/**
	 * Returns the tablespace of the first recorded entry whose subobject name equals partName, or
	 * null when nothing matches or nothing was recorded. For records (P1, TS_A) and (P2, TS_B), a
	 * lookup of P2 returns TS_B. genRightAlterMoveUL uses a non-null result to restore that
	 * partition's tablespace in the original version.
	 */
	private String partitionsDropCreatedTS(String partName)
	{
		String tsName = null;
		
		if( tablespaceDropCreatesExist() ) 
		{
			Vector besOps = getTablespaceDropCreates();

			for(int i = 0; i < besOps.size(); ++i ) 
			{
				VbztIndexTSDropCreate rebuildAndMove = (VbztIndexTSDropCreate) besOps.elementAt(i);

				if(rebuildAndMove.getSubobjectName().equals(partName)) 
				{
					tsName = rebuildAndMove.getTablespaceName();
					break;
				}
			}
		}
		return tsName;
	}	

	/**
	 * Reports whether any recorded entry has an empty subobject name. genLeftAlterMoveUL and
	 * genRightAlterMoveUL test this before touching the index's default tablespace rather than a
	 * single partition. Returns false when no list exists.
	 */
	private boolean indexDropCreatedTS()
	{
		if( tablespaceDropCreatesExist() ) 
		{
			Vector besOps = getTablespaceDropCreates();

			for(int i = 0; i < besOps.size(); ++i ) 
			{
				VbztIndexTSDropCreate rebuildAndMove = (VbztIndexTSDropCreate) besOps.elementAt(i);

				if( rebuildAndMove.getSubobjectName().equals("") ) 
				{
					return true;
				}
			}
		}
		return false;
	}	

	/**
	 * Returns the indexStats member of the translator's statistics object, so this item's counts
	 * are kept with that bucket.
	 */
	VbztWorkItemStats getWorkItemStats()
	{
		return m_wist.indexStats;
	} 

	protected VbzuRuleHash getAlterHash() { return m_alterHash; }
	protected VbzuRuleHash getValidityHash() { return m_validityHash; }

	/**
	 * Reads one diff entry and records what it implies: flags for column-list, on-table, retarget
	 * and bitmap changes, and at most one dependency on a user, tablespace, table or cluster work
	 * item. For owner and schema entries it writes the schema-mapped name back into the entry, so
	 * later steps see mapped names. It always returns false, including when the impl is null and
	 * after logging an impact for a VboInsufficientInitException.
	 */
	protected boolean checkAndAddDependency(VbztTranslator wist, VbzuDiffEntry lde)
	{
		// Tease out dependencies from a single diff entry.

		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();

		if ( index == null )
		{
			return false;
		}

		try
		{
			String parentClass = null;
			String parentSchema = null;
			String parentName = null;
			String fkName = null;
			String reason = null;
			// Neither of these changes anywhere in this method, so every dependency added here is
			// required and carries no FK name.
			boolean depRequired = true;

			switch (lde.getAttributeType().getAttributeType())
			{
				// Only a change on a column subobject sets the column-list flag; the same
				// attribute type on other subobjects is ignored. handlePKsUsingIndex reads the
				// flag to move column-key names in the translator's maps.
				case 1:
					if (lde.getSubObjectType().equals(VbzuDiffSubobject.COLUMN))
					{
						m_columnListChanged = true;
					}
					break;

				case 13:
					// The new value is upper-cased in the translator's locale before it is
					// compared with "<DEFAULT>", so "<default>" also matches. A default or empty
					// name leaves reason null and adds no tablespace dependency.
					parentName = ( (VbzuStringDiffValue) lde.getNewValue() ).stringValue();

					if (! parentName.toUpperCase(wist.getLocale()).equals("<DEFAULT>") &&
					     parentName.length() != 0)
					{
						parentClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
						reason = "STORAGE";
					}
					break;

				case 31:
					parentName = ( (VbzuStringDiffValue) lde.getNewValue() ).stringValue();
					parentClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
					// Only a work item not built from an exemplar maps the owner through the
					// schema map. Either way the entry's new value is replaced, so script text
					// built from the entry later uses the same name as the dependency.
					if( ! m_wasExemplar )
					{
						parentName = wist.getSchemaMap().applyMap( parentName );
					}
					lde.setNewValue( new VbzuStringDiffValue( parentName ) );
					reason = "OWNER";
					break;

				case 61:
					m_changedWhetherOnTable = true;
					// No dependencies though.
					break;

				// The schema entry is mapped and written back as in the owner case. The dependency
				// is added here only when no ON_OBJECT entry exists, with the parent name taken
				// from the current impl; otherwise that entry's own case adds it with the new
				// object name. The on-table status prefers an ON_TABLE diff over the impl. A
				// cluster parent is also registered in the translator's name map under type value
				// 4.
				case 62:
				{
					m_retargeted = true;

					String toSchema = ( (VbzuStringDiffValue) lde.getNewValue() ).stringValue();
					if( ! m_wasExemplar )
					{
						toSchema = wist.getSchemaMap().applyMap( toSchema );
					}
					lde.setNewValue( new VbzuStringDiffValue( toSchema ) );

					VbzuDiffEntry sdeOnObject = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(),
						VbzuDiffAttribute.ON_OBJECT);
					if (sdeOnObject == null)
					{
						VbzuDiffEntry sdeOnTable =
							VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(),
								VbzuDiffAttribute.ON_TABLE);
						boolean isOnTable;
						if (sdeOnTable == null)
						{
							isOnTable = index.isOnTable();
						}
						else
						{
							isOnTable = ((VbzuBoolDiffValue) sdeOnTable.getNewValue()).booleanValue();
						}
						parentSchema = toSchema;
						parentName = index.getOnObject();
						if( isOnTable )
						{
							parentClass = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";
						}
						else
						{
							parentClass = "oracle.sysman.vbz.vbzt.VbztClusterWorkItem";
							m_wist.insertName( 4, parentSchema, parentName, null,
								getVxxObjectType(), getSchemaName(), getObjectName() );
						}

						reason = "ON_OBJECT";
					}

					// When an ON_OBJECT entry exists, both locals are still null here. The pair
					// kept for handlePKsUsingIndex therefore ends up holding whatever the retarget
					// case that runs last stores.
					m_oldNewOnSchema = parentSchema;
					m_oldNewOnObject = parentName;

					break;
				}

				// Takes the new schema from an ON_SCHEMA entry if one exists, else from the impl,
				// and the parent name from this entry. A move from a cluster to a table removes
				// the old cluster registration from the name map; a move onto a cluster registers
				// the new pair. Example: an index on cluster C that moves to table T, with
				// ON_TABLE true, drops the entry for C and adds a table dependency on T.
				case 63:
				{
					m_retargeted = true;

					VbzuDiffEntry sdeOnSchema = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(),
						VbzuDiffAttribute.ON_SCHEMA);
					String newSchema = index.getOnSchema();
					if (sdeOnSchema != null)
					{
						newSchema = ((VbzuStringDiffValue) sdeOnSchema.getNewValue()).stringValue();
					}
					parentSchema = newSchema;
					parentName = ( (VbzuStringDiffValue) lde.getNewValue() ).stringValue();

					VbzuDiffEntry sdeOnTable =
						VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(),
							VbzuDiffAttribute.ON_TABLE);
					boolean wasOnTable = index.isOnTable();
					boolean isOnTable;
					if (sdeOnTable == null)
					{
						isOnTable = wasOnTable;
					}
					else
					{
						isOnTable = ((VbzuBoolDiffValue) sdeOnTable.getNewValue()).booleanValue();
					}
					if( isOnTable )
					{
						parentClass = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";
						if( ! wasOnTable )
						{
							wist.removeName( 4, index.getOnSchema(), index.getOnObject(), null,
								getVxxObjectType(), getSchemaName(), getObjectName() );
						}
					}
					else
					{
						parentClass = "oracle.sysman.vbz.vbzt.VbztClusterWorkItem";
						m_wist.insertName( 4, parentSchema, parentName, null,
							getVxxObjectType(), getSchemaName(), getObjectName() );
					}

					reason = "ON_OBJECT";

					m_oldNewOnObject = parentName;
					m_oldNewOnSchema = parentSchema;

					break;
				}

				// Only flags the change; handlePKsUsingIndex moves the bitmap map entries.
				case 155:
					m_bitmapChange = true;
					break;
				
				default:
					break;
			}

			// A null reason adds no dependency. That covers cases 1, 61 and 155, the default, and
			// the paths of 13 and 62 that set none.
			if( reason != null )
			{
				addDependentElement(parentClass, parentSchema, parentName,
					VxxTypeConstants.typeIndextoName(4), getSchemaName(),
					getObjectName(), depRequired, fkName, reason, wist);
			}

		}
		catch ( VboInsufficientInitException e )
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "0008", "2123" ), new VbztComment( "1005" ),
				getVxxObjectType(), getEntryKey() );
			VxxtTRACE.stackTrace(e);
		}

		return false;
	}

	/**
	 * Every lookup copies the translator's online-reorganization setting into the index impl
	 * before returning it. Later calls such as canRebuildOnline therefore see the current setting.
	 * A null impl is passed through unchanged.
	 */
	protected VboDBObjectImpl getVboDBObjectImpl()
	{
		VboDBObjectImpl impl = super.getVboDBObjectImpl();
		
		// Keep the impl's online flag in step with the translator.
		if (impl != null)
		{
			((VbosIndexImpl) impl).setOnlineEnabled(m_wist.getOnlineReorgEnabled());
		}

		return impl;
	}
	
	/**
	 * Runs the base exemplar initialization first. The partition warning is skipped for a baseline
	 * translator and for a null impl. It is logged only for a partitioned index whose target
	 * database lacks partition support.
	 */
	void doExemplarSpecificInit() throws VboInitFailureException, VboInsufficientInitException
	{
		// Warn when a partitioned index goes to a database without partition support.
		super.doExemplarSpecificInit();

		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if( index != null && !m_wist.isBaseline() )
		{
			if( index.asmIsPartitioned() && !index.isPartitionSupportedByDB() )
			{
				m_wist.logImpact("0010","0003", new VbztComment("2110"),
						new VbztComment("1041"), getVxxObjectType(), getEntryKey());
			}
		}
	}

	/**
	 * Builds the column key used in the translator's name maps. Each column name is followed by a
	 * dash and its 1-based position, quoted, comma separated and wrapped in parentheses. Columns A
	 * and B give "( 'A-1', 'B-2' )", so the same columns in another order give a different key. An
	 * empty column list returns null.
	 */
	private String getIndexColListString(VbosIndColumnList indColList)
	{
		String ret;
		
		if ( indColList.size() == 0 )
		{
			ret = null;
		}
		else
		{
			Enumeration iter = indColList.elements();
			VbosIndColumn col;
			StringBuffer tempString = new StringBuffer("( ");
			int index = 1;
			
			while ( iter.hasMoreElements() )
			{
				col = (VbosIndColumn) iter.nextElement();
				if ( index == 1 )
				{
					tempString.append("'");
				}
				else
				{
					tempString.append(", '");
				}
				tempString.append(col.name).append('-').append(Integer.toString(index));
				tempString.append("'");
				index++;
			}

			tempString.append(" )");
			ret = tempString.toString();
		}

		return ret;
	}

	/**
	 * Adds the dependencies every index has regardless of diffs: on its owner, on its base table
	 * or cluster, on the owner of that base object, and on its tablespace unless tablespaces are
	 * ignored. It also registers the index's column key with the translator and asks about other
	 * indexes on the same table columns or cluster. Runs the base class version first; a null impl
	 * skips everything, including that base call.
	 */
	protected void checkAndAddDependency(VbztTranslator wist)
	{
		// Add dependencies beyond those found in the diff entries.

		try
		{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null )
		{
			return;
		}
		super.checkAndAddDependency(wist);
		String ownerSchema = index.getOnSchema();
		String ownerTable = index.getOnObject();
		boolean dependencyRequired = true;

		String parentClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
		// The owner dependency names the index's own schema as the parent object, with a null
		// parent schema.
		addDependentElement(parentClass, null, getSchemaName(),
			VxxTypeConstants.typeIndextoName(4), getSchemaName(),
			getObjectName(), dependencyRequired, null,"OWNER", wist);
		if ( index.isOnTable() )
		{
			parentClass = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";

			// Update Column Map.
			VbosIndColumnList colList = index.getIndexColumnList();
			String colNames = getIndexColListString(colList);
			// The key string is null when the index has no columns. It is registered under type
			// value 4 with the table as owner, and for a bitmap index also in the map numbered 37.
			wist.insertName( 4, ownerSchema, ownerTable,
				colNames, 4, getSchemaName(), getObjectName() );
			wist.doesIndexExistOnTabCols( ownerSchema, ownerTable, colList.size(), 
				colNames, getVxxObjectType(), getEntryKey() );
			
			//Create a mapping for bitmap indexes.
			if( index.isBitmap() )
			{
				wist.insertName( 37, 
					ownerSchema, ownerTable,
					colNames, 4, getSchemaName(), getObjectName() );
			}
		}
		else
		{
			parentClass = "oracle.sysman.vbz.vbzt.VbztClusterWorkItem";
			// A cluster index has no column key, so only the cluster pair is registered, and the
			// translator is asked about indexes on that cluster.
			m_wist.insertName( 4, ownerSchema, ownerTable, null,
				getVxxObjectType(), getSchemaName(), getObjectName() );
			m_wist.doesIndexExistOnCluster( ownerSchema, ownerTable, getVxxObjectType(), getEntryKey() );
		}
		addDependentElement(parentClass, ownerSchema, ownerTable,
			VxxTypeConstants.typeIndextoName(4), getSchemaName(),
			getObjectName(), dependencyRequired, null, "ON_OBJECT", wist);

		/* Always add a user dependency on our parent.
		 */
		addDependentElement("oracle.sysman.vbz.vbzt.VbztUserWorkItem", null, ownerSchema,
												VxxTypeConstants.typeIndextoName(4), getSchemaName(), getObjectName(),
												dependencyRequired, null, "ON_OBJECT", wist);

		// Depend on the index's tablespace so a tablespace change rebuilds the index.
		if ( m_ignoreTablespace == false )
		{
				parentClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
				String tablespace = index.getTablespace();
				// The "<DEFAULT>" placeholder, compared case-insensitively in the translator's
				// locale, adds no dependency, as in the per-entry check.
				if ( !tablespace.toUpperCase( wist.getLocale()).equals("<DEFAULT>") )
				{
						addDependentElement( parentClass, null, tablespace, VxxTypeConstants.typeIndextoName( 4 ),
							getSchemaName(), getObjectName(), true, null, "STORAGE", wist );
				}
		}
		}
		catch (VboInsufficientInitException e)
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "0008", "2123" ), new VbztComment( "1005" ),
				getVxxObjectType(), getEntryKey() );
			VxxtTRACE.stackTrace(e);
		}
	}

	/**
	 * Return a new VboDBObjectImpl object for this type.
	 */
	public VboDBObjectImpl getNewDBObjectImpl()
	{
		return new VbosIndexImpl();
	}

	/**
	* Return the VXX object type that this WorkItem represents.
	*/
	public int getVxxObjectType()
	{
		return 4;
	}

	/**
	 * Linear, case-sensitive search; returns false for an empty array.
	 */
	private boolean columnFound( String colName, String[] columnList )
	{
		boolean ret = false;
		for ( int i = 0; i < columnList.length; i++ )
		{
			if ( colName.equals( columnList[i] ) )
			{
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Same search as columnFound, but matches the name field of each cluster column.
	 */
	private boolean cluColumnFound( String colName, VbosClusterColumn[] columnList )
	{
		boolean ret = false;
		for ( int i = 0; i < columnList.length; i++ )
		{
			if ( colName.equals( columnList[i].name ) )
			{
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Compares column sets, not order: the sizes must match and every index column must appear in
	 * the constraint list. Index (B, A) against constraint (A, B) returns true; index (A) against
	 * (A, B) fails on size. Two empty lists return true.
	 */
	private boolean allColsMatch( VbosIndColumnList indexColList,
		String[] constraintColList )
	{
		boolean ret = false;
		if ( indexColList.size() == constraintColList.length )
		{
			ret = true;
			for ( int i = 0; i < indexColList.size(); i++ )
			{
				VbosIndColumn col = (VbosIndColumn) indexColList.elementAt(i);
				if ( !columnFound( col.name, constraintColList ) )
				{
					ret = false;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Check keys that use this index and validate the index type.
	 */
	public void createDependencyCheck( VbztTranslator wist )
	{
		// The type check runs even when key handling fails. Both steps are guarded, so repeated
		// calls do no further work.
		try
		{
			handlePKsUsingIndex( wist );
		}
		catch ( VboInsufficientInitException e )
		{
			wist.logImpact( "0009", "0002", 
				new VbztComment( "0008", "2123" ), new VbztComment( "1005" ),
				getVxxObjectType(), getEntryKey() );
			VxxtTRACE.stackTrace(e);
		}
		checkFunkyIndexType();
	}

	/**
	 * Runs once per work item until setState clears m_PKsUsingIndexHandled on an ALTERMOVE to DROPCREATE change.
	 * First it checks whether the current definition drops a primary or unique key. Then it moves
	 * the column-map names from the old definition to the new one. Then it applies the right diffs
	 * to this index and to its table, checks keys and columns, and reverts both.
	 */
	private void handlePKsUsingIndex ( VbztTranslator wist )
		throws VboInsufficientInitException
	{
		// The guard is set before the null check, so an item with no impl also counts as handled.
		if ( m_PKsUsingIndexHandled )
		{
			return;
		}
		m_PKsUsingIndexHandled = true;

		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if (index == null )
		{
			return;
		}
		// ontable and isBitmap describe the current definition, read before the right diffs are
		// applied. ontableRevert starts equal to ontable and later takes the ON_TABLE value from
		// the right diffs.
		boolean ontable = index.isOnTable();
		boolean ontableRevert = ontable;
		boolean isBitmap = index.isBitmap();

		String tableSchemaObjectName = index.getOnSchema();
		String tableObjectName = index.getOnObject();

		/* Go through the following steps:
			1) See whether the current definition affects a PK/UK.
		    2) Apply the right diffs; if necessary, affect other objects; revert.
		*/

		if ( getState() != CREATE )
		{
			// Outside CREATE, the current definition is checked against its table's constraints.
			// The result sets m_primaryWillDropProceed, which decides whether the left-side drop
			// steps emit a DROP INDEX. A cluster index leaves the flag unchanged here.
			if ( ontable )
			{
				VbztTableWorkItem tableWI = (VbztTableWorkItem) m_wist.findWorkItem(
					! wist.isBaseline(), "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
					index.getOnSchema(), index.getOnObject(), this.getVxxObjectType(), this.getEntryKey() );
				if ( tableWI != null )
				{
					VbosTableImpl table = (VbosTableImpl) tableWI.getVboDBObjectImpl();
					m_primaryWillDropProceed = willPrimaryDrop(tableWI, table, true);
				}
			}
		}
		// Remove the old names from the maps.
		if (m_retargeted || m_columnListChanged || m_bitmapChange)
		{
			// Old names must leave the maps before applyDiffs, because afterwards
			// getIndexColumnList returns the new columns and the old key string could no longer be
			// built. Column keys move only on a retarget or a column change. The bitmap key is
			// removed whenever the old index is bitmap and any of the three flags is set.
			if ( ontable )
			{
				VbosIndColumnList indColList = index.getIndexColumnList();
				String colNames = getIndexColListString(indColList);
				if (m_retargeted || m_columnListChanged)
				{
					wist.removeName( 4, tableSchemaObjectName,
						tableObjectName, colNames, 4, this.getSchemaName(),
						this.getObjectName());
				}
				if (isBitmap)
				{
					wist.removeName( 37, tableSchemaObjectName,
						tableObjectName, colNames, 4, this.getSchemaName(),
						this.getObjectName());
				}
			}
		}


		// A DROP has no new definition, so nothing is applied, registered or reverted.
		if ( getState() != DROP )
		{
			VbzuBoolDiffValue val = (VbzuBoolDiffValue)
				VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.ON_TABLE);

			if ( val != null )
			{
				ontableRevert = val.booleanValue();
			}

			String newSchemaName = tableSchemaObjectName;

			VbzuStringDiffValue sval = (VbzuStringDiffValue)
				VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.ON_SCHEMA);
			if ( sval != null )
			{
				newSchemaName = sval.stringValue();
			}

			String newObjectName = tableObjectName;
			sval = (VbzuStringDiffValue)
				VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.ON_OBJECT);
			if ( sval != null )
			{
				newObjectName = sval.stringValue();
			}

			boolean isBitmapRevert = isBitmap;
			VbzuBoolDiffValue bVal = (VbzuBoolDiffValue)
				VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.BITMAP);
			if ( bVal != null )
			{
				isBitmapRevert = bVal.booleanValue();
			}

			// From here until index.revert(), the impl reflects the target definition. The column
			// lists, on-table status and willPrimaryDrop below all see new values, and the closing
			// revert pairs with this call.
			applyDiffs( getRightDiffs() );


			// Update Column Map with added values (and bitmap if needed).
			if (m_retargeted || m_columnListChanged || m_bitmapChange)
			{
				// New names are added only for the new table. A cluster target gets no column key,
				// only the check for existing indexes on that cluster. The bitmap key is inserted
				// when the new definition is bitmap.
				if ( ontableRevert )
				{
					VbosIndColumnList indColList = index.getIndexColumnList();
					String colNames = getIndexColListString(indColList);
					if (m_retargeted || m_columnListChanged)
					{
						wist.doesIndexExistOnTabCols( newSchemaName,
							newObjectName, indColList.size(), colNames, this.getVxxObjectType(),
							this.getEntryKey());
						wist.insertName( 4, newSchemaName,
							newObjectName, colNames, 4, this.getSchemaName(), 
							this.getObjectName());
					}
					if (isBitmapRevert)
					{
						wist.insertName( 37, newSchemaName,
							newObjectName, colNames, 4, this.getSchemaName(), 
							this.getObjectName());
					}
				}
				else
				{
					wist.doesIndexExistOnCluster( newSchemaName,
						newObjectName, this.getVxxObjectType(), this.getEntryKey());
				}
			}

			if ( ontableRevert )
			{
				VbztTableWorkItem tableWI;
				// After a retarget, the table is found by the pair recorded in the per-entry
				// dependency check, not by the current on-object names.
				String tablesSchema = (!m_retargeted) ? tableSchemaObjectName : m_oldNewOnSchema;
				String tableName = (!m_retargeted) ? tableObjectName: m_oldNewOnObject;
				tableWI = (VbztTableWorkItem) m_wist.findWorkItem(
					! wist.isBaseline(), "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
					tablesSchema, tableName, this.getVxxObjectType(), this.getEntryKey() );
				if ( tableWI != null )
				{
					// The table's right diffs and its UK wrap-up diffs are applied, so the key and
					// column checks see the table's new constraints and columns. table.revert()
					// then undoes both.
					tableWI.applyDiffs(tableWI.getRightDiffs());
					tableWI.applyDiffs(tableWI.getUKWrapupDiffs());
					VbosTableImpl table = (VbosTableImpl) tableWI.getVboDBObjectImpl();
					if ( table != null )
					{
						m_primaryWillDropRevert = willPrimaryDrop(tableWI, table, false);
						tableColumnValidation(tableWI);
						table.revert();
					}
				}
			}
			index.revert();
		}
	}

	/** Check that the listed columns exist on the table and that a same-named
		 key uses the same columns.
	*/
	private void tableColumnValidation(VbztTableWorkItem tableWI)
		throws VboInsufficientInitException
	{
		// Skipped for DROP and for function-based indexes. An index with no columns is forced to
		// DROP with an impact, and nothing more is checked. A missing column logs one impact and
		// the loop goes on. The key check runs only for a unique index in its table's schema, and
		// stops at the first same-named PRIMARY or UNIQUE constraint whose columns differ.
		if ( getState() == DROP )
		{
			return;
		}

		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null ) { return; }

		if ( index.isFunctionBased() )
		{
			return;
		}

		VbosIndColumnList indColList = index.getIndexColumnList();
		if ( indColList.size() == 0 )
		{
			// This goes through the one-argument setState override, which reacts only to
			// DROPCREATE, so no type check runs here.
			setState(DROP);
			m_wist.logImpact( "0010","0003", new VbztComment("2015"),
				new VbztComment("1044"), this.getVxxObjectType(), this.getEntryKey());

			return;	// Nothing more to check.
		}

		// Let's see if each column will exist.
		Enumeration colEnum = indColList.elements();
		while ( colEnum.hasMoreElements() )
		{
			VbosIndColumn indCol = (VbosIndColumn) colEnum.nextElement();

			if ( ! tableWI.willColumnExist( indCol.name ) )
			{
				m_wist.logImpact( "0010","0002", new VbztComment("2016",
					indCol.name,tableWI.getSchemaName() + "." + tableWI.getObjectName()),
					new VbztComment("1016"), this.getVxxObjectType(), this.getEntryKey());
			}
		}

		VbosTableImpl table = (VbosTableImpl) tableWI.getVboDBObjectImpl();

		if ( table == null ) { return; }

		if ( index.isUnique() && index.getSchemaName().equals(table.getSchemaName()))
		{
			VbosTabConstraint[] tabConList = table.getConstraints();

			for ( int i = 0; i < tabConList.length; i++ )
			{
				if ( tabConList[i].type.equals( "PRIMARY" ) ||
					 tabConList[i].type.equals( "UNIQUE" ))
				{
					if ( tabConList[i].name.equals( index.getObjectName() ))
					{
						// Same name; let's see if the column lists match.
						if ( ! allColsMatch( indColList,
							tabConList[i].columns.tableColumns ))
						{
							String[] tmpIdxStrArray = new String[indColList.size()];

							for ( int j = 0; j < indColList.size(); j++ )
							{
								VbosIndColumn tmpIdxCol = (VbosIndColumn) indColList.elementAt(j);
								tmpIdxStrArray[j] = tmpIdxCol.name;
							}
							String indColSet = VbztTranslator.getStringSetFromStringArray(tmpIdxStrArray);
							String tabColSet = VbztTranslator.getStringSetFromStringArray(
								tabConList[i].columns.tableColumns);


							m_wist.logImpact( "0010","0002", new VbztComment("2190",
								indColSet, tabColSet, tabConList[i].name,
								tableWI.getSchemaName()+ "." + tableWI.getObjectName(),
								index.getSchemaName() + "." + index.getObjectName()), new VbztComment("1075"),
								this.getVxxObjectType(), this.getEntryKey());
							return;
						}
					}
				}
			}
		}
	}

	/** See if dropping this index will drop an enabled primary or unique key
		 of the table as well.
	*/
	private boolean willPrimaryDrop ( VbztTableWorkItem tableWI, VbosTableImpl table, boolean showDueToMod )
		throws VboInsufficientInitException
	{
		// Loops over every PRIMARY or UNIQUE constraint that is not disabled and whose column set
		// matches this index. Outside ALTERMOVE, each match tells the table the key's index is
		// going, with reason ON_OBJECT in DROPCREATE and UNIQUE otherwise, and places this item
		// under the table's unique-constraint node. It returns true at the first match, but only
		// for a unique index; a non-unique index sends every notification and returns false.
		if ( table == null ) { return false; }
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null ) { return false; }

		VbosIndColumnList indColList = index.getIndexColumnList();

		VbosTabConstraint[] tabConList = table.getConstraints();

		for ( int i = 0; i < tabConList.length; i++ )
		{
			if ( tabConList[i].type.equals( "PRIMARY" ) ||
				tabConList[i].type.equals( "UNIQUE" ))
			{
				if ( !tabConList[i].disable )
				{
					// Column lists.
					if ( allColsMatch( indColList,
							tabConList[i].columns.tableColumns ))
					{
						// Tell the table the key's index is being dropped.
						if(getState() != ALTERMOVE)
						{
							String reason = "UNIQUE";
							if ( getState() == DROPCREATE )
							{
								reason = "ON_OBJECT";
							}
							tableWI.indexBeingDroppedMsg( tabConList[i].name,
								reason, showDueToMod, m_wist, this );
							m_wist.findOrCreateUniqueConstraint( tableWI ).addToDependencyTree(this);
						}

						if ( index.isUnique() )
						{
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	boolean wouldUKOrPKDrop(VbosTabConstraint uk)
		throws VboInsufficientInitException
	{
		// Only the column sets are compared; the constraint's type and enabled state are not
		// checked. A null impl gives false.
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index != null )
		{
			return ( allColsMatch( index.getIndexColumnList(), uk.columns.tableColumns ));
		}
		return false;
	}

	/**
	 * Removes only the entry that getScalarDiffEntry finds for FORCE_REBUILD; a null diff
	 * collection is ignored.
	 */
	void removeForcedRebuildDiffs()
	{
		VbzuDiffCollection diffs = getRightDiffs();

		if (diffs != null)
		{
			VbzuDiffEntry frDiff = VbzuDiffCollection.getScalarDiffEntry(diffs,
				VbzuDiffAttribute.FORCE_REBUILD);
	
			if  (frDiff != null)
			{
				diffs.remove(frDiff);
			}
		}
	}

	/**
	 * A non-partitioned index gets one FORCE_REBUILD entry with no subobject. A global partitioned
	 * index gets one per partition name. A local partitioned index gets nothing, and only that
	 * case returns true to the caller. A null impl returns false.
	 */
	boolean alterRebuild() throws VboInsufficientInitException
	{
		boolean isLocal = false;
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index != null)
		{
			if (!index.asmIsPartitioned())
			{
				insertRightDiffs(new VbzuDiffEntry(VbzuDiffAttribute.FORCE_REBUILD,
														 VbzuDiffSubobject.NONE,
														 "", new VbzuBoolDiffValue(true)));
			}
			else
			{
				if (index.isLocalIndex())
				{
					isLocal = true;
				}
				else
				{
					for (int i = 0; i < index.asmNumPartitions(); i++)
					{
						String index_part_name = index.asmGetPartitionsName(i);
						insertRightDiffs(new VbzuDiffEntry(VbzuDiffAttribute.FORCE_REBUILD,
																 VbzuDiffSubobject.PARTITION,
																 index_part_name, new VbzuBoolDiffValue(true)));
					}
				}
			}
		}
		return isLocal;
	}

	/**
	 * A cascaded drop is handled exactly like a cascaded drop-create.
	 */
	protected void cascadeDrop(Vector alterDepends, VbztTranslator wist)
	{
		cascadeDropCreate(alterDepends, wist);
	}

	/**
	 * Construct a type-specific dependency query.  Indicate any cluster
	 * dependents as dependencies as well.
	 */
	protected VboxDependQuery queryDependents(VbztTranslator wist)
		throws VdbSQLException, VdbLostConnectionException
	{
		// The cluster dependency query is always returned. getDependents runs only for an index on
		// a cluster, using its on-object and on-schema. For a table index or a null impl, the
		// query is returned without running, and an init failure is logged with the query still
		// returned.
		VboxClusterDepend dep = new VboxClusterDepend(wist.getSession());

		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index != null )
		{
			// Only look if we have a cluster object.
			try 
			{
				if ( ! index.isOnTable() )
				{
					dep.getDependents( index.getOnObject(), index.getOnSchema() );
				}
			}
			catch ( VboInsufficientInitException e )
			{
				wist.logImpact( "0009", "0002", 
					new VbztComment( "0008", "2123" ), new VbztComment( "1005" ),
					getVxxObjectType(), getEntryKey() );
				VxxtTRACE.stackTrace(e);
			}
		}
		return dep;
	}

	protected void doObjectSpecific(VbzuDBObjectId oldId, VbzuDBObjectId newId)
				throws VdbSQLException, VdbLostConnectionException
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index != null)
		{
			try {
				// handlePKsUsingIndex is guarded, so it repeats its work only after the
				// three-argument setState clears the guard.
				handlePKsUsingIndex(m_wist);
			}
			catch (VboInsufficientInitException e)
			{
				m_wist.logImpact( "0009", "0002",
					new VbztComment( "0008", "2123" ), new VbztComment( "1005" ),
					getVxxObjectType(), getEntryKey() );
				VxxtTRACE.stackTrace(e);
			}
		}
	}

	/**
	 * Always returns false. With an impl, it attaches this item and its children under parentWI,
	 * passing false as the last flag.
	 */
	protected boolean dropCreateHierarchy(VboxDependRow row, VbztWorkItem parentWI)
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null )
		{
			return false;
		}
		// Add ourselves as a child to the parent passed in.
		parentWI.addToDependencyTree( this, getChildren(), m_wist, false );
		return false;
	}

	/**
	 * The base state change happens first, so checkFunkyIndexType runs with the new state already
	 * set. Its own guard limits the impact to one per item.
	 */
	protected void setState( int newState )
	{
		super.setState(newState);

		// Entering DROPCREATE by any path triggers the index type check.
		if( newState == DROPCREATE )
		{
			checkFunkyIndexType();
		}
	}

	/**
	 * Intercepts changes into DROPCREATE that come from a dependency row. Depending on the row's
	 * reason, the change becomes ALTERMOVE, or DROP for a new IOT table. Always returns true.
	 */
	protected boolean setState( int newState, VboxDependRow fDepRow,
		VbztWorkItem parentWI )
	{
		// Worked cases for a change into DROPCREATE that arrives with a dependency row. Reason
		// STORAGE on a non-partitioned index becomes ALTERMOVE. PARTITION_STORAGE adds a
		// partition-level FORCE_REBUILD and becomes ALTERMOVE. DEF_TABLESPACE on a partitioned
		// index becomes ALTERMOVE. ON_OBJECT from a table in ALTERMOVE becomes ALTERMOVE. A null
		// row, an item already in DROPCREATE, or any other target state passes newState through
		// unchanged.
		int oldState = getState();

		if ( fDepRow != null && oldState != DROPCREATE &&
					newState == DROPCREATE	)
		{
			// Depending on the reason, rebuild this index instead.
			boolean alt_rebuild = false;
			VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
			if ( fDepRow.getReason().equals("STORAGE") )
			{
				if ( !index.asmIsPartitioned())
				{
					alt_rebuild = true;
				}
			}
			else if ( fDepRow.getReason().equals("PARTITION_STORAGE") )
			{
				alt_rebuild = true;
				// The row's FK-name field supplies the subobject name for the partition-level
				// FORCE_REBUILD entry.
				String tsName = fDepRow.getFKName();
				insertRightDiffs( new VbzuDiffEntry( VbzuDiffAttribute.FORCE_REBUILD,
					VbzuDiffSubobject.PARTITION, tsName, new VbzuBoolDiffValue(true)));
			}
			else if ( fDepRow.getReason().equals("ON_OBJECT") )
			{
				if ( parentWI instanceof VbztTableWorkItem )
				{
					if ( parentWI.getState() == ALTERMOVE )
					{
						alt_rebuild = true;
					}
					else if ( parentWI.getState() == DROPCREATE )
					{
						// A table parent in DROPCREATE that becomes an IOT leaves this index in
						// DROP instead.
						if ( ((VbztTableWorkItem) parentWI).isNewTableIOT() )
						{
							newState = DROP;
						}
					}
				}
			}
			else if ( fDepRow.getReason().equals("DEF_TABLESPACE"))
			{
				if ( index.asmIsPartitioned() )
				{
					alt_rebuild = true;
				}
			}

			// Only a DROPCREATE target is converted, so a DROP chosen for a new IOT table stays
			// DROP.
			if ( alt_rebuild )
			{
				if ( newState == DROPCREATE )
				{
					newState = ALTERMOVE;
				}
			}
		}
		// This calls the one-argument override, so a DROPCREATE that survives the checks also
		// triggers the index type check.
		setState(newState);
		// Coming out of ALTERMOVE into DROPCREATE clears the guard so that handlePKsUsingIndex runs again.
		if ( oldState == ALTERMOVE && newState == DROPCREATE )
		{
			// Re-evaluate whether we can process anything.
			m_PKsUsingIndexHandled = false;
		}
		return true;
	}

	/**
	 * Runs once per item: the flag is set after the try, so an init failure that is only traced
	 * also ends further checks. A bitmap join index is tested before a function-based one, so an
	 * index that is both gets only the first comment.
	 */
	private void checkFunkyIndexType () 
	{
		if( !m_indexTypeChecked ) 
		{
			try 
			{
				VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
				String line = null;
				if( index != null && index.isBitmapJoinIndex() ) 
				{
					line = "2256";
				} else if( index != null && index.isFunctionBased() ) 
				{
					line = "2257";
				}

				if (line != null )
				{
					m_wist.logImpact( "0009", "0002", new VbztComment(line),
						new VbztComment("1019"), getVxxObjectType(), getEntryKey() );
				}

			}catch( VboInsufficientInitException exp ) 
			{
				VxxtTRACE.stackTrace(exp);
			}
			m_indexTypeChecked = true;
		}
	}

	// Generate an index drop text given names.
	String getDropText(String schemaName, String objName )
	{
		return (new StringBuffer( "DROP INDEX \"" ) ).append(schemaName).append( "\".\"" ).
			append(objName).append( "\"" ).toString();
	}

	protected String getDropText(boolean askSource)
	{
		// With askSource true, the work item's own schema and name are used. Otherwise the impl's
		// names are used, unless the impl is null; they can differ after a rename.
		String schemaName = getSchemaName();
		String name = getObjectName();
		VbosSchemaObjectImpl newImpl = (VbosSchemaObjectImpl) getVboDBObjectImpl();
		if(!askSource && newImpl != null)
		{
			schemaName = newImpl.getSchemaName();
			name = newImpl.getObjectName();
		}
		return getDropText( schemaName, name );

	}

	/**
	 * Drops the copy renamed to the recovery name in the work item's schema.
	 */
	private String getRenameDropText()
	{
		return( getDropText( getSchemaName(), getRecoveryName( getObjectName()) ));
	}

	String getRenameText( String oldName, String newName )
	{
		// Generate the rename statement.
		if ( getVboDBObjectImpl() != null )
		{
			try
			{
				// From database version 8.0 on, the rename uses ALTER INDEX with every name passed
				// through getQuotedName. Older versions get an UPDATE of the dictionary row that
				// matches the old name, with the owner looked up by schema name. A lost connection
				// or SQL error is traced and yields null, as does a null impl.
				if ( getVboDBObjectImpl().compareDBVersionTo( "8.0" ) >= 0 )
				{
					return( new StringBuffer ( "ALTER INDEX " ).append(
						getQuotedName(getSchemaName())).append(".").append(
						getQuotedName(oldName) ).append(" RENAME TO " ).
						append( getQuotedName( newName ) ).toString());
				}
				else
				{
					return( new StringBuffer ("UPDATE SYS.OBJ$ SET NAME = '" ).
						append(newName).append("' WHERE NAME = '").append(
						oldName).append("' AND TYPE = 1").append(
						" AND OWNER# = (SELECT USER# FROM SYS.USER$ WHERE NAME = '").
						append(getSchemaName()).append( "')" ).toString());
				}
			}
			catch (VdbLostConnectionException e )
			{
				VxxtTRACE.stackTrace( e );
			}
			catch (VdbSQLException e)
			{
				VxxtTRACE.stackTrace( e );
			}
		}
		return null;
	}

	String getDefinitionText() throws VboInsufficientInitException
	{
		// Generate CREATE text.
		String creText = null;
		VbosIndexImpl dBObjectImpl = (VbosIndexImpl) getVboDBObjectImpl();
		if( dBObjectImpl != null)
		{
			// A cluster index's text is generated with the unique flag cleared and then restored,
			// so the impl keeps its uniqueness for later checks.
			if ( dBObjectImpl.isOnTable() )
			{
				creText = dBObjectImpl.getDefinitionText();
			}
			else 
			{
				boolean wasUnique = dBObjectImpl.isUnique();
				dBObjectImpl.setUnique(false);
				creText = dBObjectImpl.getDefinitionText();
				dBObjectImpl.setUnique( wasUnique );						
			}
		}
		return (creText); 
	}
	/**
	 * Returns " ONLINE" with its leading space, so callers append it straight after the preceding
	 * clause. It is empty unless online reorganization is enabled and the impl reports it can
	 * rebuild online.
	 */
	private String getOnline() throws VboInsufficientInitException, 
											VdbSQLException, VdbLostConnectionException 
	{
		String online = "";

		if (m_wist.getOnlineReorgEnabled())
		{
			VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
			
			if (index != null)
			{	
				if (index.canRebuildOnline())
				{
					online = " ONLINE";
				}
			}
		}
		
		return online;
	}
	//Partition rebuild text.
	private String getAlterIndexRebuildPartitionsText ( String schema, String tableName, 
		String objName, String tgtTablespace)
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// Every caller passes the index name in the tableName parameter.
		return getAlterIndexRebuildPartitionsText( schema, tableName, objName, tgtTablespace, false, 0 );
	}

	private String getAlterIndexRebuildPartitionsText ( String schema, String tableName, 
		String objName, String tgtTablespace, boolean forceExtents, int indx )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		String tbsp = null;
		// Example: schema S, index I, partition P1, tablespace T, no forced extents and online off
		// give ALTER INDEX "S"."I" REBUILD PARTITION "P1" TABLESPACE "T". A null or empty
		// tablespace leaves the clause out, so the partition is rebuilt where it is.
		if ( tgtTablespace == null || tgtTablespace.equals("") )
		{
			tbsp = "";
		}
		else
		{
			tbsp = (new StringBuffer( "TABLESPACE \"" ) ).append(tgtTablespace).append
				( "\"" ).toString();
		}

		String forceExtentClause = "";
		if ( forceExtents )
		{
			VbosIndexImpl i = (VbosIndexImpl) getVboDBObjectImpl();

			if ( i != null )
			{
				// The forced-extent clause comes from the partition storage at position indx. It
				// is added only when forceExtents is true and an impl exists.
				forceExtentClause = i.asmPartitionStorageClause( indx , 4 );
			}
		}
		return (new StringBuffer( "ALTER INDEX \"" ) ).append(schema).append( "\".\"" ).
			append(tableName).append("\" REBUILD PARTITION \"").append(objName).
			append("\" ").append(tbsp).append(forceExtentClause).append(getOnline()).toString();

	}

	private String getAlterIndexRebuildText ( String schema, String tableName, String tgtTablespace)
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		return getAlterIndexRebuildText( schema, tableName, tgtTablespace, false);
	}

	private String getAlterIndexRebuildText ( String schema, String tableName, String tgtTablespace, boolean forceExtents )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		String tbsp = null;
		// Example: schema S, index I, a null tablespace and no extras give ALTER INDEX "S"."I"
		// REBUILD followed by a space, a rebuild without a move. With tablespace T the text ends
		// TABLESPACE "T". forceExtents appends the whole-index storage clause.
		if ( tgtTablespace == null || tgtTablespace.equals("") )
		{
			tbsp = "";
		}
		else
		{
			tbsp = (new StringBuffer( "TABLESPACE \"" ) ).append(tgtTablespace).append
				( "\"" ).toString();
		}

		String forceExtentClause = "";
		if ( forceExtents )
		{
			VbosIndexImpl i = (VbosIndexImpl) getVboDBObjectImpl();

			if ( i != null )
			{
				forceExtentClause = i.asmStorageClause();
			}
		}

		return (new StringBuffer( "ALTER INDEX \"" ) ).append(schema).append( "\".\"" ).
			append(tableName).append("\"").append(" REBUILD ").append(tbsp).
			append(forceExtentClause).append(getOnline()).toString();
	}
	
	private String getAlterIndexModDefAttText( String schema, String tableName, String tgtTablespace )
	{
		return (new StringBuffer( "ALTER INDEX \"" ) ).append(schema).append( "\".\"" ).
				append(tableName).append("\" MODIFY DEFAULT ATTRIBUTES TABLESPACE \"").
				append( tgtTablespace ).append("\"").toString(); 
	}

	/**
	 * The result is cached across calls, and only a null value is looked up again. The
	 * translator's temporary tablespace is preferred; if it is missing, the index's own tablespace
	 * is used.
	 */
	private String getScratchTablespace()
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{	
		if ( m_scratchTS == null )
		{
			m_scratchTS = m_wist.getTempTablespace();
			if ( m_scratchTS == null || m_scratchTS.equals("") )
			{
				VbosIndexImpl i = (VbosIndexImpl) getVboDBObjectImpl();
				if ( i != null )
				{
					// Without a temporary tablespace, fall back to the index's own.
					m_scratchTS = i.getTablespace();
				}
			}
		}
		
		return m_scratchTS;
	}

	/**
	 * Generate update script revert steps.
	 */
	protected void genLeftAlterCP( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// Emits the revert-only rebuilds recorded by alterMoveMsg. Each step has no second
		// argument and a rebuild without a tablespace clause as its third. A non-partitioned index
		// gets one step when m_rebuildIndexOnRevert is set. A partition is rebuilt when the
		// whole-index flag is set or its name is in m_localPartitionsToRebuild. With the list [P2]
		// and the flag clear, partitions P1 to P3 yield one step, for P2.
		VbosIndexImpl src = (VbosIndexImpl) getVboDBObjectImpl();
		if ( src == null ) { return; }

		VbztTableWorkItem parentWI = (VbztTableWorkItem) m_wist.findWorkItem(
				false, "oracle.sysman.vbz.vbzt.VbztTableWorkItem", src.getOnSchema(), src.getOnObject(),
				getVxxObjectType(), this.getEntryKey() );
				
		if (!src.asmIsPartitioned())
		{
			if (m_rebuildIndexOnRevert)
				script.putStep( null, null, getAlterIndexRebuildText( getSchemaName(),
					getObjectName(), null));
		}
		else
		{
			int numPartitions = src.asmNumPartitions();
			for ( int i = 0; i < numPartitions; i++ )
			{
				String partName = src.asmGetPartitionsName(i);
				boolean rbPart = false;
				if ( m_rebuildIndexOnRevert || m_localPartitionsToRebuild != null )
				{
					if ( m_localPartitionsToRebuild != null )
					{
						for ( int j = 0; j < m_localPartitionsToRebuild.size(); j++ )
						{
							if ( ((String) m_localPartitionsToRebuild.elementAt(j)).equals(partName) )
							{
								rbPart = true;
								break;
							}
						}
					}

					if ( rbPart || m_rebuildIndexOnRevert )
					{
						// Rebuild the partition.
						script.putStep( null, null, getAlterIndexRebuildPartitionsText( getSchemaName(),
							getObjectName(), partName, null));
					}
				}
			}
		}
	}

	/**
	 * Generate update script revert steps to undo the left-side
	 * changes you made during the update.
	 */
	protected void genLeftAlterUL( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// Moves the index or its partitions into the scratch tablespace on the left side when the
		// right diffs have create-time attributes but no tablespace change. Each move step carries
		// a rebuild back to the original tablespace as its undo. The impl's original version is
		// then edited to say scratch, so the right-side alter text rebuilds out of it.
		// m_rebuiltToScratchTS records the whole-index case for doAlterForceExtentOnRevert.
		VbosIndexImpl src = (VbosIndexImpl) getVboDBObjectImpl();

		if ( src == null )
		{
			return;
		}

		String scratchTS = getScratchTablespace();
		
		// Without a scratch tablespace or any right diffs, there is nothing to move.
		if ( scratchTS == null || scratchTS.equals("") || getRightDiffs() == null )
		{
			return;
		}
		try
		{
			boolean scratchIsLmt = m_wist.isTempTablespaceLocallyMgd();
	
			if (!src.asmIsPartitioned())
			{
				// hasCreateTimeAttrs consumes the enumeration it is given, so each call gets a
				// fresh one. Three tests run in order and any can veto: create-time attributes
				// present, scratch differs from the current tablespace, and no explicit TABLESPACE
				// diff.
				boolean rebuildToSct = hasCreateTimeAttrs(getRightDiffs().elements());

				if ( rebuildToSct )
				{
					rebuildToSct = ! scratchTS.equals(src.getTablespace());
				}
				if ( rebuildToSct )
				{
					rebuildToSct = getRightDiffs().getScalarDiffEntry(VbzuDiffAttribute.TABLESPACE) == null;
				}
				if ( rebuildToSct )
				{
					// Only under isFP, the bookkeeping counts the index in scratch space and takes
					// it out of its current tablespace, matching the move the step makes.
					if ( isFP() )
					{	
						m_wist.addObjectToTablespace(src, scratchTS, this.getTypeName(), "genLeftAlterCP");
						// Take out the old tablespace that's irrelevant.
						m_wist.removeObjectFromTablespace(src, src.getTablespace(), this.getTypeName(), "genLeftAlterCP");
					}
					// If the scratch tablespace is locally managed and the current is not, force extent allocations.
					boolean forceExtentClause = (scratchIsLmt && !m_wist.isTablespaceLocallyMgd(src.getTablespace()));
					script.putStep( null, getAlterIndexRebuildText( getSchemaName(), 
						getObjectName(), scratchTS), getAlterIndexRebuildText(
						getSchemaName(), getObjectName(), src.getTablespace(), 
						forceExtentClause ));
	
					// Switching to the original version, setting scratch and switching back edits
					// only the original copy. The current definition's tablespace stays as the
					// target.
					src.switchOriginalAndCurrent();
					src.setTablespace( scratchTS);
					src.switchOriginalAndCurrent();
	
					if ( forceExtentClause )
					{
						src.asmSetForceExtentClauses(true);
					}
	
					m_rebuiltToScratchTS = true;
				}
			}
			else
			{
				// Partitions go through the same three tests, using each partition's scalar diffs
				// and its own tablespace. A partition whose block size differs from scratch also
				// logs an impact. Partitions with no scalar diffs are left alone.
				for ( int i = 0; i < src.asmNumPartitions(); i++ )
				{
					String partName = src.asmGetPartitionsName(i);
					VbzuDiffSubobjectId id = new VbzuDiffSubobjectId(partName);
					VbzuDiffEntryEnum sp = getRightDiffs().getScalarSubObjectAttributeEnum(
						VbzuDiffSubobject.PARTITION, id);
					if(sp != null)
					{
						boolean rebuildToSct = hasCreateTimeAttrs(sp);
						String tgtTablespace = null;
						if ( rebuildToSct )
						{
							tgtTablespace = src.asmGetPartitionsTablespace(i);
							rebuildToSct = ! scratchTS.equals( tgtTablespace );
						}
						if( rebuildToSct )
						{
							rebuildToSct = (getRightDiffs().getScalarSubObjectEntry(
								VbzuDiffSubobject.PARTITION, id,
								VbzuDiffAttribute.TABLESPACE) == null );
						}
						if ( rebuildToSct )
						{
							if ( isFP() )
							{
								VbosOneIndexPartitionImpl forTS = getPartitionImpl(partName, null);
								if ( forTS != null )
								{
									m_wist.addObjectToTablespace(forTS, scratchTS, 
										m_objDesc, "genLeftAlterCP");
									// Take out the old tablespace that's irrelevant.
									m_wist.removeObjectFromTablespace(forTS, tgtTablespace, 
										m_objDesc, "genLeftAlterCP");
								}
							}

							// Validate src and destination are the same block size.
							if ( ! m_wist.tablespaceBlockSizesSame(tgtTablespace,scratchTS) )
							{
								m_wist.logImpact( "0010","0002", new VbztComment("2259",
									partName,scratchTS), new VbztComment("1021"), 
									getVxxObjectType(), getEntryKey());
							}

							// If the scratch tablespace is locally managed and the current is not, force extent allocations.
							boolean forceExtentClause = (scratchIsLmt && !m_wist.isTablespaceLocallyMgd(tgtTablespace));
							script.putStep( null, getAlterIndexRebuildPartitionsText
							( getSchemaName(), getObjectName(), partName, scratchTS),
								getAlterIndexRebuildPartitionsText
								( getSchemaName(), getObjectName(), partName,
								tgtTablespace, forceExtentClause, i ) );
		
							src.switchOriginalAndCurrent();
							src.asmSetPartitionsTablespace( i, scratchTS );
							src.switchOriginalAndCurrent();
		
							if ( forceExtentClause )
							{
								src.asmSetPartitionForceExtent(i, true, false);
							}
						}
					}
				}
			}
		}
		catch (VboInitFailureException e )
		{
			// An init failure from the bookkeeping calls is logged with the exception text, and
			// the remaining moves are skipped.
			m_wist.logImpact( "0009", "0002",
				new VbztComment( "0008", e.toString() ),
				new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );

			VxxtTRACE.stackTrace(e);
		}
	}
	/**
	 * Add a drop statement to the script passed
	 */
	public void genLeftDropCP( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// The drop branch runs when the current on-table status differs from
		// m_changedWhetherOnTable: on a table with no change, or on a cluster with a change. There
		// the index is dropped with its CREATE text as undo, unless a key drops it anyway; then
		// proceed is NO_OP, the text is null and the bookkeeping is left alone. Otherwise the
		// index is renamed to its recovery name with the reverse rename as undo, and an impact is
		// logged if that name is already taken.
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index != null)
		{
			boolean isOnTable = index.isOnTable();
			String dropText = null;
			String proceed = VbztScript.NO_OP;
			if(((isOnTable && !m_changedWhetherOnTable) ||
				(!isOnTable && m_changedWhetherOnTable)))
			{
				if(!m_primaryWillDropProceed)
				{
					proceed = VbztScript.SQL;
					dropText = getDropText(true);
					try
					{
						removeIndexFromTS( index, "genLeftDropCP", null );
					}
					catch ( VboInitFailureException e )
					{
						m_wist.logImpact( "0009", "0002",
							new VbztComment( "0008", e.toString() ),
							new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );

						VxxtTRACE.stackTrace(e);
					}
				}
				script.putStep( getLeftComments(), proceed, dropText, VbztScript.SQL, getDefinitionText() );
			}
			else
			{
				addLeftComment(new VbztComment("3008"));
				Vector comments = getLeftComments();
				String recName = getRecoveryName(getObjectName());
				script.putStep(comments, getRenameText(getObjectName(), recName),
								getRenameText(recName, getObjectName()));

				if ( m_wist.isSchemaObjectInDB (getVxxObjectType(), getSchemaName(), recName, 
					this.getVxxObjectType(), this.getEntryKey() ))
				{
					// If there's already an object with our new (recovery) name, then
					// NOTIFY.
					m_wist.logImpact( "0010","0002",new VbztComment("2104", recName),
						new VbztComment("1040"), this.getVxxObjectType(), this.getEntryKey());
				}
			}
		}
	}

	/**
	 * Generate update script revert steps to undo the left-side
	 * changes you made during the update.
	 */
	public void genLeftDropUL( VbztScript script ) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// Unlike the CP variant, only the current on-table status is tested. A table index follows
		// the same key rule. A cluster index is always dropped with its CREATE text as undo and,
		// under isFP, taken out of its tablespace's bookkeeping.
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index != null)
		{
			boolean isTableIndex = index.isOnTable();
			String dropText = null;
			String proceed = VbztScript.NO_OP;
			if(isTableIndex)
			{
				if(!m_primaryWillDropProceed)
				{
					proceed = VbztScript.SQL;
					dropText = getDropText(true);
					try
					{
						removeIndexFromTS( index, "genLeftDropUL", null);
					}
					catch (VboInitFailureException e )
					{
						m_wist.logImpact( "0009", "0002",
							new VbztComment( "0008", e.toString() ),
							new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
	
						VxxtTRACE.stackTrace(e);
					}
				}
				script.putStep( getLeftComments(), proceed, dropText, VbztScript.SQL, getDefinitionText() );
			}
			else
			{
				try
				{
					if( isFP() ) 
					{
						m_wist.removeObjectFromTablespace(index, index.getTablespace(), this.getTypeName(), "genLeftDropUL");
					}
					script.putStep( getLeftComments(), getDropText(true), getDefinitionText() );
				}catch (VboInitFailureException exp ) 
				{
					m_wist.logImpact( "0009", "0002",
						new VbztComment( "0008", exp.toString() ),
						new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
	
					VxxtTRACE.stackTrace(exp);
				}
			}
		}
	}

	/**
	 * Same steps and branch rule as genLeftDropCP, with its own name passed to the tablespace
	 * bookkeeping.
	 */
	public void genLeftDropCreateCP( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index != null)
		{
			boolean onTable = index.isOnTable();
			String dropText = null;
			String proceed = VbztScript.NO_OP;
			if(((onTable && !m_changedWhetherOnTable) ||
				(!onTable && m_changedWhetherOnTable)))
			{
				if(!m_primaryWillDropProceed)
				{
					proceed = VbztScript.SQL;
					dropText = getDropText(true);
					try
					{
						removeIndexFromTS( index, "genLeftDropCreateCP", null );
					}
					catch ( VboInitFailureException e )
					{
						m_wist.logImpact( "0009", "0002",
							new VbztComment( "0008", e.toString() ),
							new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
	
						VxxtTRACE.stackTrace(e);
					}
				}
				script.putStep( getLeftComments(), proceed, dropText, VbztScript.SQL, getDefinitionText() );
			}
			else
			{
				addLeftComment(new VbztComment("3008"));
				Vector comments = getLeftComments();
				String recName = getRecoveryName(getObjectName());
				script.putStep(comments, getRenameText(getObjectName(), recName),
								getRenameText(recName, getObjectName()));

				if ( m_wist.isSchemaObjectInDB (getVxxObjectType(), getSchemaName(), recName,
					this.getVxxObjectType(), this.getEntryKey() ))
				{
					// If there's already an object with our new (recovery) name, then
					// NOTIFY.
					m_wist.logImpact( "0010","0002",new VbztComment("2104", recName), 
						new VbztComment("1040"), this.getVxxObjectType(), this.getEntryKey());
				}
			}
		}
	}

	/**
	 * Mirrors genLeftDropUL. A table index is dropped unless a key drops it; a cluster index is
	 * always dropped with its CREATE text as undo.
	 */
	public void genLeftDropCreateUL (VbztScript script) 
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		VbosIndexImpl index = (VbosIndexImpl)getVboDBObjectImpl();
		if(index != null)
		{
			if(index.isOnTable())
			{
				String dropText = null;
				String proceed = VbztScript.NO_OP;
				if(!m_primaryWillDropProceed)
				{
					proceed = VbztScript.SQL;
					dropText = getDropText(true);
					try
					{
						removeIndexFromTS( index, "genLeftDropCreateUL", null );
					}
					catch ( VboInitFailureException e )
					{
						m_wist.logImpact( "0009", "0002",
							new VbztComment( "0008", e.toString() ),
							new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
		
						VxxtTRACE.stackTrace(e);
					}
				}
				script.putStep( getLeftComments(), proceed, dropText, VbztScript.SQL, getDefinitionText() );
			}
			else
			{
				try
				{
					if( isFP() ) 
					{
						m_wist.removeObjectFromTablespace(index, index.getTablespace(), this.getTypeName(), "genLeftDropCreateUL");
					}
					script.putStep( getLeftComments(), getDropText(true), getDefinitionText() );
				}catch (VboInitFailureException exp ) 
				{
					m_wist.logImpact( "0009", "0002",
						new VbztComment( "0008", exp.toString() ),
						new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
	
					VxxtTRACE.stackTrace(exp);
				}
			}
		}

	}

	protected void genLeftAlterMoveCP(VbztScript script) 
								throws VboInsufficientInitException, VdbSQLException, 
								VdbLostConnectionException 
	{
	}

	/**
	 * Moves the index, or each changed partition, to the translator's temporary tablespace. There
	 * is no fallback to the index's own tablespace as in getScratchTablespace, so without a
	 * temporary tablespace nothing is emitted. Each move step's undo rebuilds back to the original
	 * tablespace, forcing extents when the temporary tablespace is locally managed and the
	 * original is not.
	 */
	protected void genLeftAlterMoveUL(VbztScript script) 
								throws VboInsufficientInitException, VdbSQLException, 
								VdbLostConnectionException 
	{
		VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
		
		if (index == null)
		{
			return;
		}
		
		//Get the temporary tablespace.
		String tempTablespace = m_wist.getTempTablespace();
		
		//If the temporary tablespace is either null, or empty we can't do this.
		if ((tempTablespace == null) || (tempTablespace.equals("")))
		{
			return;
		}
		
		try
		{
			if (!index.asmIsPartitioned())
			{
				String curTablespace = index.getTablespace();
				if( curTablespace != null && !curTablespace.equals(tempTablespace) )
				{
					if( isFP() )
					{
						// Add the index to the tempTablespace.
						m_wist.addObjectToTablespace(index, tempTablespace, this.getTypeName(), "genLeftAlterMoveUL");
						// Take out the old tablespace that's irrelevant.
						m_wist.removeObjectFromTablespace(index, index.getTablespace(), this.getTypeName(), "genLeftAlterMoveUL");
					}
					// Example: a locally managed temporary tablespace and a current one that is
					// not give true, so the undo rebuild carries the whole-index storage clause.
					boolean forceExtentClause = (m_wist.isTempTablespaceLocallyMgd() && !m_wist.isTablespaceLocallyMgd(index.getTablespace()));
					
					//Temporarily move the index to the temporary tablespace.
					script.putStep( null,
						getAlterIndexRebuildText(getSchemaName(), getObjectName(), tempTablespace),
						getAlterIndexRebuildText(getSchemaName(), getObjectName(), curTablespace, forceExtentClause));
				}
				else
				{
					//If the index is either in the temporary tablespace already
					//or we don't know what tablespace it was in, then treat it
					//the same as an index using a 'forceRebuild'.
					script.putStep(null, null,
						getAlterIndexRebuildText(getSchemaName(), getObjectName(), null));
						
					insertRightDiffs(new VbzuDiffEntry(VbzuDiffAttribute.FORCE_REBUILD,
															 VbzuDiffSubobject.NONE,
															 (String) null, new VbzuBoolDiffValue(true)));
				}
				
			}
			else //Partitioned indexes.
			{
				// Only partitions whose own diffs include create-time attributes are handled. A
				// partition already in the temporary tablespace gets a revert-only rebuild, and
				// one with a null tablespace is skipped.
				for (int i = 0; i < index.asmNumPartitions(); i++)
				{
					String partitionName = index.asmGetPartitionsName(i);
					
					if  (getRightDiffs() != null)
					{
						//Get the diff info for this partition.
						VbzuDiffEntryEnum diffs = getRightDiffs().getSubObjectEnumeration(VbzuDiffSubobject.PARTITION,
							new VbzuDiffSubobjectId(partitionName));
						
						//If the partition has create-time attribute diffs, get its tablespace.
						if ((diffs != null) && (hasCreateTimeAttrs(diffs)))
						{
							String curTableSpace = index.asmGetPartitionsTablespace(i);
							
							if (curTableSpace != null)
							{
								if  (!curTableSpace.equals(tempTablespace))
								{
									//Force extents when the temporary tablespace is locally
									//managed and the partition's tablespace is not.
									boolean forceExtentClause = (m_wist.isTempTablespaceLocallyMgd()
										&& !m_wist.isTablespaceLocallyMgd(curTableSpace));
									script.putStep(null, getAlterIndexRebuildPartitionsText(getSchemaName(), getObjectName(), 
										partitionName, tempTablespace), getAlterIndexRebuildPartitionsText(getSchemaName(), getObjectName(), partitionName,
										curTableSpace, forceExtentClause, i));

									if (isFP())
									{
										VbosOneIndexPartitionImpl forTS = getPartitionImpl(partitionName, null);
										if ( forTS != null )
										{
											// Add the index to the tempTablespace.
											m_wist.addObjectToTablespace(forTS, tempTablespace, 
												m_objDesc, "genLeftAlterMoveUL");
											// Take out the old tablespace that's irrelevant.
											m_wist.removeObjectFromTablespace(forTS, curTableSpace, 
												m_objDesc, "genLeftAlterMoveUL");
										}
									}
									
									// Validate src and destination are the same block size.
									if ( ! m_wist.tablespaceBlockSizesSame( curTableSpace, tempTablespace ) )
									{
										m_wist.logImpact( "0010","0002", 
											new VbztComment("2259", partitionName, tempTablespace), 
											new VbztComment("1021"), this.getVxxObjectType(), getEntryKey());
									}
								}
								else
								{
									script.putStep( null, null, getAlterIndexRebuildPartitionsText (getSchemaName(),
										getObjectName(), partitionName, null));	
								}
							}
						}
					}
				}

				// If the index's default tablespace is also dropped.
				if ( indexDropCreatedTS() )
				{
					// The default attributes point at the temporary tablespace, and the current
					// default is restored as undo.
					String curTS = index.getTablespace();
					script.putStep( null, getAlterIndexModDefAttText( getSchemaName(), getObjectName(), tempTablespace ),
						getAlterIndexModDefAttText( getSchemaName(), getObjectName(), curTS));
				}					
			}
		}
		catch ( VboInitFailureException e )
		{
			m_wist.logImpact( "0009", "0002",
				new VbztComment( "0008", e.toString() ),
				new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
		
			VxxtTRACE.stackTrace(e);
		}
	}

	/**
	 * Add the alter statements to the script passed.
	 */
	public void genRightAlterCP( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException 
	{
		// Emits the alter statements for the right diffs and keeps the tablespace bookkeeping in
		// step. Forward texts come from doSQLTextArray with any forced-extent settings left by the
		// left-side moves. Those settings are then cleared, doAlterForceExtentOnRevert may set
		// them on the original version, and undo texts come from that version. The lists pair by
		// position, and a forward text with no counterpart gets a null undo.
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index == null)
		{
			return;
		}
		VbzuDiffCollection rightDiffs = getRightDiffs();
		if(rightDiffs != null && !rightDiffs.isEmpty())
		{
			// If online reorganization is on but this index cannot be rebuilt online, this is only
			// reported, and the steps are still generated.
			if(m_wist.getOnlineReorgEnabled() && !index.canRebuildOnline())
			{
				m_wist.logImpact( "0010","0005", new VbztComment("3503"), 
					new VbztComment("3504"), this.getVxxObjectType(), this.getEntryKey());
			}

			String currentObjName = index.getObjectName();
	
			// When the work item's name differs from the impl's current name, the alters are
			// generated under the work item's name. A rename to the current name follows, with the
			// reverse rename as undo.
			if( !getObjectName().equals(currentObjName) )
			{
				int stepNum = script.getStepNo();
				// Alters are emitted here only when there is more than one right diff. stepNum
				// advances once per alter, so putCommentProceed receives the count past them.
				if (rightDiffs.getSize() > 1)
				{
					//Generate text to capture the index requested force extent alters.
					index.setObjectName(getObjectName());
					Vector forceExtentAlters = index.doSQLTextArray( VboDBObjectImpl.SHOW_SQL );

					//Undo any force extents for fix-ups during diffs.
					if ( index.asmIsPartitioned() )
					{
						index.asmClearAllPartitionsForceExtent();	
					}
					else
					{
						index.asmSetForceExtentClauses( false );
					}

					doAlterForceExtentOnRevert( index );				

					//Capture the text to be undone after fixing up the createText.
					index.switchOriginalAndCurrent();
					Vector revertForceExtentAlters = index.doSQLTextArray( VboDBObjectImpl.SHOW_SQL );
					index.switchOriginalAndCurrent();
				
					for ( int i = 0; i < forceExtentAlters.size(); i++ )
					{
						String forceExtentUndo = null;
						if ( i < revertForceExtentAlters.size() )
						{
							forceExtentUndo = (String) revertForceExtentAlters.elementAt(i);
						}
						script.putStep( this.getRightComments(), (String) forceExtentAlters.elementAt(i), 
															   forceExtentUndo);	
						stepNum++;
					}
				}

				script.putCommentProceed( stepNum, new VbztComment( "3009" ) );
				String newName = getObjectName();
				script.putStep( null, getRenameText( newName, currentObjName ),
	  											 getRenameText( currentObjName, newName ) );
			}
			else
			{
				Vector forceExtentAlters = index.doSQLTextArray( VboDBObjectImpl.SHOW_SQL);

				//Undo any force extents for fix-ups during diffs.
				if ( index.asmIsPartitioned() )
				{
					index.asmClearAllPartitionsForceExtent();	
				}
				else
				{
					index.asmSetForceExtentClauses( false );
				}

				doAlterForceExtentOnRevert( index );				

				//Capture the text to be undone after fixing up the createText.
				index.switchOriginalAndCurrent();
				Vector revertForceExtentAlters = index.doSQLTextArray( VboDBObjectImpl.SHOW_SQL );
				index.switchOriginalAndCurrent();
			
				for ( int i = 0; i < forceExtentAlters.size(); i++ )
				{
					String forceExtentUndo = null;
					if ( i < revertForceExtentAlters.size())
					{
						forceExtentUndo = (String) revertForceExtentAlters.elementAt(i);
					}
					script.putStep( this.getRightComments(), (String) forceExtentAlters.elementAt(i), 
															   forceExtentUndo);	
				}
			}

		}
		// Bookkeeping runs under isFP or from database version 9.0 on, but the non-partitioned
		// branch still needs isFP. Source and target come from an explicit TABLESPACE diff, or,
		// when only create-time attributes changed, from the original and current versions.
		// Example: a diff from TS_A to TS_B adds the index to TS_B and removes it from TS_A.
		if( (isFP() || index.compareDBVersionTo( "9.0" ) >= 0 ) && 
			getRightDiffs() != null )
		{
			try
			{
				// No partitioning.
				if(!index.asmIsPartitioned())
				{
					if( isFP() )
					{
						String fromTS = null;
						String toTS = null;
						VbzuDiffEntry de = getRightDiffs().getScalarDiffEntry(VbzuDiffAttribute.TABLESPACE);
						if( de != null ) 
						{
							fromTS = ((VbzuStringDiffValue) de.getOldValue()).stringValue();
							toTS = ((VbzuStringDiffValue) de.getNewValue()).stringValue();						
						}
						else 
						{
							VbzuDiffEntryEnum el = getRightDiffs().getScalarAttributeEnum();
							if( el != null && hasCreateTimeAttrs(el) ) 
							{
								index.switchOriginalAndCurrent();
								fromTS = index.getTablespace();
								index.switchOriginalAndCurrent();
								toTS = index.getTablespace();
							}
						}
						if( fromTS != null && toTS != null ) 
						{
							m_wist.addObjectToTablespace(index, toTS, this.getTypeName(), "genRightAlterCP");
							m_wist.removeObjectFromTablespace(index, fromTS, this.getTypeName(), "genRightAlterCP");
						}
					}
				}
				//Handle tablespace management for partition objects.
				else 
				{
					for(int i = 0; i < index.asmNumPartitions(); i++ ) 
					{
						String fromTS = null;
						String toTS = null;
						String partName = index.asmGetPartitionsName(i);
						VbosOneIndexPartitionImpl impl = null;
						VbzuDiffSubobjectId subId = new VbzuDiffSubobjectId(partName);
						VbzuDiffEntry de = getRightDiffs().getScalarSubObjectEntry(VbzuDiffSubobject.PARTITION, subId, 
							VbzuDiffAttribute.TABLESPACE);
						// An explicit partition TABLESPACE diff without an old value is skipped.
						// The block-size check runs for every other such partition, but the
						// partition impl is loaded only under isFP; the create-time path below
						// loads it regardless.
						if( de != null) 
						{
							VbzuStringDiffValue oldValue = (VbzuStringDiffValue) de.getOldValue();
							if( oldValue != null ) 
							{
								fromTS = oldValue.stringValue();
								toTS = ((VbzuStringDiffValue)de.getNewValue()).stringValue();
								if( isFP() )
								{
									impl = getPartitionImpl( partName, null );
								}

								// Validate src and destination are the same block size.
								if ( ! m_wist.tablespaceBlockSizesSame(fromTS,toTS) )
								{
									m_wist.logImpact( "0010","0002",
										new VbztComment("2258", partName, toTS),
										new VbztComment("1021"), this.getVxxObjectType(), getEntryKey());
								}
							}
						}
						else 
						{
							VbzuDiffEntryEnum el = getRightDiffs().getSubObjectEnumeration(VbzuDiffSubobject.PARTITION, subId);
							if( el != null && hasCreateTimeAttrs(el)) 
							{
								impl = getPartitionImpl( partName, null );
								if( impl != null )
								{
									// For a partition with only create-time changes, the source is
									// the original version's tablespace at the same position and
									// the target is the current one.
									index.switchOriginalAndCurrent();
									fromTS = index.asmGetPartitionsTablespace(i);
									index.switchOriginalAndCurrent();
									toTS = index.asmGetPartitionsTablespace(i);
								}
							}
						}
						if( impl != null && fromTS != null && toTS != null ) 
						{
							m_wist.addObjectToTablespace(impl, toTS, m_objDesc, "genRightAlterCP");
							m_wist.removeObjectFromTablespace(impl, fromTS, m_objDesc, "genRightAlterCP");
						}
					}
				}
			}catch (VboInitFailureException exp ) 
			{
				m_wist.logImpact( "0009", "0002",
					new VbztComment( "0008", exp.toString() ),
					new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );

				VxxtTRACE.stackTrace(exp);
			}
		}
	}

	//If the target tablespace is locally managed and the original one is not,
	//turn on forced extent allocation in the revert definition.
	private void doAlterForceExtentOnRevert( VbosIndexImpl forExtentProps )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// Skipped for a non-partitioned index once genLeftAlterUL has rebuilt it to scratch.
		// Partitions are not guarded by that flag; each is checked against its own original
		// tablespace.
		if ( ! forExtentProps.asmIsPartitioned() )
		{
			if( ! m_rebuiltToScratchTS )
			{
				if ( m_wist.isTablespaceLocallyMgd( forExtentProps.getTablespace() ) &&
					! m_wist.isTablespaceLocallyMgd( forExtentProps.getOriginalTablespace() ))
				{
					forExtentProps.switchOriginalAndCurrent();
					forExtentProps.asmSetForceExtentClauses( true );
					forExtentProps.switchOriginalAndCurrent();
				}
			}
		}
		else
		{
			// Do the same per partition.
			int num = forExtentProps.asmNumPartitions();

			for ( int i = 0; i < num; i++ )
			{
				String origTS = forExtentProps.asmGetPartitionsOriginalTablespace(i);
				String tgtTS = forExtentProps.asmGetPartitionsTablespace(i);
				if ( m_wist.isTablespaceLocallyMgd(tgtTS) &&
					! m_wist.isTablespaceLocallyMgd(origTS))
				{
					forExtentProps.asmSetPartitionForceExtent(i, true, true);
				}
			}
		}
	}

	/**
	 * Loads one partition of this index by key and applies that partition's scalar right diffs,
	 * skipping any diff the impl reports as not applied. The key is entryKey.partition, or
	 * preMapSchema.objectName.partition when pre_mapSchema is non-null; only its nullness matters,
	 * since the schema text comes from getPreMapSchemaName. A failed init is traced and yields
	 * null, which callers treat as not found.
	 */
	private VbosOneIndexPartitionImpl getPartitionImpl(
		String forPartName, String pre_mapSchema) 
		throws VboInsufficientInitException
	{
		VbosOneIndexPartitionImpl impl = new VbosOneIndexPartitionImpl();
		String ikey = null;
		if( pre_mapSchema != null ) 
		{
			ikey = (new StringBuffer()).append(getPreMapSchemaName()).append(".").append(getObjectName()).append(".").
				append(forPartName).toString();
		}
		else
		{
			ikey = (new StringBuffer()).append(getEntryKey()).append(".").append(forPartName).toString();
		}
		
		try
		{
			impl.initExisting( m_wist.getLocale(), m_wist.getSession(), ikey, -1 );
			impl.mapSchemaNames( m_wist.getSchemaMap());
			VbzuDiffSubobjectId subId = new VbzuDiffSubobjectId(forPartName);
			// Apply this partition's scalar diffs.
			VbzuDiffEntryEnum el = VbzuDiffCollection.getScalarSubObjectAttributeEnum(
				getRightDiffs(), VbzuDiffSubobject.PARTITION, subId);

			if( el != null )
			{
				VbzuDiffEntry de = null;
				while ((de = el.nextEntry()) != null)
				{
					try
					{
						impl.applyDiff(de);
					}
					catch (VboDiffNotAppliedException e) {}
				}
			}
		}catch ( VboInitFailureException e ) 
		{
			VxxtTRACE.out( "getPartitionImpl(): Cannot find index partition "+ikey );
			impl = null;
		}

		return impl;
	}

	private void handleRenamedIndexIfExists(VbztScript script)
	{
	}

	/**
	 * Creates the index with its drop as undo. For a table index the drop is left out when a key
	 * drops the index on the revert side; a cluster index always gets it. Bookkeeping then adds
	 * the index, or each partition, to its target tablespace. It passes the pre-map schema when
	 * the item came from an exemplar and the old owner name when the owner was renamed, then
	 * checks partition block sizes.
	 */
	public void genRightDropCreateCP( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException 
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index == null)
		{
			return;
		}
		boolean isOnTable = index.isOnTable();
		
		if(m_wist.getOnlineReorgEnabled() && !index.canRebuildOnline())
		{
			m_wist.logImpact( "0010","0005", new VbztComment("3503"), 
				new VbztComment("3504"), this.getVxxObjectType(), this.getEntryKey());
		}

		if ( isOnTable )
		{
			String dropText = null;
			String proceedText = VbztScript.NO_OP;
			if( !m_primaryWillDropRevert ) 
			{
				dropText = getDropText(false);
				proceedText = VbztScript.SQL;
			}
			script.putStep( this.getRightComments(), VbztScript.SQL, getDefinitionText(), 
				proceedText, dropText );	
		}
		else
		{
			handleRenamedIndexIfExists(script);
			script.putStep( this.getRightComments(), VbztScript.SQL, getDefinitionText(), 
				VbztScript.SQL, getDropText(false) );	
		}
		
		try 
		{
			String preMapSch = null;
			String certOwnerName = null;
			if ( getWasExemplar() )
			{
				preMapSch = getPreMapSchemaName();
			}
			if( ownerWasRenamed() ) 
			{
				certOwnerName = getOldOwnerName();
			}
			if( isFP() || index.compareDBVersionTo( "9.0" ) >= 0 )
			{
				if( !index.asmIsPartitioned() ) 
				{
					if( isFP() ) 
					{
						m_wist.addObjectToTablespace(index, index.getTablespace(), certOwnerName, this.getTypeName(), preMapSch, "genRightDropCreateCP" );
					}
				}
				//Handle tablespace management for partition objects.
				else 
				{
					int np = index.asmNumPartitions();
					String[] tss = new String[np];
					// When isFP is false no partition impl is loaded, so each partition is only
					// traced as not found, while its tablespace still enters the block-size check.
					for(int i = 0; i< np; i++ ) 
					{
						String partName = index.asmGetPartitionsName(i);
						VbosOneIndexPartitionImpl impl = (isFP()) ? getPartitionImpl(partName, preMapSch) : null;
						String to = index.asmGetPartitionsTablespace(i);
						if( impl != null ) 
						{
							m_wist.addObjectToTablespace(impl, to, certOwnerName, m_objDesc, preMapSch, "genRightDropCreateCP" );
						}
						else 
						{
							VxxtTRACE.out("genRightDropCreateCP: Partition "+partName+" of index "+
									  getSchemaName()+"."+getObjectName()+" not found in destination.");
						}
						tss[i] = to;
					}

					// All partition target tablespaces are compared together in one call.
					if ( !m_wist.tablespaceBlockSizesSame( tss ) )
					{
						m_wist.logImpact( "0010","0002",
							new VbztComment("2260"), new VbztComment("1021"), 
							this.getVxxObjectType(), this.getEntryKey());
					}	
				}
			}
		} 
		catch ( VboInitFailureException exp )
		{
			m_wist.logImpact( "0009", "0002",
				new VbztComment( "0008", exp.toString() ),
				new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );

			VxxtTRACE.stackTrace(exp);
		}
	}

	/**
	 * For a table index, bookkeeping is added only when the table work item clones data and isFP
	 * holds. With no table work item, the data flag stays false and the miss is traced. A cluster
	 * index skips bookkeeping. The create step with drop undo follows in every case, and the undo
	 * is left out when a key on the revert side drops the index.
	 */
	public void genRightCreateCP( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index == null)
		{
			return;
		}
		if( isFP() || index.compareDBVersionTo( "9.0" ) >= 0 )
		{
			boolean isOnTable = index.isOnTable();
			boolean hasData = false;
			if(isOnTable)
			{
				VbztTableWorkItem ti = (VbztTableWorkItem) m_wist.findWorkItem( 
					false, "oracle.sysman.vbz.vbzt.VbztTableWorkItem", index.getOnSchema(), 
					index.getOnObject(), this.getVxxObjectType(), this.getEntryKey() );
				if( ti != null )
				{
					hasData = ti.getCloneData();
				}
				else 
				{
					VxxtTRACE.out("genRightCreateCP(): No tableWorkItem "+index.getOnSchema()+"."+index.getOnObject()+
								  " found for index "+index.getName());
				}

				try 
				{
					String certOwnerName = null;
					if( ownerWasRenamed() ) 
					{
						certOwnerName = getOldOwnerName();
					}
					if( !index.asmIsPartitioned() ) 
					{
						if( hasData && isFP() ) 
						{
							m_wist.addObjectToTablespace(index, index.getTablespace(), certOwnerName, this.getTypeName(), getPreMapSchemaName(), "genRightCreateCP" );
						}
					}
					else 
					{
						int np = index.asmNumPartitions();
						String[] tss = new String[np];
						for(int i = 0; i< np; i++ ) 
						{
							String partName = index.asmGetPartitionsName(i);
							// A partition with a null name leaves its slot null in the array
							// passed to the block-size check.
							if( partName != null ) 
							{
								VbosOneIndexPartitionImpl impl = (hasData && isFP() ) ? getPartitionImpl(partName, getPreMapSchemaName()) : null;
								String to = index.asmGetPartitionsTablespace(i);
								tss[i] = to;
								if( impl != null ) 
								{
									m_wist.addObjectToTablespace(impl, to, certOwnerName, m_objDesc, getPreMapSchemaName(), "genRightCreateCP" );
								}
							}
						}

						if ( !m_wist.tablespaceBlockSizesSame( tss ) )
						{
							m_wist.logImpact( "0010","0002",
								new VbztComment("2260"), new VbztComment("1021"), 
								this.getVxxObjectType(), this.getEntryKey());
						}	
					}
				} 
				catch ( VboInitFailureException exp )
				{
					m_wist.logImpact( "0009", "0002",
						new VbztComment( "0008", exp.toString() ),
						new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
		
					VxxtTRACE.stackTrace(exp);
				}
			}
		}
		String dropText = null;
		String proceedText = VbztScript.NO_OP;
		
		if( !m_primaryWillDropRevert ) 
		{
			dropText = getDropText(false);
			proceedText = VbztScript.SQL;
		}

		script.putStep( this.getRightComments(), VbztScript.SQL, 
			this.getDefinitionText(), proceedText, dropText );
	}


	/**
	 * Emits the create step before the bookkeeping, so an init failure during bookkeeping still
	 * leaves the step in the script.
	 */
	public void genRightDropCreateUL( VbztScript script )
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if(index == null)
		{
			return;
		}
		if(m_wist.getOnlineReorgEnabled() && !index.canRebuildOnline())
		{
			m_wist.logImpact( "0010","0005", new VbztComment("3503"), 
				new VbztComment("3504"), this.getVxxObjectType(), this.getEntryKey());
		}
		try {
			String dropText = null;
			String proceedText = VbztScript.NO_OP;
			if( !m_primaryWillDropRevert ) 
			{
				dropText = getDropText(false);
				proceedText = VbztScript.SQL;
			}

			script.putStep( this.getRightComments(), VbztScript.SQL, 
				getDefinitionText(), proceedText, dropText );
	
			if(isFP() || index.compareDBVersionTo("9.0") >= 0)
			{
				String preMapSch = null;
				String certOwnerName = null;
				if ( getWasExemplar() )
				{
					preMapSch = getPreMapSchemaName();
				}
				if( ownerWasRenamed() ) 
				{
					certOwnerName = getOldOwnerName();
				}
				if( !index.asmIsPartitioned()) 
				{
					if( isFP() )
					{
						m_wist.addObjectToTablespace(index, index.getTablespace(), certOwnerName, this.getTypeName(), preMapSch, "genRightDropCreateUL");
					}
				} 
				else 
				{
					// Partition names are read from the original version and compared with the
					// current version at the same position; only matching positions are counted.
					// Each switch inside the loop is paired, and the switches around the loop
					// return the impl to the current version. Example: original P1, P2 and current
					// P1, P3 count only position 0, leaving slot 1 null.
					index.switchOriginalAndCurrent();
					int np = index.asmNumPartitions();
					String[] tss = new String[np];
					for(int i = 0; i< np; i++ ) 
					{
						String partName = index.asmGetPartitionsName(i);
						if( partName != null ) 
						{
							index.switchOriginalAndCurrent();
	
							// Only handle partitions whose position is the same in both versions.
							if(partName.equals(index.asmGetPartitionsName(i)))
							{
								String to = index.asmGetPartitionsTablespace(i);
								if(isFP())
								{
									VbosOneIndexPartitionImpl impl = getPartitionImpl(partName, preMapSch);
									if( impl != null ) 
									{
										m_wist.addObjectToTablespace(impl, to, certOwnerName, m_objDesc, preMapSch, "genRightDropCreateUL" );
									}
								}	

								tss[i] = to;
							}

							index.switchOriginalAndCurrent();
						}
					}

					index.switchOriginalAndCurrent();

					if ( !m_wist.tablespaceBlockSizesSame( tss ) )
					{
						m_wist.logImpact( "0010","0002",
							new VbztComment("2260"), new VbztComment("1021"), 
							this.getVxxObjectType(), this.getEntryKey());
					}	
				}
			}
		} catch ( VboInitFailureException exp ) 
		{ 
			m_wist.logImpact( "0009", "0002",
				new VbztComment( "0008", exp.toString() ),
				new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );

			VxxtTRACE.stackTrace(exp);
		}
	}

	protected void genRightAlterMoveCP(VbztScript script) 
								throws VboInsufficientInitException, VdbSQLException, 
								VdbLostConnectionException 
	{
	}

	/**
	 * Right-side counterpart of genLeftAlterMoveUL. Bookkeeping moves the index back from scratch
	 * to its own tablespace. The original version is pointed at scratch while the alters are
	 * generated, and forced extents are set when scratch is locally managed and the target is not.
	 * After the alters and undo texts are emitted, the original version's tablespaces are
	 * restored. Uses getScratchTablespace, which can fall back to the index's own tablespace.
	 */
	protected void genRightAlterMoveUL(VbztScript script) 
								throws VboInsufficientInitException, VdbSQLException, 
								VdbLostConnectionException 
	{
		VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
		
		if (index == null)
		{
			return;
		}
		
		if (m_wist.getOnlineReorgEnabled() && !index.canRebuildOnline())
		{
			m_wist.logImpact( "0010","0005", new VbztComment("3503"), 
				new VbztComment("3504"), this.getVxxObjectType(), this.getEntryKey());
		}
	    
		try
		{
			String scratchTablespace = getScratchTablespace();
			String curTablespace = null;
			boolean scratchIsLmt = m_wist.isTempTablespaceLocallyMgd();
			
			if (!index.asmIsPartitioned())
			{			
				curTablespace = index.getTablespace();
    			if ( isFP() ) 
    			{
    				// Add the index back to its own tablespace.
    				m_wist.addObjectToTablespace(index, curTablespace, this.getTypeName(), "genRightAlterMoveUL");
    				// Take it out of the scratch tablespace.
    				m_wist.removeObjectFromTablespace(index, scratchTablespace, this.getTypeName(), "genRightAlterMoveUL");
    			}
				
				// Set the scratch tablespace in the original version.
				index.switchOriginalAndCurrent();
				index.setTablespace(scratchTablespace);
				// Now change back.
				index.switchOriginalAndCurrent();

				if ( scratchIsLmt && !m_wist.isTablespaceLocallyMgd(curTablespace) )
				{
					index.asmSetForceExtentClauses( true );
				}
			
			}
			else
			{
				// Set the scratch tablespace on partitions of the original version.
				index.switchOriginalAndCurrent();
				// With the original version active, each partition with create-time diffs is
				// pointed at scratch, unless it is already there or null. Its original tablespace
				// is read for bookkeeping and for the block-size check.
				for (int i = 0; i < index.asmNumPartitions(); i++)
				{
					String partitionName = index.asmGetPartitionsName(i);
					
					if  (getRightDiffs() != null)
					{
						//Get the diff info for this partition.
						VbzuDiffEntryEnum diffs = getRightDiffs().getSubObjectEnumeration(VbzuDiffSubobject.PARTITION,
							new VbzuDiffSubobjectId(partitionName));
						
						//If the partition has create-time attribute diffs, get its tablespace.
						if ((diffs != null) && (hasCreateTimeAttrs(diffs)))
						{
							String curTableSpace = index.asmGetPartitionsTablespace(i);
							
							if (curTableSpace != null && !curTableSpace.equals(scratchTablespace))
								index.asmSetPartitionsTablespace(i, scratchTablespace);
							
							//Get the original tablespace for the partition.
							String originalTablespace = index.asmGetPartitionsOriginalTablespace(i);
							
							//Move the partition's tablespace usage back to the original tablespace.
							if ( isFP() ) 
							{
								VbosOneIndexPartitionImpl forTS = getPartitionImpl(partitionName, null);
								if ( forTS != null )
								{
    								// Add the index to the original Tablespace.
    								m_wist.addObjectToTablespace(forTS, originalTablespace, 
										m_objDesc, "genRightAlterMoveUL");
    								// Take it out of the scratch tablespace.
    								m_wist.removeObjectFromTablespace(forTS, scratchTablespace, 
										m_objDesc, "genRightAlterMoveUL");
								}
								else 
								{
									VxxtTRACE.out("genRightAlterMoveUL: Partition "+partitionName+" of index "+
												  getSchemaName()+"."+getObjectName()+" not found in destination.");
								}
							}

							// Validate src and destination are the same block size.
							if ( ! m_wist.tablespaceBlockSizesSame( scratchTablespace, originalTablespace ) )
							{
								m_wist.logImpact( "0010","0002", 
									new VbztComment("2258", partitionName, originalTablespace), 
									new VbztComment("1021"), this.getVxxObjectType(), getEntryKey());
							}

							//Force extents when the temporary tablespace is locally
							//managed and the partition's tablespace is not.
							if ( scratchIsLmt && !m_wist.isTablespaceLocallyMgd(curTableSpace) )
							{
								index.asmSetPartitionForceExtent(i, true, true);
							}
						}
					}
				}

				// If the index's default tablespace is also dropped.
				if ( indexDropCreatedTS() )
				{
					// The original version's default tablespace is set to scratch as well.
					index.setTablespace(scratchTablespace);
				}

				index.switchOriginalAndCurrent();
			}
			
			//Generate text to capture the index requested force extent alters.
			Vector forceExtentAlters = index.doSQLTextArray( VboDBObjectImpl.SHOW_SQL );
			
			//Undo any force extents for fix-ups during diffs.
			if ( index.asmIsPartitioned() )
			{
				index.asmClearAllPartitionsForceExtent();
			}
			else
			{
				index.asmSetForceExtentClauses( false );
			}
			
			//Capture the text to be undone after fixing up the createText.
    		index.switchOriginalAndCurrent();
    		Vector revertForceExtentAlters = index.doSQLTextArray( VboDBObjectImpl.SHOW_SQL );
    		index.switchOriginalAndCurrent();
    	    
    		for ( int i = 0; i < forceExtentAlters.size(); i++ )
    		{
    			String forceExtentUndo = null;
    			if ( i < revertForceExtentAlters.size() )
    			{
    				forceExtentUndo = (String) revertForceExtentAlters.elementAt(i);
    			}
    			script.putStep( this.getRightComments(), (String) forceExtentAlters.elementAt(i), 
    													 forceExtentUndo);	
    		}

			// Restore the original version's tablespaces.
			index.switchOriginalAndCurrent();
			// Restores the original version: the whole-index tablespace read earlier, or, for each
			// partition, the tablespace recorded by dropCreateTSMsg. Partitions without a record
			// keep scratch.
			if (!index.asmIsPartitioned())
			{
				index.setTablespace(curTablespace);
			}
			else
			{
				for ( int i = 0; i < index.asmNumPartitions(); i++ )
				{
					String partName = index.asmGetPartitionsName(i);
					String tmpTablespace = null;
	
					if ( (tmpTablespace = partitionsDropCreatedTS(partName)) != null )
					{
						index.asmSetPartitionsTablespace(i, tmpTablespace);
					}
				}
			}
			index.switchOriginalAndCurrent();
		}
		catch ( VboInitFailureException e )
		{
			m_wist.logImpact( "0009", "0002",
				new VbztComment( "0008", e.toString() ),
				new VbztComment( "1008" ), this.getVxxObjectType(), getEntryKey() );
		
			VxxtTRACE.stackTrace(e);
		}
	}

	/**
	 * Emits a cleanup drop of the recovery-named copy exactly when the left drop steps took the
	 * rename branch, that is, when the current on-table status equals m_changedWhetherOnTable.
	 * m_alreadyDropped suppresses it.
	 */
	public void genCleanupCP (VbztScript script)
		throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if( index == null )
		{
			return;
		}
		if(!m_alreadyDropped )
		{
			boolean onTable = index.isOnTable();
			if(!(onTable && !m_changedWhetherOnTable) &&
			!(!onTable && m_changedWhetherOnTable))
			{
				script.bodyCleanup( VbztScript.SQL, getDropText( getSchemaName(), getRecoveryName(getObjectName()) ) );
			}
		}
	}

	public void genCleanupUL (VbztScript script)
				throws VboInsufficientInitException
	{
	}

	/**
	 * Logs the rename, then updates this item's diffs according to its relation to the renamed
	 * parent. OWNER goes through handleSchemaRename. The tablespace relations go through
	 * handleObjectRename on TABLESPACE; PARTITION_STORAGE applies it to the partition named by
	 * sourceName. ON_OBJECT points this index at the new name. Any other relation logs an impact.
	 */
	protected void renameMsg(VbzuDBObjectId oldId, VbzuDBObjectId newId, String parentRelType, String sourceName, VbztTranslator wist)
	{
		wist.writeLogLine( new VbztComment ( "3201", getEntryKey(),
			oldId.toString(), newId.toString() ) );
		VbzuDiffEntry ntry = null;

		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if( index == null )
		{
			return;
		}
		try
		{
			if( parentRelType == "OWNER" )
			{
				ntry = handleSchemaRename( oldId, newId, wist );
			}
			else if ( parentRelType == "ON_OBJECT" )
			{
				ntry = null;
				VbzuDiffEntry sdeOnObj = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(),
					VbzuDiffAttribute.ON_OBJECT);
				VbzuDiffEntry sdeOnSch = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(),
					VbzuDiffAttribute.ON_SCHEMA);
				String newOnObjName = index.getOnObject();
				String newOnSchName = index.getOnSchema();
				if ( sdeOnObj != null )
				{
					newOnObjName = ((VbzuStringDiffValue) sdeOnObj.getNewValue()).stringValue();
				}
				if ( sdeOnSch != null )
				{
					newOnSchName = ((VbzuStringDiffValue) sdeOnSch.getNewValue()).stringValue();
				}
				// ON_OBJECT and ON_SCHEMA entries are inserted only when the index's target base
				// object, after existing diffs, is the renamed one. Example: for an index on S.T,
				// a rename of S.T to S.T2 sets ON_OBJECT to T2 and ON_SCHEMA to S. Existing
				// entries have their new values replaced.
				if (newOnObjName.equals(oldId.getName()) && newOnSchName.equals(oldId.getSchema()) )
				{
					if( sdeOnObj == null )
					{
						sdeOnObj = new VbzuDiffEntry();
						sdeOnObj.init(VbzuDiffAttribute.ON_OBJECT, VbzuDiffSubobject.NONE, null,
							new VbzuStringDiffValue( newId.getName()));
					}
					else
					{
						sdeOnObj.setNewValue(new VbzuStringDiffValue( newId.getName()));
					}
					if( sdeOnSch == null )
					{
						sdeOnSch = new VbzuDiffEntry();
						sdeOnSch.init(VbzuDiffAttribute.ON_SCHEMA, VbzuDiffSubobject.NONE, null,
							new VbzuStringDiffValue( newId.getSchema()));
					}
					else
					{
						sdeOnSch.setNewValue(new VbzuStringDiffValue( newId.getSchema()));
					}
					insertRightDiffs(sdeOnObj);
					insertRightDiffs(sdeOnSch);
				}
			}
			else if ( parentRelType == "STORAGE" )
			{
				ntry = handleObjectRename(
					VbzuDiffAttribute.TABLESPACE, oldId, newId, wist );
			}
			else if ( parentRelType == "PARTITION_STORAGE" )
			{
				ntry = handleObjectRename(
					VbzuDiffAttribute.TABLESPACE, VbzuDiffSubobject.PARTITION, new VbzuDiffSubobjectId(sourceName), oldId, newId, wist );
			}
			else if (parentRelType == "DEF_TABLESPACE")
			{
				ntry = handleObjectRename(
					VbzuDiffAttribute.TABLESPACE, oldId, newId, wist );
			}
			else
			{
				wist.logImpact( "0009", "0002", new VbztComment(
					"2002", oldId.toString(), newId.toString() ),
					new VbztComment( "1017" ), getVxxObjectType(), getEntryKey() );
			}
		}
		catch ( VboInsufficientInitException e )
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "0008", "2123" ), new VbztComment( "1017" ),
				getVxxObjectType(), getEntryKey() );
			VxxtTRACE.stackTrace(e);
		}

		if ( ntry != null )
		{
			insertRightDiffs( ntry );
		}
	}

	// True if the enumeration holds a create-time attribute or PCTFREE.
	private boolean hasCreateTimeAttrs(VbzuDiffEntryEnum ekum)
	{
		// Walks the enumeration to the first create-time attribute or PCTFREE entry and returns
		// true there. The enumeration is consumed, so callers pass a fresh one each time.
		boolean ret = false;
		VbzuDiffEntry de = null;

		while ((de = ekum.nextEntry()) != null)
		{
			VbzuDiffAttribute attr = de.getAttributeType();
			if( VbztTableWorkItem.isCreateTimeAttr( attr ) || attr.equals( VbzuDiffAttribute.PCTFREE ))
			{
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * Sets m_movedToScratchForOnline whenever toScratch is true, even without isFP, so
	 * removeIndexFromTablespace later clears the named tablespace. Under isFP, toScratch adds the
	 * index or each partition to tablespaceName; otherwise it adds them to their own tablespace. A
	 * missing impl or partition is only traced, and an init failure is traced and ends the method.
	 */
	protected void addIndexToTablespace( String tablespaceName, boolean toScratch ) 
		throws VboInsufficientInitException, VdbLostConnectionException, VdbSQLException
	{
		try
	   {
	   	VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
		
			if ( toScratch )
			{
				m_movedToScratchForOnline = true;
			}
	   	
	   	if( isFP() )
	   	{
	   		if ( index != null ) 
	   		{
	   		    if( !index.asmIsPartitioned() )
	   		    {
	   		    	if ( toScratch == false )
	   		    	{
		   				m_wist.addObjectToTablespace(index, index.getTablespace(), 
		   					"INDEX", "sendFpMessageForOnline");
						}
					else
					{
							m_wist.addObjectToTablespace(index, tablespaceName, 
								"INDEX", "sendFpMessageForOnline");
					}	   				
	   		    }
	   		    else // Try for Partition Indices.
	   		    {
	   		    	int numPartitions = index.asmNumPartitions();
	   		    	for ( int i = 0; i < numPartitions; i++ )
	   		    	{
	   		    		String partitionName = index.asmGetPartitionsName(i);
	   		    		VbosOneIndexPartitionImpl forTS = getPartitionImpl(partitionName, null);
	   		    		
	   		    		if ( forTS != null )
	   		    		{
	   		    			if ( toScratch == false )
	   		    			{
									m_wist.addObjectToTablespace(forTS, index.asmGetPartitionsTablespace(i), 
										"INDEX PARTITION", "sendFpMessageForOnline");
								}
								else
								{
									m_wist.addObjectToTablespace(forTS, tablespaceName, 
										"INDEX PARTITION", "sendFpMessageForOnline");
								}
							}
							else 
							{	
								VxxtTRACE.out( ": Partition "+partitionName+" of index "+
										  getSchemaName()+"."+getObjectName()+" not found." );
							}
	   		    	}	
	   		    }

	   		}
	   		else
	   		{
	      			  VxxtTRACE.out("Index object impl null");
			}	
		   }
		}
		catch(VboInitFailureException e)
		{
			VxxtTRACE.out("VbztIndexWorkItem.addIndexToTablespace "+e); 
   		}
	}

	/**
	 * Acts only under isFP. If the index was moved to scratch for an online rebuild and this call
	 * is not for scratch, the named tablespace is cleared. Otherwise the index's own tablespace is
	 * cleared, partition by partition for a partitioned index.
	 */
	protected void removeIndexFromTablespace( String tablespaceName, boolean toScratch ) 
		throws VboInsufficientInitException, VdbLostConnectionException, VdbSQLException
	{
	   if( isFP() )
	   {
	   	try {
	   		VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();		
	   		if ( index != null )
	   		{
	   			if( !index.asmIsPartitioned() )
	   		    {
	   		    	if ( toScratch == false && m_movedToScratchForOnline )
	   		    	{
	   			    		m_wist.removeObjectFromTablespace(index, tablespaceName, 
	   			    			"INDEX", "removeIndexFromTablespace");
	   			    }
	   				else
	   				{
	   						m_wist.removeObjectFromTablespace(index, index.getTablespace(), 
	   							"INDEX", "removeIndexFromTablespace");
	   				}
	   		    }
	   		    else // Remove for Partition Indices.
	   		    {
	   		    	int numPartitions = index.asmNumPartitions();
	   		    	for ( int i = 0; i < numPartitions; i++ )
	   		    	{
	   		    		String partitionName = index.asmGetPartitionsName(i);
	   		    		VbosOneIndexPartitionImpl forTS = getPartitionImpl(partitionName, null);
	   		    		
	   		    		if ( forTS != null )
	   		    		{
	   		    			if ( toScratch == false && m_movedToScratchForOnline)
	   		    			{
										m_wist.removeObjectFromTablespace(forTS, tablespaceName, 
											"INDEX PARTITION", "removeIndexFromTablespace");
								}
								else
								{
										m_wist.removeObjectFromTablespace(forTS, index.asmGetPartitionsTablespace(i), 
											"INDEX PARTITION", "removeIndexFromTablespace");
								}
							}
							else 
							{	
								VxxtTRACE.out( ": Partition "+partitionName+" of index "+
										  getSchemaName()+"."+getObjectName()+" not found." );
							}
	   		    	}	
	   		    }
	   		    
			  }
			  else 
			  {
			      	VxxtTRACE.out("Index object impl null");
			  }
	   	}
		  catch(VboInitFailureException e) 
		  {
		      	VxxtTRACE.out("VbztIndexWorkItem.removeIndexFromTablespace "+e); 
	      }
      }
	}

	// Remove the index (or its partitions) from tablespace bookkeeping.
	private void removeIndexFromTS(VbosIndexImpl forIndex, String msg, String auxMsg) throws VboInitFailureException,
		VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
	{
		// Under isFP, removes the whole index or each partition from its tablespace's bookkeeping,
		// passing auxMsg before msg. Partitions that cannot be loaded are only traced. Declared
		// init failures go to the caller.
		if( isFP() )
		{ 
		    if( !forIndex.asmIsPartitioned() )
		    {
		        m_wist.removeObjectFromTablespace(forIndex, forIndex.getTablespace(), 
		        	this.getTypeName(), auxMsg, msg);
		    }
		    else // Remove for Partition Indices.
		    {
		    	int numPartitions = forIndex.asmNumPartitions();

		    	for ( int i = 0; i < numPartitions; i++ )
		    	{
		    		String partitionName = forIndex.asmGetPartitionsName(i);
		    		VbosOneIndexPartitionImpl forTS = getPartitionImpl(partitionName, null);
		    		
		    		if ( forTS != null )
		    		{
						String to = forIndex.asmGetPartitionsTablespace(i);
						m_wist.removeObjectFromTablespace(forTS, to, 
	   			    		m_objDesc, auxMsg, msg);
					}
					else 
					{	
						VxxtTRACE.out( msg+": Partition "+partitionName+" of index "+
								  getSchemaName()+"."+getObjectName()+" not found in destination." );
					}
		    	}	
		    }
		}
	}

	/**
	 * For ON_OBJECT, adds a NAME diff on the first index column named oldCol unless one already
	 * exists, so the index follows the column rename. An index that does not use the column is
	 * unchanged. Other relations log an impact.
	 */
	protected void renameColumnMsg( String oldCol, String newCol, String sourceName,
									String parentRelType, VbztTranslator wist )
	{ 
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if( index == null )
		{
			return;
		}
		VbzuDiffEntry ntry = null;
		if( parentRelType == "ON_OBJECT" )
		{
			Enumeration enu = index.getIndexColumnList().elements();
			while ( enu.hasMoreElements() )
			{
				VbosIndColumn indCol = (VbosIndColumn) enu.nextElement();
				if ( indCol.name.equals(oldCol))
				{
					VbzuDiffEntry indDiff = VbzuDiffCollection.getScalarSubObjectEntry(
						getRightDiffs(), VbzuDiffSubobject.COLUMN,
						new VbzuDiffSubobjectId( oldCol), VbzuDiffAttribute.NAME );
					if ( indDiff == null )
					{
						ntry = new VbzuDiffEntry( VbzuDiffAttribute.NAME, VbzuDiffSubobject.COLUMN,
							oldCol, new VbzuStringDiffValue( newCol ) );
					}
					break;
				}
			}
		}
		else
		{
			wist.logImpact( "0009", "0002", new VbztComment(
				"2004", oldCol.toString(), newCol.toString() ),
				new VbztComment( "1017" ), getVxxObjectType(), getEntryKey() );
		}
		if ( ntry != null )
		{
			insertRightDiffs( ntry );
		}
	}

	/**
	 * Ignored for a DROP or a retargeted index. For ON_OBJECT, if the dropped key's columns match
	 * this index, m_primaryWillDropProceed is set. When right diffs exist without an EXISTENCE
	 * entry, the index is also forced to DROP with an impact. For UNIQUE with a key child, the
	 * index moves to DROPCREATE and reruns the key handling. Any other relation logs an impact.
	 */
	protected void dropUKMsg( String uKeyName, boolean hasUKeyChild,
		String parentRelType, VbztTranslator wist )
	{
		try
		{
			VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
			if ( index == null )
			{
				return;
			}
			if ( getState() == DROP || m_retargeted )
			{
				return;
			}
			VbzuDiffEntry ntry = null;
			if ( parentRelType == "ON_OBJECT" )
			{
				String tableName = index.getOnObject();
				String tableSchemaName = index.getOnSchema();
				VbztTableWorkItem tableWI = (VbztTableWorkItem) m_wist.findWorkItem(
					! wist.isBaseline(), "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
					tableSchemaName, tableName, this.getVxxObjectType(), this.getEntryKey() );
				if ( tableWI == null )
				{
					return;
				}
				VbosTableImpl table = (VbosTableImpl) tableWI.getVboDBObjectImpl();

				if ( table == null )
				{
					return;
				}
				if ( wouldUKOrPKDrop( table.getConstraint( uKeyName )))
				{
					m_primaryWillDropProceed = true;
					// DROP is forced only when the right diffs exist and contain no EXISTENCE
					// entry.
					boolean alterFkey = (VbzuDiffCollection.getScalarDiffEntry(
						getRightDiffs(), VbzuDiffAttribute.EXISTENCE ) == null);
					if ( alterFkey && getRightDiffs() != null )
					{
						// This change affects a PK/UK index.
						setState(DROP);
						wist.logImpact( "0010","0003",
							new VbztComment("2179", uKeyName), new VbztComment("1044"), 
							this.getVxxObjectType(), getEntryKey());
					}
				}
			}
			else if ( parentRelType == "UNIQUE" )
			{
				if( hasUKeyChild )
				{
					// Moving to DROPCREATE also runs checkFunkyIndexType through setState before the
					// keys are re-checked.
					setState(DROPCREATE);
					// The one-argument setState does not clear m_PKsUsingIndexHandled, so this
					// call does work only if the key handling has not run yet.
					handlePKsUsingIndex( m_wist );
				}
			}
			else
			{
				wist.logImpact( "0009", "0002",
					new VbztComment( "2178", uKeyName ), new VbztComment( "1017" ),
					getVxxObjectType(), getEntryKey() );
			}
			if ( ntry != null )
			{
				insertRightDiffs( ntry );
			}
		}
		catch ( VboInsufficientInitException e )
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "0008", "2123" ), new VbztComment( "1005" ),
				getVxxObjectType(), getEntryKey() );
			VxxtTRACE.stackTrace(e);
		}
	}

	/**
	 * Ignored for a DROP. For ON_OBJECT, the first index column named colName gets an EXISTENCE
	 * false diff unless one exists, and the impact is logged only when the diff is added. An index
	 * that does not use the column is unchanged. Other relations log an impact.
	 */
	protected void dropColumnMsg( String colName, String sourceName, String parentRelType, VbztTranslator wist )
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if( index == null )
		{
			return;
		}
		if ( getState() == DROP )
		{
			return;
		}
		if ( parentRelType == "ON_OBJECT" )
		{
			Enumeration enu = index.getIndexColumnList().elements();
			while ( enu.hasMoreElements() )
			{
				VbosIndColumn indCol = (VbosIndColumn) enu.nextElement();
				if ( indCol.name.equals(colName))
				{
					VbzuDiffEntry indDiff = VbzuDiffCollection.getScalarSubObjectEntry(
						getRightDiffs(), VbzuDiffSubobject.COLUMN,
						new VbzuDiffSubobjectId( colName ), VbzuDiffAttribute.EXISTENCE );
					if ( indDiff == null )
					{
						insertRightDiffs(new VbzuDiffEntry( VbzuDiffAttribute.EXISTENCE, VbzuDiffSubobject.COLUMN,
							colName, VbzuBoolDiffValue.FALSE ));
						// In ALTER the index is also marked not alterable.
						if (getState() == ALTER )
						{
							setAlterable(false);
						}
						wist.logImpact( "0010","0003", new VbztComment("2005", colName),
							new VbztComment("1043"), this.getVxxObjectType(), this.getEntryKey());
					}
					break;
				}
			}
		}
		else
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "2006", colName ), new VbztComment( "1017" ),
				getVxxObjectType(), getEntryKey() );
		}
	}

	protected void changeColumnPositionMsg( String colName, int p_newPosition, 
											String parentRelType, VbztTranslator wist )
	{
		// A column position change on the base object needs no action here; any other relation
		// logs an impact.
		if ( parentRelType != "ON_OBJECT" )
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "2038", colName, Integer.toString(p_newPosition) ),
				new VbztComment( "1017" ), getVxxObjectType(), getEntryKey() );
		}
	}

	protected void changeColumnDatatypeMsg( String colName, String possibleSub,
											String parentRelType, VbztTranslator wist )
	{
		// A datatype change on the base object needs no action here; any other relation logs an
		// impact.
		if ( parentRelType != "ON_OBJECT" )
		{
			wist.logImpact( "0009", "0002",
				new VbztComment( "2024", colName), new VbztComment( "1017" ),
				getVxxObjectType(), getEntryKey() );
		}
	}

	/**
	 * Only records the pair of subobject name and tablespace name; psoName is not stored.
	 * genLeftAlterMoveUL and genRightAlterMoveUL consult the list later.
	 */
	protected void dropCreateTSMsg( String ssoName, String psoName, 
									String tsName, VbztTranslator wist)
	{
		getTablespaceDropCreates().addElement( new VbztIndexTSDropCreate(ssoName, tsName));
	}

	protected void indexClusterToHashMsg( String hashName, String hashSchema, String hashParamString,
										  VbztTranslator wist)
	{
		// Any cluster-to-hash message forces DROP.
		setState(DROP);
	}

    /**
     * Every guard returns quietly: a null impl, DROP or retargeted, no key child, a relation other
     * than ON_OBJECT, no table work item or impl, a key whose columns do not match, or a
     * non-unique index. Otherwise a UNIQUE false diff is inserted unless one already says false,
     * an impact is logged, and m_primaryWillDropRevert is cleared, so the right-side create steps
     * emit their drop undo.
     */
    protected void constraintDeferrableMsg( String ckName, boolean hasUKeyChild,
    										String parentRelType, VbztTranslator wist )
    {
	   try
	   {
	  	VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
	  	if ( index == null )
	  	{
	    		return;
	  	}
			if ( getState() == DROP || m_retargeted )
			{
	    		return;
			}
			if ( hasUKeyChild == false )
			{
	    		return;
			}
			if ( parentRelType != "ON_OBJECT" )
			{
	    		return;
			}
			String tableName = index.getOnObject();
			String tableSchemaName = index.getOnSchema();
			VbztTableWorkItem tableWI = (VbztTableWorkItem) m_wist.findWorkItem(
				! wist.isBaseline(), "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
				tableSchemaName, tableName, this.getVxxObjectType(), this.getEntryKey() );
			if ( tableWI == null )
			{
				return;
			}
			VbosTableImpl table = (VbosTableImpl) tableWI.getVboDBObjectImpl();

			if ( table == null )
			{
				return;
			}
			if ( ! wouldUKOrPKDrop( table.getConstraint( ckName )) )
			{
	    		// Changing the constraint has no effect on this.
	    		return;
			}
			if ( ! index.isUnique() )
			{
	    		return;
			}
			// Otherwise, make the index non-unique.
			VbzuDiffValue val = VbzuDiffCollection.getScalarAttribute(getRightDiffs(),
				VbzuDiffAttribute.UNIQUE);
			if ( val == null || ((VbzuBoolDiffValue) val).booleanValue())
			{
	    		insertRightDiffs(new VbzuDiffEntry(VbzuDiffAttribute.UNIQUE, VbzuDiffSubobject.NONE,
																	 "", new VbzuBoolDiffValue(false)));

	    		m_wist.logImpact( "0010", "0003", new VbztComment("2183", ckName),
				  new VbztComment("1074"), this.getVxxObjectType(), this.getEntryKey());

	    		m_primaryWillDropRevert = false;
			}
	   }
	   catch ( VboInsufficientInitException e )
	   {
	   	m_wist.logImpact( "0009", "0002",
    		new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
    		this.getVxxObjectType(), this.getEntryKey() );
    		VxxtTRACE.stackTrace(e);
    	}
    }

	/**
	 * Returns the target on-table status: the ON_TABLE diff value if present, else the impl's
	 * current value. Gives false for a null impl, and after logging an init failure.
	 */
	public boolean getNewOnTable()
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null )
		{
			return false;
		}
		VbzuDiffValue val = VbzuDiffCollection.getScalarAttribute(getRightDiffs(),
													 VbzuDiffAttribute.ON_TABLE);
		if ( val == null )
		{
			try
			{
				return index.isOnTable();
			}
			catch ( VboInsufficientInitException e )
			{
				m_wist.logImpact( "0009", "0002",
					new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
					this.getVxxObjectType(), this.getEntryKey() );
				VxxtTRACE.stackTrace(e);
				return false;
			}
		}
		else
		{
			return ((VbzuBoolDiffValue) val).booleanValue();
		}
	}

	/**
	 * Target base object name, taken from the ON_OBJECT diff or the impl. Null for a null impl,
	 * empty after a logged init failure.
	 */
	public String getNewOnObjectName()
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null )
		{
			return null;
		}
		VbzuDiffValue val = VbzuDiffCollection.getScalarAttribute(getRightDiffs(),
													 VbzuDiffAttribute.ON_OBJECT);
		if ( val == null )
		{
			try
			{
				return index.getOnObject();
			}
			catch ( VboInsufficientInitException e )
			{
				m_wist.logImpact( "0009", "0002",
					new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
					this.getVxxObjectType(), this.getEntryKey() );
				VxxtTRACE.stackTrace(e);
				return "";
			}
		}
		else
		{
			return ((VbzuStringDiffValue) val).stringValue();
		}
	}

	/**
	 * Target base schema name, taken from the ON_SCHEMA diff or the impl. Null for a null impl,
	 * empty after a logged init failure.
	 */
	public String getNewOnSchemaName()
	{
		VbosIndexImpl index = (VbosIndexImpl) getVboDBObjectImpl();
		if ( index == null )
		{
			return null;
		}
		VbzuDiffValue val = VbzuDiffCollection.getScalarAttribute(getRightDiffs(),
													 VbzuDiffAttribute.ON_SCHEMA);
		if ( val == null )
		{
			try
			{
				return index.getOnSchema();
			}
			catch ( VboInsufficientInitException e )
			{
				m_wist.logImpact( "0009", "0002",
					new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
					this.getVxxObjectType(), this.getEntryKey() );
				VxxtTRACE.stackTrace(e);
				return "";
			}
		}
		else
		{
			return ((VbzuStringDiffValue) val).stringValue();
		}
	}

	/**
	 * Pair recorded by the retarget cases of the per-entry dependency check. handlePKsUsingIndex
	 * uses it to find the table work item after a retarget.
	 */
	String m_oldNewOnObject = null;
	String m_oldNewOnSchema = null;

	/**
	 * Set only through setRepairRows, which repairRowsMsg calls for an ON_OBJECT relation.
	 */
	private boolean m_repairRows = false;

	// Set once the index was moved to the scratch tablespace for an online rebuild.
	private boolean m_movedToScratchForOnline = false;

	static
	{
		// Alter rules are either a fixed VbztDiffRule.True or False, or a rule object. PARALLEL,
		// INITRANS, MAXTRANS, PCTFREE, REVERSE, TABLESPACE, INIEXTENT, MINEXTENT, FREELISTS,
		// FREELIST_GROUPS, FORCE_REBUILD and both key-compression attributes each get a
		// VbztIndexStorageAttrCA. NAME and EXISTENCE get their own index rule objects.
		m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.ON_TABLE, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.ON_OBJECT, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.ON_SCHEMA, VbztDiffRule.False);
	    	m_alterHash.put(VbzuDiffAttribute.NAME, new VbztIndexNameCA());
		m_alterHash.put(VbzuDiffAttribute.EXISTENCE, new VbztIndexExistenceCA());
		m_alterHash.put(VbzuDiffAttribute.UNIQUE, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.BITMAP, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.SORT, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.RECOVERABLE, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.POSITION, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.PARALLEL, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.LOGGING, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PARTITION_HIGHVALUES, VbztDiffRule.False);

		m_alterHash.put(VbzuDiffAttribute.INITRANS, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.MAXTRANS, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.PCTFREE, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.REVERSE, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.TABLESPACE, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.INIEXTENT, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.MINEXTENT, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.FREELISTS, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.FREELIST_GROUPS, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.FORCE_REBUILD, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.BUFFERPOOL, VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.KEY_COMPRESSION, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.KEY_COMPRESSION_PREFIX, new VbztIndexStorageAttrCA());
		m_alterHash.put(VbzuDiffAttribute.LOCAL_PARTITION, VbztDiffRule.False);

		// Validity rules use the shared checkers in VbztDiffRule for most storage limits. NAME,
		// EXISTENCE, PCTFREE and REVERSE use index-specific checker objects, and both
		// key-compression attributes use a compression-support checker.
		m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.ObjectNameVC);
		m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.SchemaNameVC);
		m_validityHash.put(VbzuDiffAttribute.ON_TABLE, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.ON_OBJECT, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.ON_SCHEMA, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.NAME, new VbztIndexNameVC());
		m_validityHash.put(VbzuDiffAttribute.EXISTENCE, new VbztIndexExistenceVC());
		m_validityHash.put(VbzuDiffAttribute.UNIQUE, VbztDiffRule.False);
		m_validityHash.put(VbzuDiffAttribute.BITMAP, VbztDiffRule.False);
		m_validityHash.put(VbzuDiffAttribute.SORT, VbztDiffRule.False);
		m_validityHash.put(VbzuDiffAttribute.RECOVERABLE, VbztDiffRule.False);
		m_validityHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.TablespaceVC);
		m_validityHash.put(VbzuDiffAttribute.POSITION, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.IniTransVC);
		m_validityHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.MaxTransVC);
		m_validityHash.put(VbzuDiffAttribute.PCTFREE, new VbztIndexPctFreeVC());
		m_validityHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.IniExtentVC);
		m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.NextExtentVC);
		m_validityHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.MinExtentsVC);
		m_validityHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.MaxExtentsVC);
		m_validityHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.FreeListsVC);
		m_validityHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.FreeListGroupVC);
		m_validityHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.PctIncreaseVC);
		m_validityHash.put(VbzuDiffAttribute.REVERSE, new VbztIndexReverseVC());
		m_validityHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
		m_validityHash.put(VbzuDiffAttribute.PARTITION_HIGHVALUES, VbztDiffRule.CheckPartitionSupportVC);
		m_validityHash.put(VbzuDiffAttribute.KEY_COMPRESSION, new VbztCheckKeyCompressionSupportVC());
		m_validityHash.put(VbzuDiffAttribute.KEY_COMPRESSION_PREFIX, new VbztCheckKeyCompressionSupportVC());
	}

	void setRepairRows()
	{
		m_repairRows = true;
	}

	public boolean getRepairRows()
	{
		return m_repairRows;
	}

	// Mark rows for repair; if a key drops with this index, drop/create it
	// and make it depend on the table.
	protected void repairRowsMsg( String childSchema, String child,
				      String parentRelType, boolean hasRows, VbztTranslator wist )
	{
		// For ON_OBJECT, flags repair rows and reruns doObjectSpecific, which repeats the key
		// handling only if its guard is clear. If a key drops with the index on the proceed side,
		// the index becomes DROPCREATE and depends on the child table work item, looked up with
		// the work-item class name for type value 13. REFERENCED is ignored; other relations log
		// an impact.
		if ( parentRelType == "ON_OBJECT" )
		{
			setRepairRows();
			try
			{
				doObjectSpecific( getOldDBObjectId(), getNewDBObjectId() );
			}
			catch( VdbLostConnectionException exp ) 
			{
				VxxtTRACE.stackTrace(exp);
			}catch( VdbSQLException exp )
			{
				VxxtTRACE.stackTrace(exp);
			}
			if ( m_primaryWillDropProceed )
			{
				setState( DROPCREATE );
				VbztTableWorkItem tableWI = (VbztTableWorkItem) wist.findWorkItem(
					true, VbztWorkItem.vxxObjTypeToWorkItemString(13), childSchema, child,
					this.getVxxObjectType(), this.getEntryKey() );
				this.addToDependencyTree(tableWI);
			}
		}
		else if ( parentRelType != "REFERENCED" )
		{
			wist.logImpact( "0009", "0002", new VbztComment(
				"3502", parentRelType, child ), new VbztComment( "1017" ),
				getVxxObjectType(), getEntryKey() );
		}
	}

	/**
	 * Records a forced rebuild caused by a user move. A non-partitioned index gets one
	 * FORCE_REBUILD and a whole-index revert rebuild. A local partitioned index gets only the
	 * partition at partIndex, which is also remembered for revert. A global partitioned index gets
	 * every partition plus the whole-index revert flag. Example: a local index with partitions P1
	 * to P3 and partIndex 1 gets FORCE_REBUILD for P2, and genLeftAlterCP later rebuilds only P2
	 * on revert.
	 */
	protected void alterMoveMsg(int partIndex, VbztTranslator wist)
	{
		VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
		
		if (index != null)
		{
			try
			{	
				if (!index.asmIsPartitioned())
				{
					//The forceRebuild variable will cause this index diff
					//to rebuild during updates.
					insertRightDiffs( new VbzuDiffEntry( VbzuDiffAttribute.FORCE_REBUILD, 
															 VbzuDiffSubobject.NONE,
															 "", new VbzuBoolDiffValue(true)));

					m_rebuildIndexOnRevert = true;
				}
				else
				{
					//If the index is local, rebuild only the affected partition;
					//otherwise rebuild all partitions.
					if (index.isLocalIndex())
					{
						String indexPartitionName = index.asmGetPartitionsName(partIndex);
						
						insertRightDiffs( new VbzuDiffEntry( VbzuDiffAttribute.FORCE_REBUILD,
																 VbzuDiffSubobject.PARTITION,
											 					indexPartitionName, new VbzuBoolDiffValue(true)));
						
						if (m_localPartitionsToRebuild == null)
						{
							m_localPartitionsToRebuild = new Vector();
						}
						
						//Remember the partition so it is rebuilt on revert.
						m_localPartitionsToRebuild.addElement(indexPartitionName);
					}
					else //Global partitioned index.
					{
						for (int i = 0; i < index.asmNumPartitions(); i++ )
						{
							String indexPartitionName = index.asmGetPartitionsName(i);
							insertRightDiffs( new VbzuDiffEntry( VbzuDiffAttribute.FORCE_REBUILD,
																	 VbzuDiffSubobject.PARTITION,
																	 indexPartitionName, new VbzuBoolDiffValue(true)));

						}
						
						m_rebuildIndexOnRevert = true;
					}
				}
			}catch ( VboInsufficientInitException e )
			{
				m_wist.logImpact( "0009", "0002",
					new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
					this.getVxxObjectType(), this.getEntryKey() );
				VxxtTRACE.stackTrace(e);
			}
		}
	}

	/**
	 * Only a local partitioned index reacts. The partition at indx gets EXISTENCE false and the
	 * drop counter rises. When the counter reaches the partition count, LOCAL_PARTITION false is
	 * added as well. Example: with three partitions, the third call makes the count 3 and adds
	 * that entry. Repeated calls for the same position also count.
	 */
	protected void dropPartitionMsg( String partName, int indx, String tabName, VbztTranslator wist )
	{
		VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
		
		if( index != null )
		{
			try 
			{
			    if(index.asmIsPartitioned() && index.isLocalIndex())
			    {
		        	String pName = index.asmGetPartitionsName(indx);
		        	insertRightDiffs( new VbzuDiffEntry( VbzuDiffAttribute.EXISTENCE,
		        												VbzuDiffSubobject.PARTITION,
		        												pName, new VbzuBoolDiffValue(false)));
		        	
		        	m_wist.logImpact( "0010","0005", new VbztComment("2193"), 
		        						new VbztComment("1078"), this.getVxxObjectType(), this.getEntryKey());
		        	
		        	m_localPartitionsAutoDropped++;	
		        		
			        if ( m_localPartitionsAutoDropped == index.asmNumPartitions() )
			        {
						//All local partitions are gone; the index is no longer locally partitioned.
						insertRightDiffs( new VbzuDiffEntry( VbzuDiffAttribute.LOCAL_PARTITION,
															VbzuDiffSubobject.NONE,
															"",
															new VbzuBoolDiffValue(false)));
						
						m_wist.logImpact( "0010","0005", new VbztComment("2194"), 
							new VbztComment("1079"), this.getVxxObjectType(), this.getEntryKey());	
					}
			    }
	    	}catch ( VboInsufficientInitException e )
			{
				m_wist.logImpact( "0009", "0002", 
					new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
					this.getVxxObjectType(), this.getEntryKey() );
				VxxtTRACE.stackTrace(e);
			}
		}
	}

	/**
	 * Only logs an impact, and only for a local partitioned index; no diff is added.
	 */
	protected void addPartitionMsg( String partName, String tabName, VbztTranslator wist )
	{
		VbosIndexImpl index = (VbosIndexImpl) this.getVboDBObjectImpl();
			
		if( index != null )
		{
			try
			{
				if(index.asmIsPartitioned() && index.isLocalIndex())
				{
					m_wist.logImpact( "0010","0003", new VbztComment("2202"), 
										new VbztComment("1081"), this.getVxxObjectType(), this.getEntryKey());
				}
			}
			catch ( VboInsufficientInitException e )
			{
			    	m_wist.logImpact( "0009", "0002",
			    		new VbztComment( "0008", "2123" ), new VbztComment( "1019" ),
			    	this.getVxxObjectType(), this.getEntryKey() );
			    	VxxtTRACE.stackTrace(e);
			}
		}
	}
}
