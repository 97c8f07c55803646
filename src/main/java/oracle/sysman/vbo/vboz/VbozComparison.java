package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
 *  VbozComparison provides a comparison interface
 */
public interface VbozComparison
    extends VbozComparisonOperations, VbozObject, IDLEntity
{

    /** mask indicating tablespace comparison should be ignored */
    public static final short IGNORE_TABLESPACE = 0x0001;

    /** mask indicating storage_attributes comparison should be ignored     */
    public static final short IGNORE_STORAGE_ATTRS = 0x0002;

    /** mask indicating constraints be should be matched on constraint name */
    public static final short MATCH_CONSTR_BY_NAME = 0x0004;

    /** mask indicating constraint names should be ignored when comparing   */
    public static final short IGNORE_CONSTR_NAME_DIFF = 0x0008;

    /** mask indicating logical SQL comparison should be used               */
    public static final short USE_LOGICAL_SQL_COMPARE =   0x0010;

    /** mask indicating statistics should be compared                       */
    public static final short COMPARE_STATISTICS =   0x0020;

    /** Comparison object STATE_UNKNOWN */
    public static final short STATE_UNKNOWN = 0;

    /** Comparison object STATE_LEFT_FIRST */
    public static final short STATE_LEFT_FIRST = 1;

    /** Comparison object STATE_RIGHT_FIRST */
    public static final short STATE_RIGHT_FIRST = 2;

    /** Comparison object STATE_LEFT */
    public static final short STATE_LEFT = 3;

    /** Comparison object STATE_RIGHT */
    public static final short STATE_RIGHT = 4;

    /** Comparison object STATE_DIFFERENT */
    public static final short STATE_DIFFERENT = 5;

    /** Comparison object STATE_SAME */
    public static final short STATE_SAME = 6;

    /** Comparison object STATE_WK_UNKNOWN */
    public static final short STATE_WK_UNKNOWN = 7;

    /** Comparison object STATE_WK_DIFFERENT */
    public static final short STATE_WK_DIFFERENT = 8;

    /** number of comparison states */
    public static final short STATE_NUMSTATES = 9;

    /** Comparison status no state */
    public static final short STATUS_NO_STATE     = 0;

    /** Comparison status comparing */
    public static final short STATUS_COMPARING    = 1;

    /** Comparison status interrupted */
    public static final short STATUS_INTERRUPTED  = 2;

    /** Comparison status compared */
    public static final short STATUS_COMPARED     = 3;

    /** option indicating most recently saved baseline should be used */
    public static final short VERSION_LATEST = -1;

    /** option indicating second most recently saved baseline should be used */
    public static final short VERSION_SECONDLATEST = -2;

    /** Comparison status error */
    public static final short STATUS_ERROR        = 4;

}
