package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

// triggering subobject == TABLESPACE_DF
// oldValue == FALSE, newValue == TRUE
class VbztTablespaceAutoExtendVC extends VbztDiffRule
{
	//	If value is changing from off to on, make impact
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		if (((VbzuBoolDiffValue)interestingDifference.getNewValue()).booleanValue())
		{
			try
			{
                // Fallback for a missing "compatible" parameter: "8.0", or "7.0" when the
                // destination version is below 8.0, so either fallback is judged by the 7.2 check.
                String defaultCompatible = "8.0";
                if(relatedObject.getVboDBObjectImpl().compareDBVersionTo("8.0")<0)
                {
                    defaultCompatible = "7.0";
                }
				String destCompatible = relatedObject.m_wist.getStringParameterValue( "compatible", defaultCompatible, relatedObject.getVxxObjectType(), relatedObject.getEntryKey());
				// This is a plain String comparison: "7.2" and "8.0" pass, "7.1" fails.
				if (0 <= destCompatible.compareTo("7.2"))
				{
					return true;
				}

				relatedObject.m_wist.logImpact(
					"0010",
					"0002",
					new VbztComment("2128"),			// WARNING: Cannot autoextend datafiles. This requires COMPATIBLE >= 7.2.
					new VbztComment("1021"),
					relatedObject.getVxxObjectType(),
					relatedObject.getEntryKey());

				return false;
			}
			catch (VdbSQLException sqlex)
			{
				// On a lookup failure the error is logged but the rule falls through to return
				// true, so the change is not blocked.
				relatedObject.m_wist.logImpact(
					"0009",
					"0002",
					new VbztComment("2011", sqlex.reason),
					new VbztComment("1019"),
					relatedObject.getVxxObjectType(),
					relatedObject.getEntryKey());
			}
			catch (VdbLostConnectionException lcex)
			{
				relatedObject.m_wist.logImpact(
					"0009",
					"0002",
					new VbztComment("2012", lcex.reason),
					new VbztComment("1019"),
					relatedObject.getVxxObjectType(),
					relatedObject.getEntryKey());
			}
		}

		return true;
	}
}
