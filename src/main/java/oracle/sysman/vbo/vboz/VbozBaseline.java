package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
 *
 * VbozBaseline is an IDL object interface.
 *
 * @see VbozBaselineHelper
 * @see VbozBaselineOperations
 *
 */

public interface VbozBaseline
	extends VbozBaselineOperations, VbozPlan, IDLEntity
{
  
  /**
   * Baseline has no capture state yet
   */
  public static final short  STATUS_NO_STATE        = 0;

  /**
   * Baseline capture is in progress
   */
  public static final short  STATUS_CAPTURING       = 1;

  /**
   * Baseline capture has been interrupted
   */
  public static final short  STATUS_INTERRUPTED     = 2;

  /**
   * Baseline capture has completed successfully
   */
  public static final short  STATUS_CAPTURED        = 3;

  /**
   * Baseline capture has met an error
   */
  public static final short  STATUS_ERROR           = 4;
  
}
