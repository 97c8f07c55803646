// Stand-in for the shared GUI library: alignment constants of the button row layout.
package oracle.sysman.vtx;

/** Where a row of components sits in its container. */
public interface VtxOrientation
{
  int LEFT = 0;
  int CENTER = 1;
  int RIGHT = 2;
  int TOP = 3;
  int MIDDLE = 4;
  int BOTTOM = 5;
}
