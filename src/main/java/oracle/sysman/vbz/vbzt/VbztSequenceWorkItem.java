/*
 * Represents one sequence in the translation. It supplies static rule tables that are looked up
 * per changed attribute, the sequence object implementation, drop text, owner dependencies and
 * impact logging for restarts and range changes. The helpers getCurrentStartWithValue,
 * lastValueDefaulted and willBeAscending combine the right-side diffs with the existing
 * VbosSequenceImpl. This lets rule classes such as VbztSequenceMinValVC and VbztSequenceMaxValVC
 * judge a change against the state the sequence will have after every pending change. Numeric
 * attributes are read as text and parsed as floats.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxSequenceDepend;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
  * Implementation of the sequence work item for generating sequence scripts.
  */
public class VbztSequenceWorkItem extends VbztSchemaWorkItem
{
	/*-------------------------------------------+
	 |                                           |
	 |           Static Data Members             |
	 |                                           |
	 +-------------------------------------------*/

	private static VbzuRuleHash  m_alterHash;
	/**
	 * Maps each attribute to the rule that checks a new value for it; it is shared by all
	 * instances and filled once in the static block.
	 */
	private static VbzuRuleHash  m_validityHash;

	static
	{
		// Object name, schema name, START_WITH and LAST_VALUE map to VbztDiffRule.False, and the
		// other six attributes to True; getAlterHash hands this table out.
		m_alterHash = new VbzuRuleHash();
		m_alterHash.put(
				VbzuDiffAttribute.OBJECT_NAME,
				VbztDiffRule.False);
		m_alterHash.put(
				VbzuDiffAttribute.SCHEMA_NAME,
				VbztDiffRule.False);
		m_alterHash.put(
				VbzuDiffAttribute.INCREMENT,
				VbztDiffRule.True);
		m_alterHash.put(
				VbzuDiffAttribute.MIN_VAL,
				VbztDiffRule.True);
		m_alterHash.put(
				VbzuDiffAttribute.MAX_VAL,
				VbztDiffRule.True);
		m_alterHash.put(
				VbzuDiffAttribute.CYCLE,
				VbztDiffRule.True);
		m_alterHash.put(
				VbzuDiffAttribute.ORDER,
				VbztDiffRule.True);
		m_alterHash.put(
				VbzuDiffAttribute.START_WITH,
				VbztDiffRule.False);
		m_alterHash.put(
				VbzuDiffAttribute.LAST_VALUE,
				VbztDiffRule.False);
		m_alterHash.put(
				VbzuDiffAttribute.CACHE,
				VbztDiffRule.True);

		m_validityHash = new VbzuRuleHash();
		// Covers the same ten attributes as m_alterHash. The range-related attributes get
		// sequence-specific rules, while CYCLE, ORDER and START_WITH map to VbztDiffRule.True.
		m_validityHash.put(
				VbzuDiffAttribute.OBJECT_NAME,
				VbztDiffRule.ObjectNameVC);
		m_validityHash.put(
				VbzuDiffAttribute.SCHEMA_NAME,
				VbztDiffRule.SchemaNameVC);
		m_validityHash.put(
				VbzuDiffAttribute.INCREMENT,
				new VbztSequenceIncrementVC());
		m_validityHash.put(
				VbzuDiffAttribute.MIN_VAL,
				new VbztSequenceMinValVC());
		m_validityHash.put(
				VbzuDiffAttribute.MAX_VAL,
				new VbztSequenceMaxValVC());
		m_validityHash.put(
				VbzuDiffAttribute.LAST_VALUE,
				new VbztSequenceLastValVC());
		m_validityHash.put(
				VbzuDiffAttribute.CYCLE,
				VbztDiffRule.True);
		m_validityHash.put(
				VbzuDiffAttribute.ORDER,
				VbztDiffRule.True);
		m_validityHash.put(
				VbzuDiffAttribute.START_WITH,
				VbztDiffRule.True);
		m_validityHash.put(
				VbzuDiffAttribute.CACHE,
				new VbztSequenceCacheVC());
	}


	/*-------------------------------------------+
	 |                                           |
	 |                Methods                    |
	 |                                           |
	 +-------------------------------------------*/

	/**  
	  * Returns the statistics kept for sequences.
	  */
	VbztWorkItemStats getWorkItemStats()
	{
		// Sequence counts are kept in their own slot of the shared stats object.
		return m_wist.sequenceStats;
	}


	/**
	  * Allows Derived class to provide the alter rule hash 
	  */
	protected VbzuRuleHash getAlterHash()
	{
		return m_alterHash;
	}

	/**
	  * Allows Derived class to provide the ValidCheckRuleHash 
	  */
	protected VbzuRuleHash getValidityHash()
	{
		return m_validityHash;
	}

