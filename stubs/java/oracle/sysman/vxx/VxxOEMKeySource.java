// Stand-in for the shared client library: whatever can hand out the current OEM key.
package oracle.sysman.vxx;

/** Hands out the key of the current management-server session. */
public interface VxxOEMKeySource
{
  VxxOEMKey getOEMKey();
}
