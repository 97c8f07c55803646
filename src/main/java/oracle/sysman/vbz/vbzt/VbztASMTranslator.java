package oracle.sysman.vbz.vbzt;

import org.omg.CORBA.portable.IDLEntity;

/**
 * These status values are shared by every implementor and caller, so renumbering one changes what
 * both sides report. No constant uses 1.
 */
public interface VbztASMTranslator extends VbztASMTranslatorOperations, org.omg.CORBA.Object, IDLEntity
{
  // Constants used for reporting translation complete status
  /**
   * Translation Started
   */
  public static final short TRANSLATION_STARTED = 0;
  /**
   * Translation Complete, no errors
   */
  public static final short TRANSLATION_COMPLETE_NOERR = 2;
  /**
   * Translation Complete, warning
   */
  public static final short TRANSLATION_COMPLETE_WARN = 3;
  /**
   * Translation Complete, error
   */
  public static final short TRANSLATION_COMPLETE_ERR = 4;
  /**
   * Translation Error
   */
  public static final short TRANSLATION_ERROR = 5;
  /**
   * Translation Log Line
   */
  public static final short TRANSLATION_LOG = 6;
  /** 
   * Translation Impact message
   */
  public static final short TRANSLATION_IMPACT = 7;
  /**
   * Translation Complete, resource warning
   */
  public static final short TRANSLATION_COMPLETE_RESOURCE_WARN = 8;
} // VbztASMTranslator