	/**
	  * Adds the owning user as a dependency when the owner changes.
	  * Always returns false.
	  */
	protected boolean checkAndAddDependency(
		VbztTranslator translator,
		VbzuDiffEntry entry)
	{
		String qualifier = null;
		String dependentClass = null;
		String relation = null;
		String ownerName = null;
		boolean dependentFlag = false;
		String subObject = null;

		// Only attribute type 31 is handled; any other type leaves relation null, so no dependency
		// is added.
		switch (entry.getAttributeType().getAttributeType()) 
		{
			case 31:
				dependentFlag = true;
				dependentClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
				ownerName = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
				// For a target that did not come from an exemplar, the owner name goes through the
				// translator's schema map. The mapped name is written back into the entry so later
				// steps see the translated owner.
				if (!m_wasExemplar)
					ownerName = translator.getSchemaMap().applyMap(ownerName);

				entry.setNewValue(new VbzuStringDiffValue(ownerName));
				subObject = null;
				relation = "OWNER";
			break;
		}

		if (relation != null)
		{
			// Index 11 is the same value getVxxObjectType returns, so this sequence is named as
			// the dependent object.
			addDependentElement(
				dependentClass,
				qualifier,
				ownerName,
				VxxTypeConstants.typeIndextoName(11),
				getSchemaName(),
				getObjectName(),
				dependentFlag,
				subObject,
				relation,
				translator);
		}

		// The result is false for every attribute, whether or not a dependency was added.
		return false;
	}

	/**
	  * Adds the owning user of the sequence as a dependency.
	  */
	protected void checkAndAddDependency(VbztTranslator translator)
	{
		// The superclass registers its dependencies first; this adds the owning user, taken from
		// the current schema name, with relation OWNER.
		super.checkAndAddDependency(translator);

		String qualifier = null;
		String dependentClass = null;
		String subObject = null;
		int count = 0;
		String relation = null;

		addDependentElement(
			VbztUserWorkItem.class.getName(),
			qualifier,
			getSchemaName(),
			VxxTypeConstants.typeIndextoName(11),
			getSchemaName(),
			getObjectName(),
			true,
			subObject,
			"OWNER",
			translator);
	}

	/**
	  * Method to obtain correct impl for class.
	  */
    public VboDBObjectImpl getNewDBObjectImpl()
    {
        return new VbosSequenceImpl();
    }

	/**
	  * Returns the object type for sequences.
	  */
	public int getVxxObjectType()
	{
		return 11;
	}

	/**
	  * Begins to query the dependency list.
	  */
	protected VboxDependQuery queryDependents(VbztTranslator translator)
		throws VdbSQLException, VdbLostConnectionException
	{
		// Looks up dependents by object and schema name; the caller reads the results from the
		// returned query.
		VboxSequenceDepend dependQuery = new VboxSequenceDepend(translator.getSession());
		dependQuery.getDependents(getObjectName(), getSchemaName());
		return dependQuery;
	}

	/**
	  *     Perform object specific validity checks.
	  */
	protected void doObjectSpecific(
		VbzuDBObjectId leftId,
		VbzuDBObjectId rightId)
		throws VdbSQLException, VdbLostConnectionException
	{
		VbzuDiffValue diffValue;
		// An exemplar logs one impact. Otherwise an impact is logged only when neither START_WITH
		// nor LAST_VALUE has a pending diff, with START_WITH checked first.
		if (getWasExemplar())
			m_wist.logImpact("0010","0003",
			new VbztComment("2211"),
			new VbztComment("1046"),
			getVxxObjectType(),
			getEntryKey());
		else
		{
			diffValue = VbzuDiffCollection.getScalarAttribute(
							getRightDiffs(),
							VbzuDiffAttribute.START_WITH);

			if (diffValue == null)
				diffValue = VbzuDiffCollection.getScalarAttribute(
											getRightDiffs(),
											VbzuDiffAttribute.LAST_VALUE);

			if (diffValue == null)
				m_wist.logImpact("0010","0003",
					new VbztComment("2212"),
					new VbztComment("1045"),
					getVxxObjectType(),
					getEntryKey());
			}
	}


	/**
	  * Logs an impact when MIN and/or MAX is altered.
	  */
	protected void cascadeAlter(VbztTranslator translator)
	{
		// One impact is logged whether MIN_VAL, MAX_VAL or both change; MAX_VAL is only looked up
		// when MIN_VAL has no diff.
		VbzuDiffValue diffValue = VbzuDiffCollection.getScalarAttribute(
								getRightDiffs(),
								VbzuDiffAttribute.MIN_VAL);

		if (diffValue == null)
			diffValue = VbzuDiffCollection.getScalarAttribute(
								getRightDiffs(),
								VbzuDiffAttribute.MAX_VAL);

		if (diffValue != null)
			m_wist.logImpact("0010","0003",
				new VbztComment("2213"),
				new VbztComment("1085"),
				getVxxObjectType(),
				getEntryKey());
	}


