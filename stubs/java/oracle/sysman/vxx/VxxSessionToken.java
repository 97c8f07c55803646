// Stand-in for the shared client library: the per-session part of an OEM key (an IDL struct).
package oracle.sysman.vxx;

/** Who logged on to the management server, and when (milliseconds). */
public final class VxxSessionToken implements org.omg.CORBA.portable.IDLEntity
{
  public String userName;
  public long timeStamp;

  public VxxSessionToken()
  {
  }

  public VxxSessionToken(String userName, long timeStamp)
  {
    this.userName = userName;
    this.timeStamp = timeStamp;
  }
}
