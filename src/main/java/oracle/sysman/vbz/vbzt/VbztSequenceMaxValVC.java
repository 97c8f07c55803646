/*
 * Checks a proposed new MAX_VALUE for a sequence. The minimum comes from the existing sequence
 * object or from a pending MIN_VAL diff. The current start point comes from
 * VbztSequenceWorkItem.getCurrentStartWithValue, unless LAST_VALUE is being reset to blank. A new
 * maximum that is not strictly above the minimum, or that is below that start point, logs an
 * impact and returns false; parse failures are logged and rejected the same way.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztSequenceMaxValVC extends VbztDiffRule
{
	/**
	  * Validity check for a change of MAX_VALUE: the new value must be above
	  * the minimum value and not below the current start value.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		try 
		{
			VbosSequenceImpl sequenceImpl = (VbosSequenceImpl)item.getVboDBObjectImpl();
			if (sequenceImpl == null)
				return true;

			String newText = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
			// A failed parse logs the offending text with the attribute name and rejects the
			// change.
			float newValue = 0.0F;
			try
			{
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

			float minValue = Float.valueOf(sequenceImpl.getMin()).floatValue();
			// Both casts assume the item is a VbztSequenceWorkItem, the class whose validity hash
			// registers this rule.
			boolean lastValueDefaulted = ((VbztSequenceWorkItem)item).lastValueDefaulted();
			float startValue = 0.0F;
			// On a reset the start value stays 0 and is skipped by the test below, so only the
			// minimum bounds the new maximum.
			if (!lastValueDefaulted)
				startValue = ((VbztSequenceWorkItem)item).getCurrentStartWithValue();

			// A pending MIN_VAL change overrides the stored minimum.
			VbzuStringDiffValue diffValue = (VbzuStringDiffValue)
							VbzuDiffCollection.getScalarAttribute(
  							item.getRightDiffs(),
								VbzuDiffAttribute.MIN_VAL);
	
			if (diffValue != null)
			{
				try
				{
					minValue = Float.valueOf(diffValue.stringValue()).floatValue();
				}
				catch (Exception e)
				{
					item.m_wist.logImpact("0010","0002",
						new VbztComment("2132",diffValue.stringValue(),
							VbzuDiffAttribute.MIN_VAL.toString()),
						new VbztComment("1016"),
						item.getVxxObjectType(),
						item.getEntryKey());

					return false;
				}
			}

			// Example with minimum 1 and start point 50: a new maximum of 1 fails because it must
			// be strictly above the minimum, 49 fails as below the start point, and 50 passes.
			if (newValue <= minValue || (!lastValueDefaulted && newValue < startValue))
			{
				item.m_wist.logImpact("0010","0002",
					new VbztComment("2068"),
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
			// Logged when the sequence object cannot supply its minimum, followed by a stack trace
			// and rejection.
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
