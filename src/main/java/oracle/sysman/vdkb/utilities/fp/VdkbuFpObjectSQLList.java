/*
 * Provides a shared, empty SQL statement list for the fit package through one static instance.
 */
package oracle.sysman.vdkb.utilities.fp;

import oracle.sysman.vdb.VdbSQLList;

public class VdkbuFpObjectSQLList extends VdbSQLList
{

    public static final VdkbuFpObjectSQLList sqlList = new VdkbuFpObjectSQLList();
    private VdkbuFpObjectSQLList()
    {

    }

}
