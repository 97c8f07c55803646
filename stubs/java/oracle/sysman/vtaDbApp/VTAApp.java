// Stand-in for the explorer framework: an application that is told when a logon dialog succeeded.
package oracle.sysman.vtaDbApp;

/** Told by its logon dialog that the user logged on; false keeps the dialog open. */
public interface VTAApp
{
  boolean logonCallback();
}
