package oracle.sysman.vtz.vtzc;

import oracle.ewt.EwtContainer;

/**
 * Container holding one embedded property sheet of the object viewer (VtzcCompareObjDialog),
 * one for each side of the comparison.
 */
public class VtzcCompareContainer extends EwtContainer
{
}
