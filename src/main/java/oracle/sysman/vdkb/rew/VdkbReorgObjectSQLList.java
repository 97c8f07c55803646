package oracle.sysman.vdkb.rew;

import oracle.sysman.vdb.VdbSQLList;

///////////////////////////////////////////////////////////////////////////////
//
/**
 *  The list of SQL statements which will run against the database for this object.
 */
public class VdkbReorgObjectSQLList extends VdbSQLList
{
}
