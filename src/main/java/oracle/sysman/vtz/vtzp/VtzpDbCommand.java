package oracle.sysman.vtz.vtzp;

import oracle.sysman.vtaDbApp.VTADbCommand;

/**
 * Enumeration of commands specific of Change Plan Explorer to this application.
 */
public class VtzpDbCommand extends VTADbCommand
{
  /**
   * Repo Connect.
   */
  public static final int VTZP_CMD_REPO_CONNECT = 11500;

  /**
   * Preferences.
   */
  public static final int VTZP_CMD_PREFERENCES = 11501;

  /**
   * Print.
   */
  public static final int VTZP_CMD_PRINT = 11502;

  /**
   * Cut.
   */
  public static final int VTZP_CMD_CUT = 11503;

  /**
   * Copy.
   */
  public static final int VTZP_CMD_COPY = 11504;

  /**
   * Paste.
   */
  public static final int VTZP_CMD_PASTE = 11505;

  /**
   * Undo.
   */
  public static final int VTZP_CMD_UNDO = 11506;

  /**
   * Sort By Object.
   */
  public static final int VTZP_CMD_BY_OBJECT = 11507;

  /**
   * Sort By Schema.
   */
  public static final int VTZP_CMD_BY_SCHEMA = 11508;

  /**
   * Expand One.
   */
  public static final int VTZP_CMD_EXPAND_ONE = 11509;

  /**
   * Collapse Branch.
   */
  public static final int VTZP_CMD_COLLAPSE_BRANCH = 11510;

  /**
   * Collapse All.
   */
  public static final int VTZP_CMD_COLLAPSE_ALL = 11511;

  /**
   * Show ToolBar.
   */
  public static final int VTZP_CMD_SHOW_HIDE_TBAR = 11512;

  /**
   * Show Details.
   */
  public static final int VTZP_CMD_SHOW_DETAIL = 11513;

  /**
   * Quick View.
   */
  public static final int VTZP_CMD_QUICK_VIEW = 11514;

  /**
   * New Plan.
   */
  public static final int VTZP_CMD_NEW_PLAN = 11515;

  /**
   * Save Plan.
   */
  public static final int VTZP_CMD_SAVE_PLAN = 11516;

  /**
   * Save Plan As.
   */
  public static final int VTZP_CMD_SAVE_PLAN_AS = 11517;

  /**
   * Copy Plan.
   */
  public static final int VTZP_CMD_COPY_PLAN = 11518;

  /**
   * Rename Plan.
   */
  public static final int VTZP_CMD_RENAME_PLAN = 11519;

  /**
   * Change Plan Folder.
   */
  public static final int VTZP_CMD_CHANGE_PLAN_FLDR = 11520;

  /**
   * New Change Requests.
   */
  public static final int VTZP_CMD_NEW_CHANGE_REQS = 11521;

  /**
   * New Destination.
   */
  public static final int VTZP_CMD_NEW_DESTINATION = 11523;

  /**
   * Edit Script.
   */
  public static final int VTZP_CMD_EDIT_SCRIPT = 11524;

  /**
   * Purge History.
   */
  public static final int VTZP_CMD_PURGE_HISTORY = 11525;

  /**
   * Top Wizard.
   */
  public static final int VTZP_CMD_TOP_WIZARD = 11526;

  /**
   * Quick Change.
   */
  public static final int VTZP_CMD_QUICK_CHANGE = 11527;

  /**
   * Alter.
   */
  public static final int VTZP_CMD_ALTER = 11528;

  /**
   * Propagate.
   */
  public static final int VTZP_CMD_PROPAGATE = 11529;

  /**
   * Deploy.
   */
  public static final int VTZP_CMD_DEPLOY = 11530;

  /**
   * Dependency Analysis.
   */
  public static final int VTZP_CMD_DEP_ANALYSIS = 11531;

  /**
   * Granularity Analysis.
   */
  public static final int VTZP_CMD_GRA_ANALYSIS = 11532;

  /**
   * Capture.
   */
  public static final int VTZP_CMD_CAPTURE = 11533;

  /**
   * Diff.
   */
  public static final int VTZP_CMD_DIFF = 11534;

  /**
   * Add To Plan.
   */
  public static final int VTZP_CMD_ADDTOPLAN = 11535;

  /**
   * About.
   */
  public static final int VTZP_CMD_HELP_ABOUT = 11536;

  /**
   * Import.
   */
  public static final int VTZP_CMD_REP_IMPORT = 11537;


  /**
   * Export.
   */
  public static final int VTZP_CMD_REP_EXPORT = 11538;

  /**
   * Repository Object Search.
   */
  public static final int VTZP_CMD_DBSEARCH = 11539;

  /**
   * Recapture
   */
  public static final int VTZP_CMD_RECAPTURE = 11540;

  /**
   * Number of Commands.
   */
  // WARNING: VTZP_CMD_NUMCMD sould ALWAYS be the last defined command
  public static final int VTZP_CMD_NUMCMD = VTZP_CMD_RECAPTURE + 1;
}
