package oracle.sysman.vtz;

/**
 * Object type constants for the wizard's navigation tree.
 */
public class VtzTypeConstants
{
    /**
     * Wizard's Navigation Tree Local Object Type Constants
     */
    public final static int VTZ_LOCALTYPE_PLAN = 0;
    /**
     * Each wizard type is 169 plus its local index, e.g. script 169 + 8 = 177.
     */
    public final static int VTZ_TYPE_PLAN = 169;
    
    public final static int VTZ_LOCALTYPE_EXEMPLAR = 1;
    public final static int VTZ_TYPE_EXEMPLAR = 170;
    
    public final static int VTZ_LOCALTYPE_DIRECTIVE = 2; 
    public final static int VTZ_TYPE_DIRECTIVE = 171;

    public final static int VTZ_LOCALTYPE_DESTINATION = 3;
    public final static int VTZ_TYPE_DESTINATION = 172;

    public final static int VTZ_LOCALTYPE_EX_ATTRIBUTES = 4;
    public final static int VTZ_TYPE_EX_ATTRIBUTES = 173;

    public final static int VTZ_LOCALTYPE_DIR_ATTRIBUTES = 5;
    public final static int VTZ_TYPE_DIR_ATTRIBUTES = 174;

    public final static int VTZ_LOCALTYPE_GRANTS = 6;
    public final static int VTZ_TYPE_GRANTS = 175;

    public final static int VTZ_LOCALTYPE_DEPENDENCIES = 7;
    public final static int VTZ_TYPE_DEPENDENCIES = 176;

    public final static int VTZ_LOCALTYPE_SCRIPT = 8;
    public final static int VTZ_TYPE_SCRIPT = 177;

    public final static int VTZ_LOCALTYPE_JOB = 9;
    public final static int VTZ_TYPE_JOB = 178;

    /**
     * Shares 9 and 178 with the job constants, so a scoped directive and a job compare equal.
     */
    public final static int VTZ_LOCALTYPE_SCOPED_DIRECTIVE = 9;
    public final static int VTZ_TYPE_SCOPED_DIRECTIVE = 178;

    /**
     * Count of distinct local indexes, 0 through 9.
     */
    public final static int VTZ_TYPE_OUR_TYPES = 10;

    /**
     * One past the highest type id, 178.
     */
    public final static int VTZ_TYPE_NUMTYPES = 179;

    /**
       Tells the tree views if it should display all the nodes that are
       defined
    */
    public final static int SHOW_ALL_NODES = 0;

    /**
       Tells the tree views if it should display only the nodes that
       represent transportable plans (don't display the directives
       for those plans, etc).
    */
    public final static int SHOW_ONLY_PLANS = 1;
}
