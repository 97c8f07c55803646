/*
 * Checks a proposed new LAST_VALUE for a sequence against the range the sequence will have once
 * all pending changes apply. The minimum and maximum start from the existing sequence object and
 * are replaced by the MIN_VAL or MAX_VAL diff in the work item's right-side diffs when one is
 * present. Text that does not parse as a float, or a new value outside the inclusive range,
 * records an impact through the work item's stats and returns false. With no database object, or
 * with a blank new value, the check passes.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztSequenceLastValVC extends VbztDiffRule
{
	/**
	  * Validity check for a change of LAST_VALUE: the new value must lie
	  * between the minimum and maximum value of the sequence.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		try 
		{
			VbosSequenceImpl sequenceImpl = (VbosSequenceImpl)item.getVboDBObjectImpl();
			// With no existing sequence there are no stored bounds to compare with, so the change
			// is accepted unchecked.
			if (sequenceImpl == null)
				return true;

			String newText = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
			// A blank value is accepted here; VbztSequenceWorkItem.lastValueDefaulted treats a
			// blank LAST_VALUE as a reset of the sequence.
			if (newText.trim().equals(""))
				return true;

			float newValue = 0.0F;
			try
			{
				// Float.valueOf throws on text such as "abc"; the catch logs the bad text with the
				// attribute name and rejects the change.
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

			// getMin and getMax can throw VboInsufficientInitException, which the outer catch
			// handles.
			float minValue = Float.valueOf(sequenceImpl.getMin()).floatValue();
			float maxValue = Float.valueOf(sequenceImpl.getMax()).floatValue();

			// A pending MIN_VAL change overrides the stored minimum, so a change that raises the
			// minimum and the last value together is judged against the new minimum.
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

			diffValue = (VbzuStringDiffValue)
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

			// Both bounds are inclusive: with minimum 1 and maximum 100, a new value of 100 passes
			// and 101 fails.
			if (minValue > newValue || maxValue < newValue)
			{
				item.m_wist.logImpact("0010","0002",
					new VbztComment("2209"),
					new VbztComment("1016"),
					item.getVxxObjectType(),
					item.getEntryKey());

				return false;
			}
			else
				return true;

		}
		catch (VboInsufficientInitException e)
		{
			// Reached when the sequence object lacks the data its getters need; this logs under a
			// different impact category, traces the stack and rejects the change.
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
