/*
 * Adds eight integer command-id constants to those VTADbCommand provides, all between 11515 and
 * 11538.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.vtaDbApp.VTADbCommand;

public class VttzCommand extends VTADbCommand
{
    /**
     * The values are not contiguous: 11515, 11521, 11523 to 11525, 11530, 11537 and 11538.
     */
    public static final int VTZP_CMD_NEW_PLAN                          = 11515;
    public static final int VTZP_CMD_NEW_CHANGE_REQS                   = 11521;
    public static final int VTZP_CMD_NEW_DESTINATION                   = 11523;
    public static final int VTZP_CMD_GENERATE_SCRIPT                   = 11524;
    public static final int VTZP_CMD_INTERRUPT_GENERATION              = 11525;
    public static final int VTZP_CMD_DEPLOY                            = 11530;
    public static final int VTZP_CMD_REP_IMPORT                         = 11537;
    public static final int VTZP_CMD_REP_EXPORT                         = 11538;
}
