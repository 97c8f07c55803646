// Stand-in for the shared database library: the handle of a database session that travels to object servers (an IDL interface).
package oracle.sysman.vdb;

/** A database session as the object servers see it: its id and credentials. */
public interface VdbCORBASession extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  int getSessionId();

  String getUsername();

  String getPassword();

  String getService();

  String getRole();

  String getTnsDescriptor(String tnsName);

  void close();
}
