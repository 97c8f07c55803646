/*
 * Decides whether a proposed change to a sequence's increment may be applied by comparing the
 * absolute increment with the sequence's range, max minus min. The bounds start as the resolved
 * sequence's current values and are replaced by any new MIN_VAL or MAX_VAL that the work item's
 * right-hand diffs also carry, so the test uses the range after the change. Each rejection logs an
 * impact on the work item and returns false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Diff rule for sequence increment. It is only allowed if
 * the increment value is less than the total length of the
 * sequence (max - min)
 */
class VbztSequenceIncrementVC extends VbztDiffRule {

  public boolean fire (VbzuDiffEntry diff, VbztWorkItem wi) {
    try {
      VbosSequenceImpl sequence = (VbosSequenceImpl)wi.getVboDBObjectImpl();
      // An unresolved sequence passes the change, as there are no current bounds to check.
      if (sequence == null) return true;

      String newInc = ((VbzuStringDiffValue)diff.getNewValue()).stringValue();
      float incrementValue;
      float minValue;
      float maxValue;

      try {
        // Non-numeric text makes Float.valueOf throw; the catch logs the bad value with its
        // attribute and rejects the change.
        incrementValue = Float.valueOf(newInc).floatValue();
      }
      catch (Exception e) {
        wi.m_wist.logImpact("0010",
            "0002",
            new VbztComment("2132", newInc, diff.getAttributeType().toString()),
            new VbztComment("1016"),
            wi.getVxxObjectType(),
            wi.getEntryKey());
        return false;
      }
      minValue = Float.valueOf(sequence.getMin()).floatValue();
      maxValue = Float.valueOf(sequence.getMax()).floatValue();

      // if min or max are changing as well, compute the impact
      VbzuStringDiffValue newMinVal =
        (VbzuStringDiffValue)VbzuDiffCollection.getScalarAttribute(wi.getRightDiffs(),
                                                             VbzuDiffAttribute.MIN_VAL);
      // A pending minimum change replaces the current bound so the range reflects the state after
      // deployment.
      if (newMinVal != null) {
        try {
          minValue = Float.valueOf(newMinVal.stringValue()).floatValue();
        } catch (Exception e) {
          wi.m_wist.logImpact("0010",
              "0002",
              new VbztComment("2132", newMinVal.stringValue(),
                  VbzuDiffAttribute.MIN_VAL.toString()),
              new VbztComment("1016"),
              wi.getVxxObjectType(),
              wi.getEntryKey());
          return false;
        }
      }

      VbzuStringDiffValue newMaxVal =
        (VbzuStringDiffValue)VbzuDiffCollection.getScalarAttribute(wi.getRightDiffs(),
                                                             VbzuDiffAttribute.MAX_VAL);
      if (newMaxVal != null) {
        try {
          maxValue = Float.valueOf(newMaxVal.stringValue()).floatValue();
        }
        catch (Exception e) {
          wi.m_wist.logImpact("0010",
              "0002",
              new VbztComment("2132", newMaxVal.stringValue(),
                  VbzuDiffAttribute.MAX_VAL.toString()),
              new VbztComment("1016"),
              wi.getVxxObjectType(),
              wi.getEntryKey());
          return false;
        }
      }

      // Example: increment -5 with min 1 and max 5 gives 5 >= 4, so it is rejected; increment 3
      // gives 3 < 4 and goes on to the next check.
      float sequenceRange = Math.abs(incrementValue);

      if (sequenceRange >= (maxValue - minValue) ) {
        wi.m_wist.logImpact("0010",
            "0002",
            new VbztComment("2066"),
            new VbztComment("1016"),
            wi.getVxxObjectType(),
            wi.getEntryKey());
        return false;
      }

      // do not allow sequences with increment 0
      if (incrementValue == 0) {
        // The range test lets a zero increment through whenever the range is positive, so zero
        // needs this separate rejection; with a range of zero or less, zero is already rejected
        // above.
        wi.m_wist.logImpact("0010",
            "0002",
            new VbztComment("2067"),
            new VbztComment("1016"),
            wi.getVxxObjectType(),
            wi.getEntryKey());
        return false;
      }
      return true;
    }
    catch (VboInsufficientInitException e) {
      // Without enough loaded sequence data, a different impact is logged and the trace recorded,
      // then control falls through to the final rejection.
      wi.m_wist.logImpact("0009",
          "0002", new VbztComment("0008", "2123"),
          new VbztComment("1011"),
          wi.getVxxObjectType(),
          wi.getEntryKey());
      VxxtTRACE.stackTrace(e);
    } // can't tell if this operation will impact anything

    // Reached only through the catch.
    return false;
  }
}
