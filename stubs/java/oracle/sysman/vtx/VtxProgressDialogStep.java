// Stand-in for the shared GUI library: one step of the work a progress dialog shows.
package oracle.sysman.vtx;

/** A step of a long task; its description is listed in the progress dialog. */
public interface VtxProgressDialogStep
{
  String getDescription();
}
