/*
 * Checks a datafile difference whose new boolean value is true against the destination's
 * compatible parameter, read through the work item's m_wist. If that value compares below 7.2, it
 * logs an impact and returns false; otherwise it returns true. A SQL or lost-connection error
 * during the lookup is logged as a different impact, and the method then falls through to true.
 */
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
                String defaultCompatible = "8.0";
                // A negative result is taken to mean the database version is below 8.0, so the
                // fallback becomes 7.0, which then compares below 7.2.
                if(relatedObject.getVboDBObjectImpl().compareDBVersionTo("8.0")<0)
                {
                    defaultCompatible = "7.0";
                }
				String destCompatible = relatedObject.m_wist.getStringParameterValue( "compatible", defaultCompatible, relatedObject.getVxxObjectType(), relatedObject.getEntryKey());
				// This is a numeric comparison by component: "7.2", "8.0" and "10.1" pass, "7.1" fails.
				if (0 <= compareVersion(destCompatible, "7.2"))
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

		// Reached when the new value is false, or after a SQL or connection error was logged; both
		// cases report true.
		return true;
	}

	/**
	 * Compares the dotted parts as integers, treating missing parts as zero. For example, "7.2"
	 * against "7.2.0" gives 0, and "10.1" against "7.2" gives 1 because 10 > 7. Only the version
	 * argument is trimmed.
	 */
	private static int compareVersion(String version, String reference)
	{
		String[] a = version.trim().split("\\.");
		String[] b = reference.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++)
		{
			int x = versionPart(a, i);
			int y = versionPart(b, i);
			if (x != y)
			{
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	private static int versionPart(String[] parts, int i)
	{
		int n = 0;
		if (i < parts.length)
		{
			// Reads only the leading digits of a part, so "2beta" counts as 2, and an empty or
			// non-numeric part counts as 0.
			for (int j = 0; j < parts[i].length() && Character.isDigit(parts[i].charAt(j)); j++)
			{
				n = n * 10 + Character.digit(parts[i].charAt(j), 10);
			}
		}
		return n;
	}
}
