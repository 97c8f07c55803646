/*
 * Declares the integer command IDs for this application's menu and toolbar entries, each an offset
 * from one base value so the IDs form one numbered block. They are plain constants and hold no
 * state. Code that builds menu items or handles command events compares against these values.
 */
package oracle.sysman.vtz.vtzi;

import oracle.sysman.vtaDbApp.VTADbCommand;

public class VtziDbCommand extends VTADbCommand
{
    /**
     * Base of the block: every other ID is this value plus an offset, so VTZI_CMD_PREFERENCES is
     * 11501 and VTZI_CMD_PRINT is 11502.
     */
    public static final int VTZI_CMD_REPO_CONNECT = 11500;  //Initial menu entry ID
    public static final int VTZI_CMD_PREFERENCES  = VTZI_CMD_REPO_CONNECT + 1;       //Everytime add a new menu entry adds a One to the numeric id
    public static final int VTZI_CMD_PRINT        = VTZI_CMD_REPO_CONNECT + 2;

    public static final int VTZI_CMD_CUT          = VTZI_CMD_REPO_CONNECT + 3;
    public static final int VTZI_CMD_COPY         = VTZI_CMD_REPO_CONNECT + 4;
    public static final int VTZI_CMD_PASTE        = VTZI_CMD_REPO_CONNECT + 5;
    public static final int VTZI_CMD_UNDO         = VTZI_CMD_REPO_CONNECT + 6;

    public static final int VTZI_CMD_BY_OBJECT    = VTZI_CMD_REPO_CONNECT + 7;
    public static final int VTZI_CMD_BY_SCHEMA    = VTZI_CMD_REPO_CONNECT + 8;
    public static final int VTZI_CMD_EXPAND_ONE   = VTZI_CMD_REPO_CONNECT + 9;

    public static final int VTZI_CMD_COLLAPSE_BRANCH = VTZI_CMD_REPO_CONNECT + 10;
    public static final int VTZI_CMD_COLLAPSE_ALL     =VTZI_CMD_REPO_CONNECT + 11;

    public static final int VTZI_CMD_SHOW_HIDE_TBAR   =VTZI_CMD_REPO_CONNECT + 12;
    public static final int VTZI_CMD_SHOW_DETAIL      =VTZI_CMD_REPO_CONNECT + 13;
    public static final int VTZI_CMD_QUICK_VIEW       =VTZI_CMD_REPO_CONNECT + 14;

    public static final int VTZI_CMD_NEW_PLAN         =VTZI_CMD_REPO_CONNECT + 15;

    public static final int VTZI_CMD_SAVE_PLAN        =VTZI_CMD_REPO_CONNECT + 16;
    public static final int VTZI_CMD_SAVE_PLAN_AS     =VTZI_CMD_REPO_CONNECT + 17;
    public static final int VTZI_CMD_COPY_PLAN        =VTZI_CMD_REPO_CONNECT + 18;

    // Rhs Panel Plan Menu
    public static final int VTZI_CMD_RENAME_PLAN      =VTZI_CMD_REPO_CONNECT + 19;
    public static final int VTZI_CMD_CHANGE_PLAN_FLDR =VTZI_CMD_REPO_CONNECT + 20;

    public static final int VTZI_CMD_NEW_BASELINE     =VTZI_CMD_REPO_CONNECT + 21;

    /**
     * Offsets 22 and 23 are not assigned in this class, so VTZI_CMD_EDIT_SCRIPT is 11524, directly
     * after VTZI_CMD_NEW_BASELINE at 11521.
     */
    public static final int VTZI_CMD_EDIT_SCRIPT      =VTZI_CMD_REPO_CONNECT + 24;

    // Rhs Panel History Menu
    public static final int VTZI_CMD_PURGE_HISTORY    =VTZI_CMD_REPO_CONNECT + 25;
    public static final int VTZI_CMD_TOP_WIZARD       =VTZI_CMD_REPO_CONNECT + 26;
    public static final int VTZI_CMD_QUICK_CHANGE     =VTZI_CMD_REPO_CONNECT + 27;
    public static final int VTZI_CMD_ALTER            =VTZI_CMD_REPO_CONNECT + 28;
    public static final int VTZI_CMD_PROPAGATE        =VTZI_CMD_REPO_CONNECT + 29;
    public static final int VTZI_CMD_DEPLOY           =VTZI_CMD_REPO_CONNECT + 30;
    public static final int VTZI_CMD_DEP_ANALYSIS     =VTZI_CMD_REPO_CONNECT + 31;
    public static final int VTZI_CMD_GRA_ANALYSIS     =VTZI_CMD_REPO_CONNECT + 32;
    public static final int VTZI_CMD_CAPTURE          =VTZI_CMD_REPO_CONNECT + 33;
    public static final int VTZI_CMD_DIFF             =VTZI_CMD_REPO_CONNECT + 34;
    public static final int VTZI_CMD_ADDTOPLAN        =VTZI_CMD_REPO_CONNECT + 35;

    public static final int VTZI_CMD_HELP_ABOUT       =VTZI_CMD_REPO_CONNECT + 36;

    public static final int VTZI_CMD_REP_IMPORT       =VTZI_CMD_REPO_CONNECT + 37;
    public static final int VTZI_CMD_REP_EXPORT       =VTZI_CMD_REPO_CONNECT + 38;

    public static final int VTZI_CMD_DBSEARCH         =VTZI_CMD_REPO_CONNECT + 39;

    public static final int VTZI_CMD_EDIT_PLAN        =VTZI_CMD_REPO_CONNECT + 40;
    public static final int VTZI_CMD_VIEW_BASELINE    =VTZI_CMD_REPO_CONNECT + 41;
    public static final int VTZI_CMD_VIEW_COMPARISON  =VTZI_CMD_REPO_CONNECT + 42;
    public static final int VTZI_CMD_VIEW_TASK        =VTZI_CMD_REPO_CONNECT + 43;
    public static final int VTZI_CMD_NEW_COMPARISON   =VTZI_CMD_REPO_CONNECT + 44;

    public static final int VTZI_CMD_SHOW_VERSIONS    =VTZI_CMD_REPO_CONNECT + 45;

    public static final int VTZI_CMD_DBMANAGER       =VTZI_CMD_REPO_CONNECT + 46;

    // Menu for recapture comparison
    public static final int VTZI_CMD_RECAPTURE       =VTZI_CMD_REPO_CONNECT + 47;
    public static final int VTZI_CMD_RECOMPARE       =VTZI_CMD_REPO_CONNECT + 48;
   
    /**
     * Offset 49 gives 11549; the name suggests a command count, but the value is only one more
     * than VTZI_CMD_RECOMPARE at 11548.
     */
    public static final int VTZI_CMD_NUMCMD          = VTZI_CMD_REPO_CONNECT + 49;
    /**
     * Offset 50 gives 11550, one past VTZI_CMD_NUMCMD, so a new ID needs an offset above 50 to
     * avoid reusing a value already in the block.
     */
    public static final int VTZI_CMD_QUICK_TOUR    =VTZI_CMD_REPO_CONNECT + 50;

}
