/*
 * Checks a proposed new MIN_VALUE for a sequence. The maximum comes from the existing sequence
 * object or from a pending MAX_VAL diff. The current start point comes from
 * VbztSequenceWorkItem.getCurrentStartWithValue, unless LAST_VALUE is being reset to blank. A new
 * minimum above the maximum, or above that start point, logs an impact and returns false; text
 * that does not parse as a float is logged and rejected the same way.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztSequenceMinValVC extends VbztDiffRule
{
	/**
	  * Validity check for a change of MIN_VALUE: the new value must not be
	  * above the maximum value or the current start value.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		try 
		{
			VbosSequenceImpl sequenceImpl = (VbosSequenceImpl)item.getVboDBObjectImpl();
			if (sequenceImpl == null)
				return true;

			String newText = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();

			float newValue = 0.0F;
			try
			{
				// Unparseable text is reported with its attribute name and the change is rejected.
				newValue = Float.valueOf(newText).floatValue();
			}
			catch (Exception e)
			{
				item.m_wist.logImpact("0010","0002",
					new VbztComment("2132",newText,
						entry.getAttributeType().toString()),
					new VbztComment("1016"),
					item.getVxxObjectType(),
					item.getEntryKey());

				return false;
			}
	
			float maxValue = Float.valueOf(sequenceImpl.getMax()).floatValue();
			// Both casts rely on the item being a VbztSequenceWorkItem, the class that registers
			// this rule in its validity hash.
			boolean lastValueDefaulted = ((VbztSequenceWorkItem)item).lastValueDefaulted();
			float startValue = 0.0F;
			// When a reset is pending the start value is irrelevant, because the test below only
			// uses it if lastValueDefaulted is false.
			if (lastValueDefaulted)
				startValue = 0.0F;
			else
				startValue = ((VbztSequenceWorkItem)item).getCurrentStartWithValue();

			// A pending MAX_VAL change replaces the stored maximum, so minimum and maximum changed
			// together are checked against each other.
			VbzuStringDiffValue diffValue = (VbzuStringDiffValue)
					VbzuDiffCollection.getScalarAttribute(
  						item.getRightDiffs(),
							VbzuDiffAttribute.MAX_VAL);
	
			if (diffValue != null)
			{
				try 
				{
					maxValue = Float.valueOf(diffValue.stringValue()).floatValue();
				}
				catch (Exception e)
				{
					item.m_wist.logImpact("0010","0002",
						new VbztComment("2132",diffValue.stringValue(),
							VbzuDiffAttribute.MAX_VAL.toString()),
						new VbztComment("1016"),
						item.getVxxObjectType(),
						item.getEntryKey());

					return false;
				}
			}

			// Example with maximum 100 and start point 10: a new minimum of 100 passes the maximum
			// test, since equality is allowed, but fails because it exceeds 10; a new minimum of
			// 10 passes both tests.
			if (maxValue < newValue || (!lastValueDefaulted && newValue > startValue))
			{
				item.m_wist.logImpact("0010","0002",
					new VbztComment("2070"),
					new VbztComment("1084"),
					item.getVxxObjectType(),
					item.getEntryKey());

				return false;
			}
			else
				return true;

		}
		catch (VboInsufficientInitException e)
		{
			// Reached when getMax cannot be answered; this logs an impact, traces the stack and
			// rejects.
			item.m_wist.logImpact("0009","0002",
				new VbztComment("0008","2123"),
				new VbztComment("1011"),
				item.getVxxObjectType(),
				item.getEntryKey());

			oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
			return false;
		}
	}

}
