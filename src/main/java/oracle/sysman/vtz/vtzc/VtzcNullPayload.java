/*
 * Placeholder payload with no data: both constructors set an empty grid query action and then
 * disable the payload, child lookups return 0 or null, and every getVtoObject overload and
 * getSQLList return null.
 */
package oracle.sysman.vtz.vtzc;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaDbApp.VTAPayload;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoObject;

/** Empty payload used as dummy payload.
*/
public class VtzcNullPayload extends VTAPayload
{
    public VtzcNullPayload()
    {
        super();
        setGridDataSourceQueryAction(new String(""));
        disable();
    }

    public VtzcNullPayload(VdbIDLSession session)
    {
        super(session);
        setGridDataSourceQueryAction(new String(""));
        disable();
    }

    public void getChildren() 
        throws VdbSQLException, VdbLostConnectionException
    {
        // Unlike the other members, this one still executes the GetClusters action, so it can
        // throw the declared SQL exceptions.
        execute("GetClusters");
    }

    // get child type
    public int getChildType(int index)
    {
        return 0;
    }

    // get child payload
    public VTAPayloadBase getChildPayload(int index)
    {
        return null;
    }

    // get child class name
    public String getChildClassName(int index)
    {
        return null;
    }

    public VtoObject getVtoObject(String objectType,
        VdbIDLSession dbSession, int subObjectType,
        VboDBServer dbSnapshot)
    {        
        return null;
    }

    public VtoObject getVtoObject(VdbIDLSession dbSession, 
                                   VboDBServer dbRepository)
    {
        return null;
    }

    public VtoObject getVtoObject(VtoObject rdbmsObject,
        VdbIDLSession dbSession, VboDBServer dbRepository)
    {
        return null;
    }
    // get child label
    public String getChildLabel(int index)
    {
        // Builds a leading-space label from schema and object name; for schema S and object T it
        // returns " S.T".
        return " " + getSchemaName(index) + "." + getObjName(index);
    }

    public VdbSQLList getSQLList()
    {
        return null;
    }

}
