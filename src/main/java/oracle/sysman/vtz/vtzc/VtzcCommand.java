/*
 * Integer codes for the compare tool's commands, each kept as a named constant with its own value.
 */
package oracle.sysman.vtz.vtzc;

/**
 * Command codes of the compare tool.
 */


public class VtzcCommand {
  /** Command codes: */
  public static final int VTZC_CMD_SAME     = 0;
  public static final int VTZC_CMD_DIFFERENT     = 1;
  public static final int VTZC_CMD_LEFT_ONLY     = 2;
  public static final int VTZC_CMD_RIGHT_ONLY    = 3;
  public static final int VTZC_CMD_REFRESH    = 4;
  public static final int VTZC_CMD_NEW_COMPARE    = 5;
  public static final int VTZC_CMD_SYNCH_WIZ    = 6;
  public static final int VTZC_CMD_VIEWERS    = 7;
  public static final int VTZC_CMD_HELP_ABOUT    = 8;
  public static final int VTZC_CMD_VIEW_SUMMARY    = 9;
  /**
   * No constant here takes code 10; help uses 11.
   */
  public final static int VTZC_CMD_HELP            = 11;
  public static final int VTZC_CMD_PRINT_TREE =    12;
  public static final int VTZC_CMD_PRINT_DETAIL =    13;
  public static final int VTZC_CMD_PRINT_FRAME =    14;
  public static final int VTZC_CMD_REPORT =    15;
  public static final int VTZC_CMD_SAVE_COMPARISON=    16;
  
  /**
   * -1 lies outside the 0 to 17 range used by every other command code.
   */
  public static final int VTZC_CMD_UNKNOWN    = -1;
  public static final int VTZC_CMD_NUMCMD = 12;
  /**
   * Added after the -1 and 12 constants, but its code 17 continues the command sequence after 16.
   */
  public static final int VTZC_CMD_SHOW_TEXT_DIFF     = 17;
}
