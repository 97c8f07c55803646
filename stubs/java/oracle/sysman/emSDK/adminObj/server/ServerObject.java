// Stand-in for the console SDK's server-object interface (the IDL base of every back-end servant).
package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A server object as a CORBA reference: repository id
 * <code>IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0</code>.
 */
public interface ServerObject extends ServerObjectOperations, org.omg.CORBA.Object, IDLEntity
{
}