	/**
	  * Creates the syntax to drop the object represented by this work item.
	  * @return String representing the syntax to drop this object.
	  */
	protected String getDropText(boolean useNewName)
	{
		String schemaName = getSchemaName();
		String objectName = getObjectName();
		VbosSchemaObjectImpl schemaObjectImpl = (VbosSchemaObjectImpl)getVboDBObjectImpl();
		// Unless new names are requested, the existing database object's names are used, so a
		// renamed sequence is dropped under its old name, as in DROP SEQUENCE "S"."SEQ1". Both
		// names are quoted, which keeps their case.
		if (!useNewName && schemaObjectImpl != null)
		{
			schemaName = schemaObjectImpl.getSchemaName();
			objectName = schemaObjectImpl.getObjectName();
		}

		return new StringBuffer().append("DROP SEQUENCE \"")
			.append(schemaName)
			.append("\".\"")
			.append(objectName)
			.append("\"")
			.toString();
	}

	/**
	  * Determine the current starting point of the sequence: the new last
	  * value if it is given, else the new start value, else the last value
	  * in the database, else 0.
	  */
	float getCurrentStartWithValue()
	{
		// Sources are tried in order: LAST_VALUE diff, START_WITH diff, stored last value, then 0.
		// A diff that fails to parse resets found, so the next source is tried. For example, a
		// blank LAST_VALUE with START_WITH "10" yields 10.
		float startValue = (float)0.0;
		boolean found = false;
		VbzuStringDiffValue diffValue = (VbzuStringDiffValue)
				VbzuDiffCollection.getScalarAttribute(
						getRightDiffs(),
						VbzuDiffAttribute.LAST_VALUE);

		if (diffValue != null)
		{
			found = true;
			try
			{
				startValue = Float.valueOf(diffValue.stringValue()).floatValue();
			}
			catch (Exception e)
			{
				found = false;
			}
		}

		if (!found)
		{
			diffValue = (VbzuStringDiffValue)
						VbzuDiffCollection.getScalarAttribute(
							getRightDiffs(),
							VbzuDiffAttribute.START_WITH);

			if (diffValue != null)
			{
				found = true;
				try
				{
					startValue = Float.valueOf(diffValue.stringValue()).floatValue();
				}
				catch (Exception e)
				{
					found = false;
				}
			}
		}

		if (!found)
		{
			VbosSequenceImpl sequenceImpl = (VbosSequenceImpl)getVboDBObjectImpl();
			if (sequenceImpl != null)
			{
				try
				{
					// A parse failure here is silently ignored and the result stays 0; missing
					// object data is logged as an impact.
					startValue = Float.valueOf(sequenceImpl.getLast()).floatValue();
				}
				catch (VboInsufficientInitException e)
				{
					m_wist.logImpact("0009","0002",
						new VbztComment("0008","2123"),
						new VbztComment("1011"),
						getVxxObjectType(),
						getEntryKey());

					oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
				}
				catch (Exception e)
				{ }
			}
		}

		return startValue;
	}

	/**
	  * Is this change about to reset the sequence?
	  */
	boolean lastValueDefaulted()
	{
		VbzuStringDiffValue diffValue = (VbzuStringDiffValue)
				VbzuDiffCollection.getScalarAttribute(
						getRightDiffs(),
						VbzuDiffAttribute.LAST_VALUE);

		// Only a LAST_VALUE diff that is present but blank counts as a reset; with no diff the
		// result is false.
		if (diffValue != null &&
			diffValue.stringValue().trim().equals(""))
			return true;
		else
			return false;
	}

	/**
	  * Determine whether this sequence will be ascending or descending
	  * at the end of all changes.
	  */
	boolean willBeAscending()
	{
		// A sequence with no database object and no INCREMENT diff is treated as ascending.
		boolean ascending = true;

		try 
		{
			VbosSequenceImpl sequenceImpl = (VbosSequenceImpl)getVboDBObjectImpl();
			if (sequenceImpl != null)
			{
				ascending = sequenceImpl.isAscending();
			}

			VbzuStringDiffValue diffValue = (VbzuStringDiffValue)
						VbzuDiffCollection.getScalarAttribute(
							getRightDiffs(),
							VbzuDiffAttribute.INCREMENT);

			if (diffValue != null)
				ascending = !diffValue.stringValue().startsWith("-");
		}
		catch (VboInsufficientInitException e)
		{
			// If isAscending throws, the INCREMENT diff is never read and the result stays true.
			m_wist.logImpact("0009","0002",
				new VbztComment("0008","2123"),
				new VbztComment("1011"),
				getVxxObjectType(),
				getEntryKey());

			oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
		}

		return ascending;
	}
}
